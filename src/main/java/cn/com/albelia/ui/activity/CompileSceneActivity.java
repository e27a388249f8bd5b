/*
 * Creates or edits a scene, which is a named list of device options with a launch mode. It is
 * stored with greenDAO as one SceneInfo row plus its DevOptionScene rows, all scoped by the mes
 * key. With a home extra, initData loads the matching scene and its rows into deviceLists; without
 * one, the screen starts empty. deviceLists is the shared working list: onNewIntent merges options
 * delivered in a new intent, the swipe menu deletes rows or sets delays, and the enter button
 * writes the list back. onActivityResult fills the launch mode label, which shows units as h, m
 * and s when the screen is not CN.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.adapter.CompileSceneAdapter;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.ControlDevOptionBean;
import cn.com.albelia.beans.DevOptionBean;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.SceneInfo;
import cn.com.albelia.greendao.gen.DevOptionSceneDao;
import cn.com.albelia.greendao.gen.SceneInfoDao;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.TextLinear;
import cn.com.albelia.widget.OptionsEventType;

import com.bigkoo.pickerview.OptionsPickerView;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class CompileSceneActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Key taken from the sticky OptionsEventType. It is stored as Defaultone on SceneInfo rows and
     * as Miniccnum on DevOptionScene rows, so the queries and inserts here are scoped to it. It is
     * also passed on as the miniccnum extra.
     */
    String mes;
    @Bind(R.id.lv_compile_scene)
    SwipeMenuRecyclerView lvCompileScene;
    @Bind(R.id.et_scene_name)
    EditText etSceneName;
    @Bind(R.id.btn_enter_scene)
    Button btnEnterScene;
    @Bind(R.id.tl_launch_mode)
    TextLinear tlLaunchMode;
    @Bind(R.id.tv_add_dev_options)
    RelativeLayout tvAddDevOptions;
    @Bind(R.id.ll_scene_show)
    LinearLayout llSceneShow;
    /**
     * Created in setComplieData around deviceLists. It stays null until that method runs, which
     * for a new scene means until the first options arrive in onNewIntent.
     */
    CompileSceneAdapter infraredRvAdapter;
    /**
     * Working list of options that the RecyclerView shows and that is written to DevOptionScene on
     * save. It is handed to the adapter in setComplieData, and the code calls notifyDataSetChanged
     * after changing it.
     */
    ArrayList<DevOptionBean> deviceLists;


    /**
     * Launch mode in its stored form, with the unit characters. It is read from the database in
     * initData or returned by SceneLunchModeActivity.
     */
    private String lunchmodeResult;
    /**
     * Id of the scene loaded in initData. saveScene matches on this id instead of on the name.
     */
    private Long oldSceneId;
    DevOptionSceneDao devOptionSceneDao;
    /**
     * Query builder over SceneInfo. It is created here in onCreate and recreated by enterScene
     * before each save.
     */
    QueryBuilder<SceneInfo> sceneInfoQb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compile_scene);
        ButterKnife.bind(this);
        // Adds this screen to the application's activity list.
        MyApplication.activitys.add(this);
        UiUtils.getSDKVersion(CompileSceneActivity.this);
        // Registering delivers a sticky OptionsEventType to Inter straight away, so mes is set
        // before initData runs its queries below.
        EventBus.getDefault().register(this);
        //拿到SceneInfo的Dao
        sceneInfoDao = MyApplication.getInstances().getDaoSession().getSceneInfoDao();
        //拿到Device_Scene_List的Dao
        devOptionSceneDao = MyApplication.getInstances().getDaoSession().getDevOptionSceneDao();
        // Built once here; the load and delete paths reuse it, and enterScene replaces it.
        sceneInfoQb = sceneInfoDao.queryBuilder();
        // Must exist before initData, which appends the loaded options to it.
        deviceLists = new ArrayList<>();
        // initView reads the home and isdefault extras that initData depends on, so it has to run
        // first.
        initView();
        initData();
    }


    /**
     * Title-bar text view, found by id in initView. For non-default scenes it becomes the delete
     * button.
     */
    private TextView tvFinish;
    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the scene name on every resume. The three built-in mode names are shown
        // through localized string resources; any other name is shown as stored.
        if(!TextUtils.isEmpty(home)) {
            switch (home) {
                case "会议模式":
                    etSceneName.setText(getResources().getString(R.string.metting_mode));
                    break;
                case "关闭模式":
                    etSceneName.setText(getResources().getString(R.string.close_mode));
                    break;
                case "睡眠模式":
                    etSceneName.setText(getResources().getString(R.string.sleep_mode));
                    break;
                default:
                    etSceneName.setText(home);
                    break;
            }
        }
    }

    // Called with the sticky OptionsEventType; keeps its value in mes
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Inter(OptionsEventType event) {
        mes = event.getMes();
    }

    /**
     * Name of the scene being edited, from the home extra. Empty or null means a new scene.
     * onDestroy clears it.
     */
    String home;
    /**
     * The isdefault extra, kept as a string. "1" marks a built-in scene whose name stays fixed and
     * which has no delete button. The save paths call equals on it, so they expect it to be set.
     */
    private String isdefault;

    /**
     * Loads the existing scene named home for the current mes. It shows the scene's launch mode,
     * then turns each stored DevOptionScene row into a DevOptionBean and shows the list. With no
     * home, it only changes the button label to the save text.
     */
    private void initData() {
        if (!TextUtils.isEmpty(home)) {
            // unique() returns the single row that matches both the name and mes. The code reads
            // from that row directly, so a matching row is expected whenever home is set.
            SceneInfo unique = sceneInfoQb.where(sceneInfoQb.and(SceneInfoDao.Properties.Scenename.eq(home),
                    SceneInfoDao.Properties.Defaultone.eq(mes))).build().unique();
            // saveScene later uses this id to find the same row, even if the name field differs.
            oldSceneId = unique.getId();
            String launchmode = unique.getLaunchmode();
            lunchmodeResult = launchmode;
            Log.d("---","从数据取出来"+launchmode);
            // Any value other than empty or the manual value "手动启动" is a timed mode. Off CN, the
            // unit characters are replaced one after another with h, m and s; for example "2小时5分"
            // becomes "2h5m".
            if (launchmode != null && !TextUtils.isEmpty(launchmode) && !launchmode.equals("手动启动")) {
                // The stored text is shown unchanged only when UiUtils.getScreen returns exactly
                // "CN".
                if(UiUtils.getScreen().equals("CN")){
                    tlLaunchMode.setSubText(launchmode);
                }else{
                    String launchmodes = launchmode.replace("小时", "h");
                    String onelaunch = launchmodes.replace("分", "m");
                    String twolaunch = onelaunch.replace("秒", "s");
                    tlLaunchMode.setSubText(twolaunch);
                }
            } else {
                // An empty, null or manual mode shows the localized manual-start text.
                tlLaunchMode.setSubText(getResources().getString(R.string.scene_hand_start));
            }
            Long id = unique.getId();
            // Option rows link to their scene through Sceneid, which is stored as a string, hence
            // String.valueOf. They are also filtered by Miniccnum equal to mes.
            List<DevOptionScene> list = devOptionSceneDao.queryBuilder().where(DevOptionSceneDao.Properties.Sceneid.eq(String.valueOf(id)),
                    DevOptionSceneDao.Properties.Miniccnum.eq(mes)).build().list();
            // No options have been saved for this scene yet. The dialog offers to go and add some,
            // or to leave the screen.
            if (list.size() == 0) {
                alert_dialog();
            } else {
                for (DevOptionScene devicescene : list) {
                    DevOptionBean opbean = new DevOptionBean();
                    // The device names "音量", "矩阵" and "混音" copy a smaller set of fields. Every
                    // other device also carries RS type, interface, index, channel, wire device
                    // and identify data.
                    if (devicescene.getDevicename().equals("音量") || devicescene.getDevicename().equals("矩阵") || devicescene.getDevicename().equals("混音")) {
                        opbean.setDevname(devicescene.getDevicename());
                        if (!TextUtils.isEmpty(devicescene.getDevicetype()) || devicescene.getDevicetype() != null) {
                            opbean.setDevicetype(devicescene.getDevicetype());
                        }
                        opbean.setDevoption(devicescene.getDevoption());
                        opbean.setDeviconsmall(devicescene.getDeviceiconsmall());
                        // Devdelay holds a decimal string of seconds, and parseInt turns it back
                        // into an int. An empty value leaves the bean's delay untouched.
                        if (!TextUtils.isEmpty(devicescene.getDevdelay())) {
                            opbean.setDelayTime(Integer.parseInt(devicescene.getDevdelay()));
                        }
                        opbean.setDevoptionvalues(devicescene.getOptionvalues());
                    } else {
                        opbean.setDevname(devicescene.getDevicename());
                        opbean.setRsType(devicescene.getRsType());
                        opbean.setDevoption(devicescene.getDevoption());
                        opbean.setDeviconsmall(devicescene.getDeviceiconsmall());
                        opbean.setIntertype(devicescene.getIntertype());
                        opbean.setDevoptionvalues(devicescene.getOptionvalues());
                        opbean.setDevicetype(devicescene.getDevicetype());
                        // An IndexID of 0 is treated the same as null and is not copied.
                        if (devicescene.getIndexID() != null && devicescene.getIndexID() != 0) {
                            opbean.setIndexID(devicescene.getIndexID());
                        }
                        if (devicescene.getIntername() != null) {
                            opbean.setIntername(devicescene.getIntername());
                        }
                        if (!TextUtils.isEmpty(devicescene.getDevdelay())) {
                            opbean.setDelayTime(Integer.parseInt(devicescene.getDevdelay()));
                        }
                        // The channel, wire device and identify fields are copied only when they
                        // are non-empty.
                        if (devicescene.getChannelName() != null && !TextUtils.isEmpty(devicescene.getChannelName())) {
                            opbean.setChannelName(devicescene.getChannelName());
                        }
                        if (devicescene.getWireDevID() != null && !TextUtils.isEmpty(devicescene.getWireDevID())) {
                            opbean.setWireDevID(devicescene.getWireDevID());
                        }
                        String getIdentifyopt = devicescene.getIdentifyopt();
                        if (getIdentifyopt != null && !TextUtils.isEmpty(getIdentifyopt)) {
                            opbean.setIdentifyopt(getIdentifyopt);
                        }
                    }
                    deviceLists.add(opbean);
                }
                // The adapter is created only once the whole list has been built.
                setComplieData(deviceLists);
            }
        } else {
            btnEnterScene.setText(getResources().getString(R.string.scene_save));
        }
    }

    /**
     * Reminder dialog from alert_dialog. It is kept as a field so that its click handlers can
     * dismiss it.
     */
    AlertDialog dialog;

    /**
     * Shown when an existing scene has no options. Confirming opens AddDeviceActivity with mes as
     * the miniccnum extra; cancelling closes this screen.
     */
    private void alert_dialog() {
        dialog = UiUtils.getDialog(this, R.layout.dialog_search);
        TextView tv_protext = (TextView) dialog.findViewById(R.id.tv_protext);
        tv_protext.setText(getResources().getString(R.string.scene_reminder_add_scene));
        TextView tv_center_dialog = (TextView) dialog.findViewById(R.id.tv_center_dialog);
        tv_center_dialog.setText(getResources().getString(R.string.scene_reminder_add_scene_half));
        TextView tv_research = (TextView) dialog.findViewById(R.id.tv_research);
        tv_research.setText(getResources().getString(R.string.scene_reminder_ok));
        tv_research.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Options chosen elsewhere are read back in onNewIntent, from the devname,
                // deviconsmall and optionlist extras.
                Intent intent = new Intent(CompileSceneActivity.this, AddDeviceActivity.class);
                intent.putExtra("miniccnum", mes);
                startActivity(intent);
            }
        });
        TextView tv_cancel_search = (TextView) dialog.findViewById(R.id.tv_cancel_search);
        tv_cancel_search.setText(getResources().getString(R.string.cancel));
        tv_cancel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Merges the options of one device into deviceLists. Before appending each incoming option, it
     * removes existing entries with the same device and option name. For "音量" the name alone must
     * match; for other devices the value must match as well. Picking an option again therefore
     * replaces the old entry. The adapter is rebuilt at the end.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String devname = intent.getStringExtra("devname");
        String deviceiconsmall = intent.getStringExtra("deviconsmall");
        ArrayList<ControlDevOptionBean> optionList = (ArrayList<ControlDevOptionBean>) intent.getSerializableExtra("optionlist");
        // Runs only when both strings are non-empty and the option list has entries. The size call
        // is reached only after both strings pass.
        if (!TextUtils.isEmpty(devname) && !TextUtils.isEmpty(deviceiconsmall) && optionList.size() != 0) {
            for (int i = 0; i < optionList.size(); i++) {
                String optionname = optionList.get(i).getOptionname();
                String optionvalue = optionList.get(i).getOptionvalue();
                // An empty list has nothing to replace, so the else branch below only appends.
                if (deviceLists.size() > 0) {
                    for (int k = 0; k < deviceLists.size(); k++) {
                        // Only entries of the same device are candidates for replacement.
                        if (deviceLists.get(k).getDevname().equals(devname)) {
                            if (devname.equals("音量")) {
                                if (deviceLists.get(k).getDevoption().equals(optionname)) {
                                    deviceLists.remove(k);
                                    // The adapter exists at this point. deviceLists only gains
                                    // entries in initData and onNewIntent, and both then call
                                    // setComplieData.
                                    infraredRvAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (deviceLists.get(k).getDevoption().equals(optionname) && deviceLists.get(k).getDevoptionvalues().equals(optionvalue)) {
                                    deviceLists.remove(k);
                                    infraredRvAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    // Bean built from the incoming option. "音量" stores no option value, while "混音"
                    // and "矩阵" store the name, value and type. Any other device also copies
                    // interface, index, RS type, channel, wire device and identify data.
                    DevOptionBean opbean = new DevOptionBean();
                    if (devname.equals("音量")) {
                        opbean.setDevname(devname);
                        opbean.setDeviconsmall(deviceiconsmall);
                        opbean.setDevicetype(optionList.get(i).getDevicetype());
                        opbean.setDevoption(optionList.get(i).getOptionname());
                    } else if (devname.equals("混音")) {
                        opbean.setDevname(devname);
                        opbean.setDeviconsmall(deviceiconsmall);
                        opbean.setDevoption(optionList.get(i).getOptionname());
                        opbean.setDevoptionvalues(optionList.get(i).getOptionvalue());
                        opbean.setDevicetype(optionList.get(i).getDevicetype());
                    } else if (devname.equals("矩阵")) {
                        opbean.setDevname(devname);
                        opbean.setDeviconsmall(deviceiconsmall);
                        opbean.setDevoption(optionList.get(i).getOptionname());
                        opbean.setDevoptionvalues(optionList.get(i).getOptionvalue());
                        opbean.setDevicetype(optionList.get(i).getDevicetype());
                    } else {
                        opbean.setDevname(devname);
                        opbean.setIdentifyopt(optionList.get(i).getIdentifyopt());
                        opbean.setDevoption(optionList.get(i).getOptionname());
                        opbean.setDevoptionvalues(optionList.get(i).getOptionvalue());
                        opbean.setIntertype(optionList.get(i).getInterType());
                        opbean.setDeviconsmall(deviceiconsmall);
                        opbean.setIntername(optionList.get(i).getIntername());
                        opbean.setIndexID(optionList.get(i).getIndexID());
                        opbean.setDevicetype(optionList.get(i).getDevicetype());
                        opbean.setRsType(optionList.get(i).getRsType());
                        opbean.setChannelName(optionList.get(i).getChannelName());
                        opbean.setWireDevID(optionList.get(i).getWireDevID());
                        opbean.setIdentifyopt(optionList.get(i).getIdentifyopt());
                    }
                    deviceLists.add(opbean);
                } else {
                    // Empty list: the bean is built the same way, without the removal scan.
                    DevOptionBean opbean = new DevOptionBean();
                    if (devname.equals("音量")) {
                        opbean.setDevname(devname);
                        opbean.setDeviconsmall(deviceiconsmall);
                        opbean.setDevicetype(optionList.get(i).getDevicetype());
                        opbean.setDevoption(optionList.get(i).getOptionname());
                    } else if (devname.equals("矩阵")) {
                        opbean.setDevname(devname);
                        opbean.setDeviconsmall(deviceiconsmall);
                        opbean.setDevoption(optionList.get(i).getOptionname());
                        opbean.setDevoptionvalues(optionList.get(i).getOptionvalue());
                        opbean.setDevicetype(optionList.get(i).getDevicetype());
                    } else if (devname.equals("混音")) {
                        opbean.setDevname(devname);
                        opbean.setDeviconsmall(deviceiconsmall);
                        opbean.setDevoption(optionList.get(i).getOptionname());
                        opbean.setDevoptionvalues(optionList.get(i).getOptionvalue());
                        opbean.setDevicetype(optionList.get(i).getDevicetype());
                    } else {
                        opbean.setRsType(optionList.get(i).getRsType());
                        opbean.setDevname(devname);
                        opbean.setDevoption(optionList.get(i).getOptionname());
                        opbean.setDevoptionvalues(optionList.get(i).getOptionvalue());
                        opbean.setIntertype(optionList.get(i).getInterType());
                        opbean.setDeviconsmall(deviceiconsmall);
                        opbean.setIntername(optionList.get(i).getIntername());
                        opbean.setIndexID(optionList.get(i).getIndexID());
                        opbean.setDevicetype(optionList.get(i).getDevicetype());
                        opbean.setChannelName(optionList.get(i).getChannelName());
                        opbean.setWireDevID(optionList.get(i).getWireDevID());
                        opbean.setIdentifyopt(optionList.get(i).getIdentifyopt());
                    }
                    deviceLists.add(opbean);
                }
            }
            // Rebuilds the adapter with the merged list instead of only notifying it. This also
            // covers the first options of a new scene, when no adapter exists yet.
            setComplieData(deviceLists);
        }
    }

    /**
     * Reads the home and isdefault extras and sets up the title, the name field and the delete
     * button. For an existing scene the name field becomes read-only and tapping it shows a toast.
     * A default scene (isdefault 1) also hides the delete button. A new scene gets the generic
     * title and the manual-start launch mode.
     */
    private void initView() {
        home = getIntent().getStringExtra("home");
        tvFinish = (TextView) findViewById(R.id.tv_finish);

        isdefault = getIntent().getStringExtra("isdefault");
        tvSaveScene.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(home)) {
            etSceneName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtils.showToast(getResources().getString(R.string.dev_name_cannot_modify_Toast));
                }
            });
            // With the key listener removed, no typing reaches the field, but it still receives
            // the click set above.
            etSceneName.setKeyListener(null);
            switch (home) {
                case "会议模式":
                    tvCenter.setText(getResources().getString(R.string.metting_mode));
                    etSceneName.setText(getResources().getString(R.string.metting_mode));
                    break;
                case "关闭模式":
                    tvCenter.setText(getResources().getString(R.string.close_mode));
                    etSceneName.setText(getResources().getString(R.string.close_mode));
                    break;
                case "睡眠模式":
                    tvCenter.setText(getResources().getString(R.string.sleep_mode));
                    etSceneName.setText(getResources().getString(R.string.sleep_mode));
                    break;
                default:
                    tvCenter.setText(home);
                    etSceneName.setText(home);
                    break;
            }
            // isdefault is parsed as an int here, so when home is set the extra must be numeric.
            if (Integer.parseInt(isdefault) == 1) {
                etSceneName.setKeyListener(null);
                tvFinish.setVisibility(View.INVISIBLE);
            } else {
                tvFinish.setVisibility(View.VISIBLE);
                tvFinish.setText(getResources().getString(R.string.delete));
                tvFinish.setOnClickListener(this);
            }

        } else {
            tvFinish.setVisibility(View.INVISIBLE);
            tvCenter.setText(getResources().getString(R.string.scene_title));
            tlLaunchMode.setSubText(getResources().getString(R.string.scene_hand_start));
        }
        // Shared by both cases. The three click targets are all handled in onClick.
        tlLaunchMode.setLeftText(getResources().getString(R.string.scene_start_condition));
        tvAddDevOptions.setOnClickListener(this);
        btnEnterScene.setOnClickListener(this);
        tlLaunchMode.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. The cases are: delete the scene after confirmation, pick the launch
     * mode (request code 1, answered in onActivityResult), add device options, or save through
     * enterScene.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                // Confirmation dialog for deleting the scene. initView registers this listener on
                // tvFinish only for non-default scenes.
                final AlertDialog dialog = UiUtils.getDialog(CompileSceneActivity.this, R.layout.dialog_delete);
                TextView et_set_mnccname = (TextView) dialog.findViewById(R.id.et_set_mnccname);
                et_set_mnccname.setText(getResources().getString(R.string.delete_scene_reminder));
                TextView tv_enter_set_mnccname = (TextView) dialog.findViewById(R.id.tv_enter_set_mnccname);
                tv_enter_set_mnccname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Looks up the scene by home and mes. It deletes every option row whose
                        // Sceneid equals that id as a string, then deletes the SceneInfo row by
                        // key, and closes the screen.
                        SceneInfo scene_info = sceneInfoQb.where(sceneInfoQb.and(SceneInfoDao.Properties.Scenename.eq(home),
                                SceneInfoDao.Properties.Defaultone.eq(mes))).unique();
                        Long id = scene_info.getId();
                        List<DevOptionScene> optionList = devOptionSceneDao.queryBuilder().where(DevOptionSceneDao.Properties.Sceneid.eq(Long.toString(id))).list();
                        for (DevOptionScene devopScene : optionList) {
                            devOptionSceneDao.delete(devopScene);
                        }
                        sceneInfoDao.deleteByKey(id);
                        // The message is shown on llSceneShow just before finish closes the
                        // screen.
                        UiUtils.getShow(llSceneShow, getResources().getString(R.string.delete_toast));
                        finish();
                    }
                });
                TextView tv_dismiss_set_mnccname = (TextView) dialog.findViewById(R.id.tv_dismiss_set_mnccname);
                tv_dismiss_set_mnccname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_save_scene:
                saveScene();
                break;
            case R.id.tl_launch_mode:
                Intent intent1 = new Intent(CompileSceneActivity.this, SceneLunchModeActivity.class);
                // Request code 1 is the value onActivityResult checks before it reads the
                // lunchmode extra.
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_add_dev_options:
                Intent intent = new Intent(CompileSceneActivity.this, AddDeviceActivity.class);
                // mes travels on as the miniccnum extra, so the next screen works under the same
                // key.
                intent.putExtra("miniccnum", mes);
                startActivity(intent);
                break;
            case R.id.btn_enter_scene:
                enterScene();
                break;
            default:
                break;
        }
    }

    /**
     * Query for an option row that duplicates the one being saved in enter_control_scene.
     * saveOptionsQb does the same job in saveScene.
     */
    private QueryBuilder<DevOptionScene> optionsQb;
    private QueryBuilder<DevOptionScene> saveOptionsQb;
    /**
     * Scene lookup that enter_control_scene and saveScene build by name or by id, then query
     * several times.
     */
    private QueryBuilder<SceneInfo> where;
    /**
     * Id of the scene row that options are saved under. It is found again by name after the row is
     * inserted or updated.
     */
    private Long sceneId;

    /**
     * Validates the name before saving. An empty name is refused. A new scene whose name already
     * exists for this mes is refused. When an existing scene is edited (home set), the duplicate
     * check is skipped.
     */
    private void enterScene() {
        // A fresh builder, so that conditions from earlier queries on sceneInfoQb do not carry
        // over into this save.
        sceneInfoQb = sceneInfoDao.queryBuilder();
        String scene_name = etSceneName.getText().toString().trim();
        if (!TextUtils.isEmpty(scene_name)) {
            if (!TextUtils.isEmpty(home)) {
                enter_control_scene(scene_name);
            } else {
                // Counts rows with this name and mes; zero means the name is free.
                if (sceneInfoQb.where(sceneInfoQb.and(SceneInfoDao.Properties.Scenename.eq(scene_name),
                        SceneInfoDao.Properties.Defaultone.eq(mes))).count() == 0) {
                    enter_control_scene(scene_name);
                } else {
                    UiUtils.getShow(llSceneShow, getResources().getString(R.string.scene_name_is_exist_Toast));
                }
            }
        } else {
            UiUtils.getShow(llSceneShow, getResources().getString(R.string.scene_name_connot_empty_Toast));
        }
    }

    /**
     * Saves the scene. If a matching row exists, its mode and name are set and stored, and its
     * old option rows are deleted. Otherwise a new row is inserted. The options are then inserted
     * again from deviceLists under the scene id. An empty list is refused with a message.
     */
    private void enter_control_scene(String scene_name) {
        // At least one option is needed to save. Otherwise a message is shown and the screen stays
        // open.
        if (!deviceLists.equals(null) && deviceLists.size() != 0) {
            // An existing scene is looked up by its original name home, a new one by the typed
            // name; both lookups are within mes.
            if (!TextUtils.isEmpty(home)) {
                where = sceneInfoQb.where(sceneInfoQb.and(SceneInfoDao.Properties.Scenename.eq(home),
                        SceneInfoDao.Properties.Defaultone.eq(mes)));
            } else {
                where = sceneInfoQb.where(sceneInfoQb.and(SceneInfoDao.Properties.Scenename.eq(scene_name),
                        SceneInfoDao.Properties.Defaultone.eq(mes)));
            }
            // A matching row means the scene is updated in place; no match means a new row is
            // inserted.
            if (where.buildCount().count() != 0) {
                Long theid = where.unique().getId();
                where.unique().setIsdefault(isdefault);
                // The sub text is the launch mode shown on screen. CN screens store it as it is.
                // The localized manual text is stored as "手动启动". Other text has h, m and s swapped
                // back to the unit characters, so "2h5m" is stored as "2小时5分".
                String launchMode_edit = tlLaunchMode.getSubText().toString().trim();
                if (launchMode_edit != null && !TextUtils.isEmpty(launchMode_edit)) {
                    Log.d("---", "有没有走入时间存储" + launchMode_edit);
                    if(UiUtils.getScreen().equals("CN")){
                        sceneInfoQb.where(SceneInfoDao.Properties.Id.eq(theid)).unique().setLaunchmode(launchMode_edit);
                    }else if(launchMode_edit.equals(getResources().getString(R.string.scene_hand_start))){
                        sceneInfoQb.where(SceneInfoDao.Properties.Id.eq(theid)).unique().setLaunchmode("手动启动");
                    }else{
                        String hours = launchMode_edit.replace("h", "小时");
                        String min = hours.replace("m", "分");
                        String s = min.replace("s", "秒");
                        SceneInfo unique1 = sceneInfoQb.where(SceneInfoDao.Properties.Id.eq(theid)).unique();
                        unique1.setLaunchmode(s);
                    }
                } else {
                    SceneInfo unique1 = sceneInfoQb.where(SceneInfoDao.Properties.Id.eq(theid)).unique();
                    unique1.setLaunchmode("手动启动");
                }
                // A default scene keeps home as its name; otherwise the typed name is stored.
                if (!TextUtils.isEmpty(home)) {
                    if (isdefault.equals("1")) {
                        SceneInfo unique1 = sceneInfoQb.where(SceneInfoDao.Properties.Id.eq(theid)).unique();
                        unique1.setScenename(home);
                    } else {
                        SceneInfo unique1 = sceneInfoQb.where(SceneInfoDao.Properties.Id.eq(theid)).unique();
                        unique1.setScenename(scene_name);
                    }
                } else {
                    SceneInfo unique1 = sceneInfoQb.where(SceneInfoDao.Properties.Id.eq(theid)).unique();
                    unique1.setScenename(scene_name);
                }
                // The scene row is written first. Its old option rows are then removed, and the
                // whole list is inserted again below.
                sceneInfoDao.update(sceneInfoDao.load(theid));
                QueryBuilder<DevOptionScene> deleSceneQb = devOptionSceneDao.queryBuilder();
                // Deletes every option row for this scene and mes, so the current deviceLists
                // fully replaces them.
                List<DevOptionScene> deleSceneList = deleSceneQb.where(DevOptionSceneDao.Properties.Miniccnum.eq(mes),
                        DevOptionSceneDao.Properties.Sceneid.eq(where.unique().getId())).list();
                for (DevOptionScene devoptionscene : deleSceneList) {
                    devOptionSceneDao.deleteByKey(devoptionscene.getId());
                }
            } else {
                // New scene: the launch mode is converted the same way as in the update branch.
                // The row is inserted with a null id, so its key is assigned on insert, and with
                // Isdefault "0".
                String LunchMode_normal = tlLaunchMode.getSubText().toString().trim();
                SceneInfo info = new SceneInfo();
                info.setId(null);
                if (LunchMode_normal != null && !TextUtils.isEmpty(LunchMode_normal)) {
                    if(UiUtils.getScreen().equals("CN")){
                        info.setLaunchmode(LunchMode_normal);
                    }else if(LunchMode_normal.equals(getResources().getString(R.string.scene_hand_start))){
                        info.setLaunchmode("手动启动");
                    }else{
                        String locallaunchmode = LunchMode_normal.replace("h", "小时");
                        String localminute = locallaunchmode.replace("m", "分");
                        String locallaunchtime = localminute.replace("s", "秒");
                        info.setLaunchmode(locallaunchtime);
                    }
                } else {
                    info.setLaunchmode("手动启动");
                }
                // For isdefault "1" the name is home; otherwise it is the typed name.
                if (isdefault.equals("1")) {
                    info.setScenename(home);
                } else {
                    info.setScenename(scene_name);
                }
                info.setDefaultone(mes);
                info.setIsdefault("0");
                sceneInfoDao.insert(info);
            }
            // Finds the id again by mes and name. It uses home for default scenes and the typed
            // name otherwise, which matches how the row was named above.
            QueryBuilder<SceneInfo> unique_Id = sceneInfoDao.queryBuilder();
            if (isdefault.equals("1")) {
                SceneInfo infoId = unique_Id.where(unique_Id.and(SceneInfoDao.Properties.Defaultone.eq(mes),
                        SceneInfoDao.Properties.Scenename.eq(home))).unique();
                sceneId = infoId.getId();
            } else {
                SceneInfo infoId = unique_Id.where(unique_Id.and(SceneInfoDao.Properties.Defaultone.eq(mes),
                        SceneInfoDao.Properties.Scenename.eq(scene_name))).unique();
                sceneId = infoId.getId();
            }
            // Each option is inserted unless a row with the same scene, device name and option
            // already exists. For device type "电灯" the option value is also part of the match, so
            // the same option with two different values gives two rows.
            for (int i = 0; i < deviceLists.size(); i++) {
                String getdevicetype = deviceLists.get(i).getDevicetype();
                if (!TextUtils.isEmpty(getdevicetype) && getdevicetype.equals("电灯")) {
                    QueryBuilder<DevOptionScene> builder = devOptionSceneDao.queryBuilder();
                    optionsQb = builder.where(builder.and(
                            DevOptionSceneDao.Properties.Sceneid.eq(Long.toString(sceneId)),
                            DevOptionSceneDao.Properties.Devicename.eq(deviceLists.get(i).getDevname()),
                            DevOptionSceneDao.Properties.Devoption.eq(deviceLists.get(i).getDevoption()),
                            DevOptionSceneDao.Properties.Optionvalues.eq(deviceLists.get(i).getDevoptionvalues())));
                } else {
                    QueryBuilder<DevOptionScene> builder = devOptionSceneDao.queryBuilder();
                    optionsQb = builder.where(builder.and(
                            DevOptionSceneDao.Properties.Sceneid.eq(Long.toString(sceneId)),
                            DevOptionSceneDao.Properties.Devicename.eq(deviceLists.get(i).getDevname()),
                            DevOptionSceneDao.Properties.Devoption.eq(deviceLists.get(i).getDevoption())));
                }
                // A count of 0 means no such row exists yet. When a row already matches, it is
                // left alone and this bean is not written.
                if (optionsQb.buildCount().count() == 0) {
                    DevOptionScene device_scene = new DevOptionScene();
                    device_scene.setMiniccnum(mes);
                    // For device types "音量" and "矩阵", only the basic fields and the delay are
                    // stored. Other types also store interface, index, RS type, channel, wire
                    // device and identify data. The int delay is stored as a string, so 90 becomes
                    // "90".
                    if (deviceLists.get(i).getDevicetype().equals("音量") || deviceLists.get(i).getDevicetype().equals("矩阵")) {
                        device_scene.setId(null);
                        if (!TextUtils.isEmpty(deviceLists.get(i).getDevicetype()) && deviceLists.get(i).getDevicetype() != null) {
                            device_scene.setDevicetype(deviceLists.get(i).getDevicetype());
                        }
                        device_scene.setDevicename(deviceLists.get(i).getDevname());
                        device_scene.setDevoption(deviceLists.get(i).getDevoption());
                        device_scene.setDeviceiconsmall(deviceLists.get(i).getDeviconsmall());
                        device_scene.setSceneid(String.valueOf(sceneId));
                        device_scene.setOptionvalues(deviceLists.get(i).getDevoptionvalues());
                        device_scene.setDevdelay(Integer.toString(deviceLists.get(i).getDelayTime()));
                        devOptionSceneDao.insert(device_scene);
                    } else {
                        device_scene.setId(null);
                        device_scene.setDevicename(deviceLists.get(i).getDevname());
                        device_scene.setDevoption(deviceLists.get(i).getDevoption());
                        device_scene.setDeviceiconsmall(deviceLists.get(i).getDeviconsmall());
                        device_scene.setSceneid(String.valueOf(sceneId));
                        device_scene.setIntertype(deviceLists.get(i).getIntertype());
                        device_scene.setOptionvalues(deviceLists.get(i).getDevoptionvalues());
                        device_scene.setIndexID(deviceLists.get(i).getIndexID());
                        device_scene.setIntername(deviceLists.get(i).getIntername());
                        device_scene.setDevicetype(deviceLists.get(i).getDevicetype());
                        device_scene.setDevdelay(Integer.toString(deviceLists.get(i).getDelayTime()));
                        device_scene.setRsType(deviceLists.get(i).getRsType());
                        device_scene.setChannelName(deviceLists.get(i).getChannelName());
                        device_scene.setWireDevID(deviceLists.get(i).getWireDevID());
                        String identifyopt = deviceLists.get(i).getIdentifyopt();
                        if (identifyopt != null && !TextUtils.isEmpty(identifyopt)) {
                            device_scene.setIdentifyopt(identifyopt);
                        }
                        devOptionSceneDao.insert(device_scene);
                    }
                }
            }
            // The screen closes only after all inserts have run; no result is set for the caller.
            finish();
        } else {
            UiUtils.getShow(llSceneShow, getResources().getString(R.string.scene_options_connot_empty_Toast));
        }
    }

    /**
     * Replaces the scene outright. If a matching SceneInfo row exists, it deletes that row and its
     * option rows. It then inserts a new row carrying the isdefault extra and inserts each option
     * under the new id. An existing scene is matched by oldSceneId, a new one by the typed name,
     * both within mes.
     */
    private void saveScene() {
        String scene_name = etSceneName.getText().toString().trim();
        if (!TextUtils.isEmpty(scene_name)) {
            if (!TextUtils.isEmpty(home)) {
                where = sceneInfoQb.where(sceneInfoQb.and(SceneInfoDao.Properties.Id.eq(oldSceneId),
                        SceneInfoDao.Properties.Defaultone.eq(mes)));
            } else {
                where = sceneInfoQb.where(sceneInfoQb.and(SceneInfoDao.Properties.Scenename.eq(scene_name),
                        SceneInfoDao.Properties.Defaultone.eq(mes)));
            }
            // Options are deleted before the scene row, and each delete queries where again for
            // the id.
            if (where.buildCount().count() != 0) {
                QueryBuilder<DevOptionScene> deleSceneQb = devOptionSceneDao.queryBuilder();
                List<DevOptionScene> deleSceneList = deleSceneQb.where(DevOptionSceneDao.Properties.Miniccnum.eq(mes),
                        DevOptionSceneDao.Properties.Sceneid.eq(where.unique().getId())).list();
                for (DevOptionScene devoptionscene : deleSceneList) {
                    devOptionSceneDao.deleteByKey(devoptionscene.getId());
                }
                sceneInfoDao.deleteByKey(where.unique().getId());
            }
            SceneInfo info = new SceneInfo();
            info.setId(null);
            String LunchMode_save = tlLaunchMode.getSubText().toString().trim();
            info.setId(null);
            // Non-CN text has h, m and s swapped back to the unit characters before it is stored;
            // CN text is stored as it is.
            if (LunchMode_save != null && !TextUtils.isEmpty(LunchMode_save)) {
                if(UiUtils.getScreen().equals("CN")){
                    info.setLaunchmode(LunchMode_save);
                }else{
                    String locallaunchmode = LunchMode_save.replace("h", "小时");
                    String localminute = locallaunchmode.replace("m", "分");
                    String locallaunchtime = localminute.replace("s", "秒");
                    info.setLaunchmode(locallaunchtime);
                }
            } else {
                info.setLaunchmode("手动启动");
            }
            if (isdefault.equals("1")) {
                info.setScenename(home);
            } else {
                info.setScenename(scene_name);
            }
            info.setDefaultone(mes);
            // Unlike enter_control_scene, this stores the isdefault extra itself.
            info.setIsdefault(isdefault);
            sceneInfoDao.insert(info);

            // The new id is looked up by mes and the typed scene_name.
            QueryBuilder<SceneInfo> save_Id = sceneInfoDao.queryBuilder();
            Long saveId = save_Id.where(save_Id.and(SceneInfoDao.Properties.Defaultone.eq(mes),
                    SceneInfoDao.Properties.Scenename.eq(scene_name))).unique().getId();

            // Uses the same existence check and per-type field copy as enter_control_scene, keyed
            // on saveId.
            for (int i = 0; i < deviceLists.size(); i++) {
                String getdevicetype = deviceLists.get(i).getDevicetype();
                if (!TextUtils.isEmpty(getdevicetype) && getdevicetype.equals("电灯")) {
                    QueryBuilder<DevOptionScene> builder = devOptionSceneDao.queryBuilder();
                    saveOptionsQb = builder.where(builder.and(
                            DevOptionSceneDao.Properties.Sceneid.eq(Long.toString(saveId)),
                            DevOptionSceneDao.Properties.Devicename.eq(deviceLists.get(i).getDevname()),
                            DevOptionSceneDao.Properties.Devoption.eq(deviceLists.get(i).getDevoption()),
                            DevOptionSceneDao.Properties.Optionvalues.eq(deviceLists.get(i).getDevoptionvalues())));
                } else {
                    QueryBuilder<DevOptionScene> builder = devOptionSceneDao.queryBuilder();
                    saveOptionsQb = builder.where(builder.and(
                            DevOptionSceneDao.Properties.Sceneid.eq(Long.toString(saveId)),
                            DevOptionSceneDao.Properties.Devicename.eq(deviceLists.get(i).getDevname()),
                            DevOptionSceneDao.Properties.Devoption.eq(deviceLists.get(i).getDevoption())));
                }
                // Zero means no row for this scene, device and option exists yet, so the option is
                // inserted.
                if (saveOptionsQb.buildCount().count() == 0) {
                    DevOptionScene device_scene = new DevOptionScene();
                    device_scene.setMiniccnum(mes);
                    if (deviceLists.get(i).getDevicetype().equals("音量") || deviceLists.get(i).getDevicetype().equals("矩阵")) {
                        device_scene.setId(null);
                        device_scene.setDevicename(deviceLists.get(i).getDevname());
                        device_scene.setDevoption(deviceLists.get(i).getDevoption());
                        device_scene.setDeviceiconsmall(deviceLists.get(i).getDeviconsmall());
                        device_scene.setSceneid(String.valueOf(saveId));
                        device_scene.setOptionvalues(deviceLists.get(i).getDevoptionvalues());
                        device_scene.setDevdelay(Integer.toString(deviceLists.get(i).getDelayTime()));
                        if (!TextUtils.isEmpty(deviceLists.get(i).getDevicetype()) && deviceLists.get(i).getDevicetype() != null) {
                            device_scene.setDevicetype(deviceLists.get(i).getDevicetype());
                        }
                        devOptionSceneDao.insert(device_scene);
                    } else {
                        device_scene.setId(null);
                        device_scene.setDevicename(deviceLists.get(i).getDevname());
                        device_scene.setDevoption(deviceLists.get(i).getDevoption());
                        device_scene.setDeviceiconsmall(deviceLists.get(i).getDeviconsmall());
                        device_scene.setSceneid(String.valueOf(saveId));
                        device_scene.setIntertype(deviceLists.get(i).getIntertype());
                        device_scene.setOptionvalues(deviceLists.get(i).getDevoptionvalues());
                        device_scene.setIndexID(deviceLists.get(i).getIndexID());
                        device_scene.setIntername(deviceLists.get(i).getIntername());
                        device_scene.setDevicetype(deviceLists.get(i).getDevicetype());
                        device_scene.setDevdelay(Integer.toString(deviceLists.get(i).getDelayTime()));
                        device_scene.setRsType(deviceLists.get(i).getRsType());
                        device_scene.setChannelName(deviceLists.get(i).getChannelName());
                        device_scene.setWireDevID(deviceLists.get(i).getWireDevID());
                        String identifyopt = deviceLists.get(i).getIdentifyopt();
                        if (identifyopt != null && !TextUtils.isEmpty(identifyopt)) {
                            device_scene.setIdentifyopt(identifyopt);
                        }
                        devOptionSceneDao.insert(device_scene);
                    }
                }
            }
            finish();
        } else {
            UiUtils.getShow(llSceneShow, getResources().getString(R.string.scene_name_connot_empty_Toast));
        }
    }

    /**
     * Request code 1 comes from the launch mode picker, and result codes 1 and 2 both carry a
     * lunchmode extra. The label is then refreshed from lunchmodeResult after any result, so a
     * pick that returns neither code keeps the previous mode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            lunchmodeResult = data.getStringExtra("lunchmode");
        }
        if (requestCode == 1 && resultCode == 2) {
            lunchmodeResult = data.getStringExtra("lunchmode");
        }
        // Same display rule as initData. A timed mode off CN appears with h, m and s, so "30秒"
        // shows as "30s"; otherwise the manual-start text is shown.
        if (lunchmodeResult != null && !TextUtils.isEmpty(lunchmodeResult) && !lunchmodeResult.equals("手动启动")) {
            if(UiUtils.getScreen().equals("CN")){
                tlLaunchMode.setSubText(lunchmodeResult);
            }else{
                String launchmodes = lunchmodeResult.replace("小时", "h");
                String onelaunch = launchmodes.replace("分", "m");
                String twolaunch = onelaunch.replace("秒", "s");
                tlLaunchMode.setSubText(twolaunch);
            }
        } else {
            tlLaunchMode.setSubText(getResources().getString(R.string.scene_hand_start));
        }
    }

    /**
     * Unregisters from the bus and drops every sticky event, including the OptionsEventType that
     * supplied mes. The next registration only sees events posted after this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        home = "";
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Creates a new adapter over the list on each call and reattaches the swipe menu creator and
     * the click listener. Calling it again replaces whatever was shown before.
     */
    private void setComplieData(ArrayList<DevOptionBean> deviceList) {
        lvCompileScene.setLayoutManager(new LinearLayoutManager(this));
        lvCompileScene.setHasFixedSize(true);
        lvCompileScene.setSwipeMenuItemClickListener(menuItemClickListener);
        lvCompileScene.setSwipeMenuCreator(mSwipeMenuCreator);
        infraredRvAdapter = new CompileSceneAdapter(this, deviceList);
        lvCompileScene.setAdapter(infraredRvAdapter);
    }

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            // The delay item is added first, so it sits at menu position 0 and delete sits at 1.
            // menuItemClickListener relies on those positions.
            SwipeMenuItem openItem = new SwipeMenuItem(UiUtils.getContext())
                    .setText(getResources().getString(R.string.delay))
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(getResources().getColor(R.color.list_albelia_number_text))
                    .setTextSize(14)
                    .setHeight(getResources().getDimensionPixelSize(R.dimen.item_height))
                    .setWidth(getResources().getDimensionPixelSize(R.dimen.item_height));
            SwipeMenuItem deleteItem = new SwipeMenuItem(UiUtils.getContext())
                    .setText(getResources().getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(getResources().getColor(R.color.light_red))
                    .setTextSize(14)
                    .setHeight(getResources().getDimensionPixelSize(R.dimen.item_height))
                    .setWidth(getResources().getDimensionPixelSize(R.dimen.item_height));

            // 延时和删除两项都加到右侧菜单。
            rightMenu.addMenuItem(openItem);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Adapter position of the row whose delay is being picked; -1 when no pick is open.
     */
    int delayPos = -1;
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {

        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The swipe menu is closed before the row is acted on.
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                delayPos = adapterPosition;
                alert_dialog_scene();
            }
            if (menuPosition == 1) {
                // Removes the row through the adapter, then shrinks the list's layout height by 55
                // pixels for each removed row.
                infraredRvAdapter.removeItem(adapterPosition);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lvCompileScene.getLayoutParams();
                layoutParams.height -= 55;
                lvCompileScene.setLayoutParams(layoutParams);
            }
        }
    };

    /**
     * Shows a three-wheel picker with hours 0 to 23, minutes 0 to 60 and seconds 0 to 60, the
     * wheels not linked. On confirm, it stores the total in seconds as the delay of the entry at
     * delayPos.
     */
    final void alert_dialog_scene() {
        final ArrayList<String> options1Items = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            options1Items.add(i + "");
        }
        final ArrayList<String> options2Items = new ArrayList<>();
        for (int i = 0; i < 61; i++) {
            options2Items.add(i + "");
        }
        final ArrayList<String> options3Items = new ArrayList<>();
        for (int i = 0; i < 61; i++) {
            options3Items.add(i + "");
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            private int hour;
            private int minu;
            private int sec;

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 把选中的时、分、秒换算成总秒数
                int delay = 0;
                // Each bounds check guards the index into its item list, and a wheel at zero adds
                // nothing. For example, 1, 30 and 15 give 3600 + 1800 + 15 = 5415 seconds.
                if (options1 < options1Items.size()) {
                    String hour1 = options1Items.get(options1);
                    hour = Integer.parseInt(hour1);
                    if (hour != 0) {
                        delay = hour * 60 * 60;
                    }
                }
                if (option2 < options2Items.size()) {
                    String minute1 = options2Items.get(option2);
                    minu = Integer.parseInt(minute1);
                    if (minu != 0) {
                        delay = delay + minu * 60;
                    }
                }
                if (options3 < options3Items.size()) {
                    String second = options3Items.get(options3);
                    sec = Integer.parseInt(second);
                    if (sec != 0) {
                        delay = delay + sec;
                    }
                }
                // delayPos must still hold the swiped position here. It is reset to -1 once the
                // delay is set and the adapter refreshed.
                deviceLists.get(delayPos).setDelayTime(delay);
                infraredRvAdapter.notifyDataSetChanged();
                delayPos = -1;
            }

        })
                .setTitleText(getResources().getString(R.string.scene_delay_choice))
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.white))
                .setSelectOptions(0, 1)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_right_dialog))
                .setSubmitColor(getResources().getColor(R.color.text_right_dialog))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setLinkage(false)
                .setSelectOptions(0, 0, 0)
                .isCenterLabel(false)
                .setLabels(getResources().getString(R.string.pickerview_hours), getResources().getString(R.string.pickerview_minutes), getResources().getString(R.string.pickerview_seconds))
                .build();


        // Linkage is off, so each wheel gets its own list and keeps its items whatever the other
        // wheels show.
        pvNoLinkOptions.setNPicker(options1Items, options2Items, options3Items);
        pvNoLinkOptions.show();
    }
}
