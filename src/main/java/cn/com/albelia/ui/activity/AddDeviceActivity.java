/*
 * Reads the name and miniccnum extras, loads the DeviceInfo rows for that miniccnum into devList
 * and appends the fixed entries. AddDevAdapter and the click listener both index that same list by
 * grid position, so its order is the displayed order. Clicks are routed by the entry's devname
 * string, not by position or type. The volume entry opens a dialog that checks a 0–100 value, then
 * starts CompileSceneActivity when name is empty or ConfigPanelActivity otherwise, and finishes
 * this screen. The other entries start ControlDevSceneActivity or MatrixActivity and leave this
 * screen open.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.ControlDevOptionBean;
import cn.com.albelia.beans.DevBean;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Lists the devices stored for one AlbeLia, followed by three fixed entries: matrix, volume and
 * mix. Clicking an entry routes to the matching screen.
 */
public class AddDeviceActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @Bind(R.id.gv_addDev)
    GridView gvAddDev;
    /**
     * Holds the stored devices in query order, then matrix, volume and mix; grid positions index
     * it directly in getView and in the click handler.
     */
    ArrayList<DevBean> devList;
    /**
     * Rebuilt on each mix or stored-device click to hold the single bean sent as the devinfo
     * extra.
     */
    ArrayList<DevBean> devOptionLists;
    @Bind(R.id.rl_add_device)
    RelativeLayout rlAddDevice;
    String miniccnum;
    /**
     * Forwarded as the name extra to the mix, matrix and stored-device screens, and tested for
     * emptiness by the volume dialog.
     */
    String name;
    private List<DeviceInfo> list;
    /**
     * Created in onCreate before initData, which adds the miniccnum condition to it.
     */
    private QueryBuilder<DeviceInfo> qbDev;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        MyApplication.activitys.add(this);
        // Binding needs the layout set above and must run before initData touches gvAddDev.
        ButterKnife.bind(this);
        DaoSession daoSession = MyApplication.getInstances().getDaoSession();
        qbDev = daoSession.getDeviceInfoDao().queryBuilder();
        UiUtils.getSDKVersion(this);
        tvCenter.setText(getResources().getString(R.string.choice_add_dev));
        initData();

    }

    private void initData() {

        devList = new ArrayList<>();
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        miniccnum = intent.getStringExtra("miniccnum");

        // With no stored devices, the grid shows only the three fixed entries.
        list = qbDev.where(DeviceInfoDao.Properties.Miniccnum.eq(miniccnum)).build().list();
        for (int i = 0; i < list.size(); i++) {
            // Stored beans get name, icon, interface type and name, device type and wireless id,
            // but no miniccnum; the click handler adds it from the field.
            DevBean dev = new DevBean();
            dev.setDevname(list.get(i).getDevicename());
            dev.setDevicon(list.get(i).getDevicon());

            dev.setInterType(list.get(i).getIntertype());
            dev.setIntername(list.get(i).getInter());
            dev.setDevicetype(list.get(i).getDevicetype());
            dev.setWireDevId(list.get(i).getWireDevId());
            devList.add(dev);

        }

        // The fixed entries' devname values are the routing keys tested in the click handler and
        // in getView, so a stored device with one of these names would be treated as that entry.
        DevBean dev3 = new DevBean();
        dev3.setMiniccnum(miniccnum);
        dev3.setDevname("矩阵");
        dev3.setDevicon("matrixscene");
        devList.add(dev3);

        DevBean dev1 = new DevBean();
        dev1.setMiniccnum(miniccnum);
        dev1.setDevname("音量");
        dev1.setDevicon("soundscene");
        devList.add(dev1);

        DevBean dev2 = new DevBean();
        dev2.setMiniccnum(miniccnum);
        dev2.setDevname("混音");
        dev2.setDevicon("soundmixing");
        devList.add(dev2);

        gvAddDev.setAdapter(new AddDevAdapter());
        gvAddDev.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tested in the order volume, mix, matrix; anything else is handled as a stored
                // device.
                if (devList.get(i).getDevname().equals("音量")) {
                    alert_dialog_sound(devList.get(i).getDevicon());
                } else if (devList.get(i).getDevname().equals("混音")) {
                    // The mix screen gets only name, icon and miniccnum in its bean.
                    devOptionLists = new ArrayList<DevBean>();
                    DevBean devInfo = new DevBean();
                    devInfo.setDevname(devList.get(i).getDevname());
                    devInfo.setDevicon(devList.get(i).getDevicon());
                    devInfo.setMiniccnum(miniccnum);
                    devOptionLists.add(devInfo);

                    Intent intent = new Intent(UiUtils.getContext(), ControlDevSceneActivity.class);
                    intent.putExtra("devinfo", devOptionLists);
                    intent.putExtra("name", name);
                    startActivity(intent);

                } else if(devList.get(i).getDevname().equals("矩阵")){
                    // Matrix takes icon, name and miniccnum as separate extras instead of a bean
                    // list.
                    Intent intent = new Intent(UiUtils.getContext(), MatrixActivity.class);
                    intent.putExtra("devicon", devList.get(i).getDevicon());
                    intent.putExtra("name", name);
                    intent.putExtra("miniccnum", miniccnum);
                    startActivity(intent);
                }else {

                    // Copies the stored device's fields plus miniccnum into a fresh bean, so
                    // ControlDevSceneActivity receives one self-contained entry.
                    devOptionLists = new ArrayList<DevBean>();
                    DevBean devInfo = new DevBean();
                    devInfo.setDevname(devList.get(i).getDevname());
                    devInfo.setDevicon(devList.get(i).getDevicon());
                    devInfo.setIntername(devList.get(i).getIntername());
                    devInfo.setMiniccnum(miniccnum);
                    devInfo.setInterType(devList.get(i).getInterType());
                    devInfo.setDevicetype(devList.get(i).getDevicetype());
                    devInfo.setWireDevId(devList.get(i).getWireDevId());
                    devInfo.setRouteTime(devList.get(i).getRouteTime());
                    devOptionLists.add(devInfo);

                    Intent intent = new Intent(UiUtils.getContext(), ControlDevSceneActivity.class);
                            intent.putExtra("devinfo", devOptionLists);
                            intent.putExtra("name", name);

                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Shows an input dialog for a volume value and, on a valid entry, hands it on as a one-item
     * option list.
     */
    final void alert_dialog_sound(final String devicon) {
        final AlertDialog aDialog = UiUtils.getADialog(this, R.layout.dialog_setting_infrared);
        final EditText text = (EditText) aDialog.findViewById(R.id.et_input_mark_infrared);
        TextView enter = (TextView) aDialog.findViewById(R.id.tv_enter_setting_infrared);
        text.setHint("0~100");
        enter.setOnClickListener(new View.OnClickListener() {
            private Intent intent;

            @Override
            public void onClick(View view) {
                String sound = text.getText().toString().trim();
                if (!TextUtils.isEmpty(sound)) {
                    // Accepts whole numbers 0 to 100 with no leading zeros or sign: "100" and "7"
                    // match, while "05", "101" and "-1" do not.
                    Pattern p = Pattern.compile("^(100|[1-9]\\d|\\d)$");
                    if (p.matcher(sound.toString()).find() || "".equals(sound.toString())) {
                        // The list holds one bean whose optionname is the typed value and whose
                        // devicetype marks it as volume.
                        ArrayList<ControlDevOptionBean> optionsList = new ArrayList<ControlDevOptionBean>();
                        ControlDevOptionBean optionBean = new ControlDevOptionBean();

                        optionBean.setOptionname(sound);
                        optionBean.setDevicetype("音量");

                        optionsList.add(optionBean);
                        aDialog.dismiss();
                        if (TextUtils.isEmpty(name)) {
                            intent = new Intent(UiUtils.getContext(), CompileSceneActivity.class);

                        } else {
                            intent = new Intent(UiUtils.getContext(), ConfigPanelActivity.class);
                        }
                        intent.putExtra("devname", "音量");
                        intent.putExtra("deviconsmall", devicon);
                        intent.putExtra("optionlist", optionsList);
                        startActivity(intent);
                        finish();
                    } else {
                        // A rejected value shows a toast and, as with empty input, leaves the
                        // dialog open.
                        UiUtils.showToast(getResources().getString(R.string.sound_num_Toast));
                    }
                } else {
                    // Empty input shows a message anchored on rlAddDevice; dismiss is not called,
                    // so the dialog stays up.
                    UiUtils.getShow(rlAddDevice, getResources().getString(R.string.Input_cannot_be_empty));
                }
            }
        });
    }

    /**
     * Reads devList directly, so the list must be filled before the adapter is attached.
     */
    class AddDevAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return devList.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem returns null, so callers read devList by position instead, as the click
            // handler does.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder mHolder;
            // Rows are inflated once and their views cached in the tag. Recycled rows reuse the
            // holder, so icon and text are reset below on both paths.
            if (view == null) {
                view = View.inflate(UiUtils.getContext(), R.layout.item_gv_adddev, null);
                mHolder = new ViewHolder();

                mHolder.ivIcon = (ImageView) view.findViewById(R.id.iv_item_gv_adddev);
                mHolder.tvText = (TextView) view.findViewById(R.id.tv_item_gv_adddev);

                view.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) view.getTag();
            }
            // UiUtils turns the icon name into a drawable id.
            mHolder.ivIcon.setImageResource(UiUtils.getDrawResourceID(devList.get(i).getDevicon()));
            String device = devList.get(i).getDevname();

            // The fixed entries show localized labels; stored device names are shown as saved.
            switch (device) {
                case "矩阵":
                    mHolder.tvText.setText(getResources().getString(R.string.matrix));
                    break;
                case "音量":
                    mHolder.tvText.setText(getResources().getString(R.string.sound));
                    break;
                case "混音":
                    mHolder.tvText.setText(getResources().getString(R.string.mix));
                    break;
                default:
                    mHolder.tvText.setText(device);
                    break;
            }


            return view;
        }
    }

    /**
     * Static, so holders keep no reference to the activity.
     */
    static class ViewHolder {
        private ImageView ivIcon;
        private TextView tvText;
    }

}
