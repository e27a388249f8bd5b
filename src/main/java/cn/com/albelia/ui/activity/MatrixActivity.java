/*
 * Shows five matrix input sources in a three-column grid and either drives the device directly or
 * records a choice for a scene. When both the devicon and name extras are empty, it queries the
 * device's current input and waits for a statequery event. That event is either a reply or an
 * empty one posted by a 3-second timer, and the stored input is then marked. In that mode, tapping
 * an item sends a control command and replaces the stored records for this miniccnum. Otherwise
 * tapping only remembers the item, and the scene button hands it to CompileSceneActivity or
 * ConfigPanelActivity as a ControlDevOptionBean.
 */
package cn.com.albelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.adapter.InMatrixRecyclerAdapter;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseControlActivity;
import cn.com.albelia.beans.ControlDevOptionBean;
import cn.com.albelia.beans.MatrixBean;
import cn.com.albelia.domain.MatrixInfo;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.DaoManager;
import cn.com.albelia.utils.GlobalConstants;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.DialogOptions;
import cn.com.albelia.view.GridSpacingItemDecoration;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.SetArgType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/*
* 矩阵控制界面*/
public class MatrixActivity extends BaseControlActivity implements View.OnClickListener {
    @Bind(R.id.rl_ma)
    RelativeLayout rlMa;
    @Bind(R.id.rv_in_matrix)
    RecyclerView rvInMatrix;

