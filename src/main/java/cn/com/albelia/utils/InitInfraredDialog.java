/*
 * Shows a two-action dialog for one infrared control. "Study" refuses a device and control name
 * already stored for the device and interface type. Otherwise it assigns the next index (1 when
 * none exist, else the highest plus one), sends a native training request and inserts a record
 * with an empty code order. "Setting" closes the first dialog and opens a second one that closes
 * only on non-empty input. The context is a static field set by the constructor, so an instance
 * must exist before showDialog is called.
 */
package cn.com.albelia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.beans.DialogBean;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.jniengine.jniapi;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class InitInfraredDialog {


    /**
     * Stores the callback on this instance, replacing any previous one.
     */
    public void setOnCodeListener(OnCodeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * code回调
     */
    public interface OnCodeListener {
        void codeListener(int indexId,String StrIndex);
    }

    private OnCodeListener mListener;

    /**
     * Static and shared by every instance; the last constructor call wins.
     */
    static Context context;

    public InitInfraredDialog(Context context1) {
        context = context1;
    }

    public static void showDialog(final DialogBean dialogBean) {

        final AlertDialog dialog = UiUtils.getDialog(context, R.layout.dialog_init_infrared);
        TextView tvStudyInfrared = (TextView) dialog.findViewById(R.id.tv_studay_infrared);
        TextView tvSettingInfrared = (TextView) dialog.findViewById(R.id.tv_setting_infrared);

        tvStudyInfrared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DAO comes straight from the application's DaoSession rather than through
                // InfraredDaoManager.
                InfraredInfoDao infraredInfoDao = MyApplication.getInstances().getDaoSession().getInfraredInfoDao();
                QueryBuilder<InfraredInfo> qb = infraredInfoDao.queryBuilder();
                // All records for this device and interface type, ascending by index. The highest
                // index is used to pick the next index.
                List<InfraredInfo> list = qb.where(
                        qb.and(
                                InfraredInfoDao.Properties.Miniccnum.eq(dialogBean.getMiniccnum()),
                                InfraredInfoDao.Properties.Defaultone.eq(dialogBean.getIntertype())))
                        .orderAsc(InfraredInfoDao.Properties.IndexID).list();
                // The record is prepared first and inserted only in the branches below that bind a
                // new control.
                InfraredInfo infraredInfo = new InfraredInfo();
                infraredInfo.setMiniccnum(dialogBean.getMiniccnum());
                infraredInfo.setDevname(dialogBean.getDevname());
                infraredInfo.setDefaultone(dialogBean.getIntertype());
                infraredInfo.setDevcontrol(dialogBean.getControlname());
                // A null id lets the insert obtain a database-assigned key instead of overwriting
                // an existing row.
                infraredInfo.setId(null);

                if (list.size() > 0) {
                    // Calling where on the same builder adds these conditions to the two already
                    // set. They repeat those two, so the combined filter equals the four
                    // conditions here.
                    QueryBuilder<InfraredInfo> qb1 = qb.where(
                            qb.and(
                                    InfraredInfoDao.Properties.Miniccnum.eq(dialogBean.getMiniccnum()),
                                    InfraredInfoDao.Properties.Devname.eq(dialogBean.getDevname()),
                                    InfraredInfoDao.Properties.Devcontrol.eq(dialogBean.getControlname()),
                                    InfraredInfoDao.Properties.Defaultone.eq(dialogBean.getIntertype())));
                    // A count of 0 means this device and control name pair is not yet bound;
                    // otherwise a toast is shown and nothing is inserted.
                    if(qb1.buildCount().count()==0) {
                        // The next index is the highest stored index plus one, so a gap left by a
                        // deletion does not repeat an index already in use.
                        int maxIndex = list.get(list.size() - 1).getIndexID() + 1;
                        Log.d("---", maxIndex + "maxIndex");
                        // The training request is sent before the insert, and the insert happens
                        // whatever the native call does. For example, with stored indexes 1, 2 and
                        // 5, maxIndex is 6.
                        requestMNCTraining(maxIndex, dialogBean);
                        infraredInfo.setIndexID(maxIndex);
                        infraredInfo.setCodeorder("");
                        infraredInfoDao.insert(infraredInfo);
                    }else UiUtils.showToast("该设备的控制项已经绑定过，请清除后在重新绑定");

                } else {// 如果数据库没有该红外的信息，从第一个开始存储
                    // With no records for this device and interface type, numbering starts at
                    // index 1.
                    requestMNCTraining(1, dialogBean);
                    infraredInfo.setIndexID(1);
                    infraredInfo.setCodeorder("");
                    infraredInfoDao.insert(infraredInfo);
                }

                // The dialog closes in every branch, including the already-bound case.
                dialog.dismiss();
            }
        });

        tvSettingInfrared.setOnClickListener(new View.OnClickListener() {

            // A field of the anonymous listener so the nested save listener can read the input.
            EditText etInputMark;

            @Override
            public void onClick(View v) {
                // The first dialog closes before the settings dialog is built.
                dialog.dismiss();

                final AlertDialog aDialog = UiUtils.getADialog(context, R.layout.dialog_setting_infrared);
                etInputMark = (EditText) aDialog.findViewById(R.id.et_input_mark_infrared);
                TextView tvEnterSetting = (TextView) aDialog.findViewById(R.id.tv_enter_setting_infrared);
                tvEnterSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The input is trimmed first, so whitespace-only text counts as empty and
                        // keeps the dialog open.
                        if (!TextUtils.isEmpty(etInputMark.getText().toString().trim())) {
                            aDialog.dismiss();
                        } else {
                            Toast.makeText(context, "配置内容不能为空哦", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    /**
     * Sends a request only when the interface type equals the IR transmitter name; any other type
     * sends nothing. The payload is the index converted by UiUtils.deToHex followed by the four
     * characters "0000", sent with port code "40" and the number from InternameToNum.
     */
    static void requestMNCTraining(int indexID,DialogBean dialogBean) {
        int interInt = UiUtils.InternameToNum(dialogBean.getIntername());
        if ("红外发射IR口".equals(dialogBean.getIntertype())) {
            int infraredMouth = UiUtils.hexToDe("40");
            String indexhex = UiUtils.deToHex(indexID);
            jniapi.MNCTraining(dialogBean.getMiniccnum(),infraredMouth , interInt, indexhex+"0000");
        }
    }

}
