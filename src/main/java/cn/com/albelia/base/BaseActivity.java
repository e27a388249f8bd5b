/*
 * Base activity that gives each screen built on it the database handles, command codes, title bar
 * and loading dialog. onCreate fetches the greenDAO DAOs, builds three query builders and works
 * out the command codes, then creates the loading dialog. setContentView puts the subclass layout
 * inside a common frame with a title bar and adds the activity to MyApplication.activitys;
 * onDestroy removes it from that list, and finishAll walks the list to close every listed screen.
 * Subclasses must call super.onCreate before using a DAO or the dialog, and setContentView before
 * using any title view.
 */
package cn.com.albelia.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.greendao.gen.AudioInfoDao;
import cn.com.albelia.greendao.gen.DevOptionPanelDao;
import cn.com.albelia.greendao.gen.DevOptionSceneDao;
import cn.com.albelia.greendao.gen.DeviceControlInfoDao;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.greendao.gen.InterSettingInfoDao;
import cn.com.albelia.greendao.gen.MatrixInfoDao;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.greendao.gen.PanelInfoDao;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;
import cn.com.albelia.greendao.gen.SceneInfoDao;
import cn.com.albelia.greendao.gen.SoundInfoDao;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.UiUtils;

import org.greenrobot.greendao.query.QueryBuilder;

public class BaseActivity extends Activity {

    public String token;
    public ImageView ivBack;
    public TextView tvCenter;
    public TextView tvDelete;
    public TextView tvSaveScene;


    //AlbeliaInfoDao
    public AlbeliaInfoDao albeliaInfoDao;
    /**
     * Each of the three query builders is made once in initDao and kept for the activity's whole
     * life, so a condition added to one with where stays on it for every later query made through
     * it.
     */
    public QueryBuilder<AlbeliaInfo> qb;

    //DeviceInfoDao操作的属性
    public DeviceInfoDao deviceInfoDao;
    public QueryBuilder<DeviceInfo> devInfoQb;

    //DeviceControlInfoDao操作的属性
    public DeviceControlInfoDao deviceControlInfoDao;
    public  QueryBuilder<DeviceControlInfo> devControlQb;

    //PhyInterInfoDao IO 口操作信息的属性
    public PhyInterInfoDao phyInterInfoDao;

    //InfraredInfoDao 操作表属性
    public InfraredInfoDao infraredInfoDao;

    //InterSettingInfoDao 操作表属性
    public InterSettingInfoDao interSettingInfoDao;
    //情景相关
    public SceneInfoDao sceneInfoDao;
    public DevOptionSceneDao devOptionSceneDao;
    //灯光面板相关
    public PanelInfoDao panelInfoDao;
    //选中面板操作表
    public DevOptionPanelDao devOptionPanelDao;
    //矩阵选中控制的device
    public MatrixInfoDao matrixInfoDao;

    //音频矩阵
    public AudioInfoDao audioInfoDao;
    //音频通道
    public SoundInfoDao soundInfoDao;

    /**
     * Command codes, set in initDao from fixed string literals through UiUtils.hexToDe; they read
     * 0 until onCreate has run.
     */
    public int commdRe;
    public int commdIO;
    public int commdRS;
    public int commdPanel;
    public int commdPanelTotal;
    public int commdInfraredPanel;

    /**
     * Created in onCreate; showLoadingDialog calls it with no null check, so it needs
     * super.onCreate to have run first.
     */
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDao();
        initLoading();
    }

    private void initLoading() {
        loadingDialog = new LoadingDialog(BaseActivity.this);
    }

    /**
     * All DAOs come from the one session held by MyApplication. albeliaInfoDao is assigned twice,
     * and the second call yields the same DAO.
     */
    private void initDao(){
        albeliaInfoDao = MyApplication.getInstances().getDaoSession().getAlbeliaInfoDao();
        deviceInfoDao = MyApplication.getInstances().getDaoSession().getDeviceInfoDao();
        devInfoQb = deviceInfoDao.queryBuilder();
        deviceControlInfoDao = MyApplication.getInstances().getDaoSession().getDeviceControlInfoDao();
        devControlQb = deviceControlInfoDao.queryBuilder();
        phyInterInfoDao = MyApplication.getInstances().getDaoSession().getPhyInterInfoDao();
        infraredInfoDao = MyApplication.getInstances().getDaoSession().getInfraredInfoDao();
        interSettingInfoDao = MyApplication.getInstances().getDaoSession().getInterSettingInfoDao();
        albeliaInfoDao = MyApplication.getInstances().getDaoSession().getAlbeliaInfoDao();
        sceneInfoDao = MyApplication.getInstances().getDaoSession().getSceneInfoDao();
        devOptionSceneDao = MyApplication.getInstances().getDaoSession().getDevOptionSceneDao();
        panelInfoDao = MyApplication.getInstances().getDaoSession().getPanelInfoDao();
        devOptionPanelDao = MyApplication.getInstances().getDaoSession().getDevOptionPanelDao();
        matrixInfoDao = MyApplication.getInstances().getDaoSession().getMatrixInfoDao();
        audioInfoDao = MyApplication.getInstances().getDaoSession().getAudioInfoDao();
        soundInfoDao = MyApplication.getInstances().getDaoSession().getSoundInfoDao();
        qb = albeliaInfoDao.queryBuilder();
        commdRe = UiUtils.hexToDe("12");
        commdIO = UiUtils.hexToDe("11");
        commdRS = UiUtils.hexToDe("20");
        commdPanel = UiUtils.hexToDe("70");
        commdPanelTotal = UiUtils.hexToDe("71");
        commdInfraredPanel = UiUtils.hexToDe("73");
    }

    @Override
    public void setContentView(int layoutResID) {
        // Adds this activity to the application-wide list that finishAll walks; onDestroy takes it
        // out again.
        MyApplication.activitys.add(this);
        View view = getLayoutInflater().inflate(R.layout.activity_base,null);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flContent);
        View childView = getLayoutInflater().inflate(layoutResID,null);
        frameLayout.addView(childView);
        tvCenter = (TextView) view.findViewById(R.id.tv_center);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvDelete = (TextView) view.findViewById(R.id.tv_finish);
        tvSaveScene = (TextView) view.findViewById(R.id.tv_save_scene);
        // A fixed default title; a subclass shows its own by setting tvCenter after calling
        // setContentView.
        tvCenter.setText("忘记密码");


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The frame becomes the content view, and because the child layout sits inside it,
        // findViewById on the activity still reaches the child's views.
        super.setContentView(view);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.activitys.remove(this);
        doFinishAnim();
    }

    private void doFinishAnim() {
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    //退出时候结束所有Activity
    public static void finishAll(){
        for (Activity activity : MyApplication.activitys) {
            activity.finish();
        }
        MyApplication.activitys.clear();
    }

    public void showLoadingDialog(){
        showLoadingDialog(null);
    }

    /**
     * A null listener clears one left from an earlier call, so an old callback does not fire when
     * this showing is dismissed.
     */
    public void showLoadingDialog(DialogInterface.OnDismissListener listener){
        if(listener != null){
            loadingDialog.setOnDismissListener(listener);
        }else{
            loadingDialog.setOnDismissListener(null);
        }
        loadingDialog.show();
    }

    /**
     * Guarded on null and isShowing, so it can be called before onCreate, twice in a row, or when
     * the dialog was never shown.
     */
    public void dismissLoadingDialog(){
        if(loadingDialog != null &&  loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