    private ImageView ivCheckHdb;
    private ImageView ivCheckHdmi;
    private ImageView ivCheckAmp;
    private Intent intent;
    private ArrayList<MatrixBean> defPriorityLists;
    private Timer timer;
    private Timer priTimer;
    private Timer controldevTimer;
    private Timer mixTimer;
    private ArrayList<MatrixBean> mixList;
    private QueryBuilder<MatrixInfo> matrixQb;
    private MatrixBean matrixImport;
    @Bind(R.id.btn_scene_matrix)
    Button btnSceneMatrix;
    private DialogOptions priorityOptions;
    private int flagMix = -1;
    String miniccnum;
    String devicon;
    String name;
    /**
     * Holds the chosen input: its value code in direct mode and its display name in scene mode.
     * Empty means nothing is chosen, and the scene button then refuses to continue.
     */
    String inMatrixSign = "";
    private String outMatrixSign = "";
    /**
     * Value code of the item picked in scene mode; the scene button sends it with "07" appended as
     * the option value.
     */
    String inMatrixValues = "";
    private String sceneControlName;
    private String mixsign;
    private String outMatrix;
    private String outMatrixValues = "";
    InMatrixRecyclerAdapter inMatrxRecyclerAdapter;
    ArrayList<MatrixBean> matrixBeenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matrix);
        ButterKnife.bind(this);
        MyApplication.activitys.add(this);
        UiUtils.getSDKVersion(this);
        // initView must run first because initData reads miniccnum, devicon and name, which
        // initView fills from the intent extras.
        initView();
        initData();
        // Registered once the extras and the list are set, so a sticky statequery event already
        // posted is delivered to onMoment for this controller.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the fixed input list, starts the state query in direct mode or shows the scene button
     * otherwise, then wires item taps.
     */
    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvInMatrix.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        rvInMatrix.setLayoutManager(gridLayoutManager);

        //添加数据
        matrixBeenList = new ArrayList<>();
        // These names must equal the names in onMoment's code map, because restoring the check
        // mark compares by name. A stored code with no entry here, such as "40", leaves every item
        // unchecked.
        MatrixBean matrixBean1 = new MatrixBean();
        matrixBean1.setName("桌插1中的端口1");
        matrixBean1.setValues("11");
        matrixBean1.setCheck(false);
        matrixBeenList.add(matrixBean1);
        MatrixBean matrixBean2 = new MatrixBean();
        matrixBean2.setName("桌插1中的端口2");
        matrixBean2.setValues("12");
        matrixBean2.setCheck(false);
        matrixBeenList.add(matrixBean2);
        MatrixBean matrixBean3 = new MatrixBean();
        matrixBean3.setName("桌插2中的端口1");
        matrixBean3.setValues("21");
        matrixBean3.setCheck(false);
        matrixBeenList.add(matrixBean3);
        MatrixBean matrixBean4 = new MatrixBean();
        matrixBean4.setName("桌插2中的端口2");
        matrixBean4.setValues("22");
        matrixBean4.setCheck(false);
        matrixBeenList.add(matrixBean4);
        MatrixBean matrixBean5 = new MatrixBean();
        matrixBean5.setName("本地HDMI信号源");
        matrixBean5.setValues("30");
        matrixBean5.setCheck(false);
        matrixBeenList.add(matrixBean5);

        // Empty devicon and empty name together mean direct control of the device; either one
        // present means the screen is picking an input for a scene or panel.
        if (TextUtils.isEmpty(devicon) && TextUtils.isEmpty(name)) {
            //获取小家居的矩阵状态
            if (UiUtils.getToken()) {
                showLoadingDialog();
                int controlno = UiUtils.hexToDe("a0");
                jniapi.MNCStatQuery(miniccnum, controlno, 0, "0000");
                // If no reply arrives within 3000 ms, the timer posts a statequery with empty
                // data. onMoment then still closes the loading dialog and falls back to the stored
                // record. onMoment cancels this timer when any statequery arrives, and that event
                // is delivered on the main thread.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        SetArgType argType = new SetArgType(0, "", 0);
                        AppEvent.post(AppEvent.Message.statequery, argType);
                    }
                }, 3000);
            } else {
                // With no token nothing is queried; only a status message is shown on rlMa.
                UiUtils.getStateShow(rlMa);
            }
        } else {
            btnSceneMatrix.setVisibility(View.VISIBLE);
            btnSceneMatrix.setOnClickListener(this);
        }

        inMatrxRecyclerAdapter = new InMatrixRecyclerAdapter(this, matrixBeenList);
        rvInMatrix.setAdapter(inMatrxRecyclerAdapter);

        inMatrxRecyclerAdapter.setOnItemClickLitener(new InMatrixRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                String values = matrixBeenList.get(position).getValues();
                // This local name shadows the field, which is why the mode check below goes
                // through MatrixActivity.this.name.
                String name = matrixBeenList.get(position).getName();
                if (TextUtils.isEmpty(devicon) && TextUtils.isEmpty(MatrixActivity.this.name)) {
                    if (UiUtils.getToken()) {
                        // Matching is by name, so the tapped item ends checked and every other
                        // item is cleared.
                        for (int i = 0; i < matrixBeenList.size(); i++) {
                            if (matrixBeenList.get(i).getName().equals(name)) {
                                matrixBeenList.get(i).setCheck(true);
                            } else {
                                matrixBeenList.get(i).setCheck(false);
                            }
                        }
                        inMatrxRecyclerAdapter.notifyDataSetChanged();
                        inMatrixSign = values;
                        // Every record queryMatrix returns for this miniccnum is deleted before
                        // the new one is inserted, priority records included.
                        if (DaoManager.getInstance(MatrixActivity.this).queryCount(miniccnum) != 0) {
                            List<MatrixInfo> matrixInfoList
                                    = DaoManager.getInstance(MatrixActivity.this).queryMatrix(miniccnum);
                            for (MatrixInfo matrixInfo : matrixInfoList) {
                                DaoManager.getInstance(MatrixActivity.this).deleteById(matrixInfo.getId());
                            }
                        }
                        // The payload is ten zeros, the two-digit value code and "07". For
                        // example, tapping value "21" sends "00000000002107".
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMADMATRIX, 0, "0000000000" + values + "07");
                        MatrixInfo matrixInfo = new MatrixInfo();
                        matrixInfo.setMiniccnum(miniccnum);
                        matrixInfo.setImportmatrix(name);
                        matrixInfo.setImportvalues(values);
                        DaoManager.getInstance(MatrixActivity.this).insertUniqe(matrixInfo);
                    } else {
                        UiUtils.getStateShow(rlMa);
                    }
                } else {
                    // In scene mode nothing is sent and no check mark changes; the name and code
                    // are kept until the scene button is pressed.
                    inMatrixSign = name;
                    inMatrixValues = values;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        miniccnum = intent.getStringExtra("miniccnum");
        devicon = intent.getStringExtra("devicon");
        name = intent.getStringExtra("name");
        tvCenterMatrix.setText(getResources().getString(R.string.matrix));
    }

    /**
     * Sticky main-thread subscriber that dispatches on the event's message kind; a sticky event
     * posted before registration is still delivered here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoment(AppEvent event) {
        AppEvent.Message message = event.getMessage();
        if (message.equals(AppEvent.Message.statequery)) {
            // Stops the 3-second fallback so it does not post a second statequery after this one.
            if (timer != null) {
                timer.cancel();
            }
            dismissLoadingDialog();
            SetArgType argType = (SetArgType) event.getData();
            String data = argType.getDate();
            argType.getResult();
            if (!TextUtils.isEmpty(data)) {
                //存入数据库并显示出来
                List<MatrixInfo> matrixInfoList
                        = DaoManager.getInstance(MatrixActivity.this).queryMatrix(miniccnum);
                for (MatrixInfo matrixInfo : matrixInfoList) {
                    // Only input and output records are replaced here; records holding only
                    // priority fields for the same miniccnum are kept.
                    if (!TextUtils.isEmpty(matrixInfo.getImportmatrix()) || !TextUtils.isEmpty(matrixInfo.getOutmatrix())) {
                        DaoManager.getInstance(MatrixActivity.this).deleteById(matrixInfo.getId());
                    }
                }
                HashMap<String, String> values = new HashMap<>();
                // The first two characters of the reply are the input code, e.g. a reply starting
                // "30" maps to the fifth list entry's name. A code not in the map stores a null
                // name, which the restore loop below skips.
                String key = data.substring(0, 2);
                values.put("11", "桌插1中的端口1");
                values.put("12", "桌插1中的端口2");
                values.put("21", "桌插2中的端口1");
                values.put("22", "桌插2中的端口2");
                values.put("30", "本地HDMI信号源");
                values.put("40", "录播信号源");
                String matrixName = values.get(key);
                MatrixInfo matrixInfo = new MatrixInfo();
                matrixInfo.setMiniccnum(miniccnum);
                matrixInfo.setImportmatrix(matrixName);
                matrixInfo.setImportvalues(key);
                DaoManager.getInstance(MatrixActivity.this).insertUniqe(matrixInfo);
            }
            // Restores the check mark from storage whether or not the reply had data, so the empty
            // fallback event still shows the last stored input. Checks are only set here, never
            // cleared.
            if (DaoManager.getInstance(MatrixActivity.this).queryCount(miniccnum) != 0) {
                List<MatrixInfo> matrixInfoList
                        = DaoManager.getInstance(MatrixActivity.this).queryMatrix(miniccnum);
                for (MatrixInfo matrixInfo : matrixInfoList) {
                    if (!TextUtils.isEmpty(matrixInfo.getImportmatrix())) {
                        // Direct mode keeps the value code, not the name, in inMatrixSign.
                        inMatrixSign = matrixInfo.getImportvalues();
                        for (int i = 0; i < matrixBeenList.size(); i++) {
                            if (matrixBeenList.get(i).getName().equals(matrixInfo.getImportmatrix())) {
                                matrixBeenList.get(i).setCheck(true);
                            }
                        }
                        inMatrxRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (message.equals(AppEvent.Message.mixquery)) {

        } else if (message.equals(AppEvent.Message.priquery)) {
            if (priTimer != null) {
                priTimer.cancel();
            }
            SetArgType argType = (SetArgType) event.getData();
            String data = argType.getDate();
            if (!TextUtils.isEmpty(data)) {
                //存入数据库
                List<MatrixInfo> matrixInfoList
                        = DaoManager.getInstance(MatrixActivity.this).queryMatrix(miniccnum);
                for (MatrixInfo matrixInfo : matrixInfoList) {
                    // Only priority records are replaced, so the stored input record survives a
                    // priority reply.
                    if (!TextUtils.isEmpty(matrixInfo.getPriorityname()) || !TextUtils.isEmpty(matrixInfo.getPriorityValues())) {
                        DaoManager.getInstance(MatrixActivity.this).deleteById(matrixInfo.getId());
                    }
                }
                HashMap<String, String> values = new HashMap<>();
                values.put("01", "HDMI,录播,HDBast");
                values.put("02", "HDMI,HDbaseT,录播");
                values.put("03", "录播,HDMI,HDbaseT");
                values.put("04", "录播,HDbaseT,HDMI");
                values.put("05", "HDbaseT,HDMI,录播");
                values.put("06", "HDbaseT,录播,HDMI");
                values.put("07", "默认分辨率");
                // The whole reply is the code, e.g. "03", and both the mapped name and the raw
                // code are stored. An unknown code stores a null name and is then left out of
                // defPriorityLists.
                data = values.get(data);
                MatrixInfo matrixInfo = new MatrixInfo();
                matrixInfo.setMiniccnum(miniccnum);
                matrixInfo.setPriorityname(data);
                matrixInfo.setPriorityValues(argType.getDate());
                DaoManager.getInstance(MatrixActivity.this).insertUniqe(matrixInfo);
            }
            // Rebuilt from storage on every priquery event, holding one entry per stored record
            // with a priority name.
            defPriorityLists = new ArrayList<>();
            if (DaoManager.getInstance(MatrixActivity.this).queryCount(miniccnum) != 0) {
                List<MatrixInfo> matrixInfoList
                        = DaoManager.getInstance(MatrixActivity.this).queryMatrix(miniccnum);
                for (MatrixInfo matrixInfo : matrixInfoList) {
                    if (!TextUtils.isEmpty(matrixInfo.getPriorityname())) {
                        MatrixBean matrixBean = new MatrixBean();
                        matrixBean.setName(matrixInfo.getPriorityname());
                        matrixBean.setValues(matrixInfo.getPriorityValues());
                        defPriorityLists.add(matrixBean);
                    }
                }
                if (defPriorityLists.equals(null) || defPriorityLists.size() == 0 || TextUtils.isEmpty(defPriorityLists.get(0).getName())) {
                }
            }
            dismissLoadingDialog();
        } else if (message.equals(AppEvent.Message.controldev)) {
            // An empty controldev reply is treated as a failed control and reported on rlMa.
            if (controldevTimer != null) {
                controldevTimer.cancel();
            }
            dismissLoadingDialog();
            SetArgType argType = (SetArgType) event.getData();
            String data = argType.getDate();
            if (TextUtils.isEmpty(data)) {
                UiUtils.getShow(rlMa, "控制失败");
            }
        }
    }

    /**
     * Unregistering stops this activity from receiving further events; cancelling the timer keeps
     * a pending fallback from posting after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        inMatrixSign = "";
        outMatrixSign = "";
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scene_matrix:
                // Only an input has to be chosen. The option name is the item name and its value
                // is the code plus "07", so picking "21" gives "2107".
                if (!TextUtils.isEmpty(inMatrixSign)) {
                    ArrayList<ControlDevOptionBean> optionlist = new ArrayList<>();
                    ControlDevOptionBean controlDev = new ControlDevOptionBean();
                    controlDev.setOptionname(inMatrixSign);
                    controlDev.setDevicetype("矩阵");
                    controlDev.setOptionvalue(inMatrixValues + "07");
                    optionlist.add(controlDev);
                    // With no name extra the result goes to CompileSceneActivity, otherwise to
                    // ConfigPanelActivity. This activity then finishes, so going back does not
                    // return to it.
                    if (TextUtils.isEmpty(name)) {
                        intent = new Intent(UiUtils.getContext(), CompileSceneActivity.class); //创建Intent对象
                    } else {
                        intent = new Intent(UiUtils.getContext(), ConfigPanelActivity.class); //创建Intent对象
                    }
                    intent.putExtra("devname", "矩阵");
                    intent.putExtra("deviconsmall", devicon);
                    intent.putExtra("optionlist", optionlist);
                    this.startActivity(intent);
                    finish();
                } else {
                    UiUtils.getShow(rlMa, "矩阵输入，输出必须要同时选择");
                }
                break;
            // Only the scene button registers this listener, so any other id just logs.
            default:
                Log.d("---", "matrix");
                break;
        }

    }

}
