/*
 * Confirms a hex instruction typed into the infrared setting dialog. After the token check, the
 * text is trimmed into the activity's inputCode. Empty or non-hex input is rejected with a message
 * and the dialog stays open. Valid input gets an infrared index, picked the same way as in
 * ItemClickListener, before requestMNCSetArg is called. Records come from the application's
 * DaoSession rather than from the activity's DAO. The owning SettingClickListener supplies the
 * activity, the entry field and dialogBean. Unlike the training path, the no-index case sets
 * maxIndex to -1 and no click time is recorded.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.CountQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

class SettingConfirmListener implements View.OnClickListener {

    final SettingClickListener owner;

    final AlertDialog dialog;

    SettingConfirmListener(SettingClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // When the token check fails, only a state message is shown and inputCode is not updated.
        if (UiUtils.getToken()) {
            // inputCode is written to the activity before validation, so rejected text also ends
            // up in that field.
            owner.activity.inputCode = owner.etInputMark.getText().toString().trim();
            if (TextUtils.isEmpty(owner.activity.inputCode)) {
                UiUtils.getShow(owner.activity.llEdit, owner.activity.getResources().getString(R.string.Input_cannot_be_empty));
            } else {
                // Only hex text reaches the database. Other text gets input_hex_Toast, and the
                // input dialog stays open for correction.
                if (StringUtils.isHex(owner.activity.inputCode)) {
                    InfraredInfoDao infraredInfoDao = MyApplication.getInstances().getDaoSession().getInfraredInfoDao();
                    QueryBuilder<InfraredInfo> queryBuilder = infraredInfoDao.queryBuilder();
                    // This uses the same Miniccnum and Defaultone filter as the ordered query
                    // below, so a nonzero count here guarantees that list is non-empty.
                    CountQuery<InfraredInfo> defaultones = queryBuilder.where(
                            queryBuilder.and(InfraredInfoDao.Properties.Miniccnum.eq(owner.dialogBean.getMiniccnum()),
                                    InfraredInfoDao.Properties.Defaultone.eq(owner.dialogBean.getIntertype()))
                    ).buildCount();
                    // With no rows for this albelia and interface, the code is written to index 1.
                    // This path stores the timer in timer, not configTimer.
                    if (defaultones.count() == 0) {
                        owner.activity.loadingDialog = new LoadingDialog(owner.activity);
                        owner.activity.loadingDialog.show();
                        //MNCSetArg（先使用索引号为1的使用）
                        owner.activity.requestMNCSetArg(1, owner.dialogBean, owner.activity.inputCode);
                        //设置超时时间
                        owner.activity.timer = UiUtils.delayTimer("config", 3000);

                    } else {
                        // 查询数据库已经有数据，但是智能开关的接口和按键重复时，提示该按键已存在
                        QueryBuilder<InfraredInfo> infraredInfoQueryBuilder = infraredInfoDao.queryBuilder();
                        // A stored row with the same device name and control under this albelia
                        // and interface means the option already exists. A nonzero count shows
                        // option_can_bind_Toast and sends nothing.
                        CountQuery<InfraredInfo> build = infraredInfoQueryBuilder.where(
                                infraredInfoQueryBuilder.and(
                                        InfraredInfoDao.Properties.Miniccnum.eq(owner.dialogBean.getMiniccnum()),
                                        InfraredInfoDao.Properties.Devname.eq(owner.dialogBean.getDevname()),
                                        InfraredInfoDao.Properties.Devcontrol.eq(owner.dialogBean.getControlname()),
                                        InfraredInfoDao.Properties.Defaultone.eq(owner.dialogBean.getIntertype())
                                )).buildCount();
                        if (build.count() == 0) {
                            {
                                QueryBuilder<InfraredInfo> infraredInfoQueryBuilder1 = infraredInfoDao.queryBuilder();
                                Query<InfraredInfo> build1 = infraredInfoQueryBuilder1.where(
                                        infraredInfoQueryBuilder1.and(InfraredInfoDao.Properties.Miniccnum.eq(owner.dialogBean.getMiniccnum()),
                                                InfraredInfoDao.Properties.Defaultone.eq(owner.dialogBean.getIntertype())
                                        )).orderAsc(InfraredInfoDao.Properties.IndexID).build();
                                // Sorted ascending by IndexID, so the last element holds the
                                // highest index in use.
                                List<InfraredInfo> list = build1.list();
                                //取索引最大值
                                if (list.size() == 1) {
                                    // A single row is followed without the 255 check. For example,
                                    // index 9 gives 10.
                                    owner.activity.maxIndex = list.get(0).getIndexID() + 1;
                                } else {
                                    if (list.get(list.size() - 1).getIndexID() < 255) {
                                        // For example, indexes 3, 4 and 8 give maxIndex 9. Lower
                                        // gaps stay unused until the highest index reaches 255.
                                        owner.activity.maxIndex = list.get(list.size() - 1).getIndexID() + 1;
                                    } else {
                                        //索引已经到了上限时，检测是否有空闲插槽
                                        QueryBuilder<InfraredInfo> queryBuilder2 = infraredInfoDao.queryBuilder();
                                        Query<InfraredInfo> indexQuery = queryBuilder2.where(
                                                queryBuilder2.and(InfraredInfoDao.Properties.Miniccnum.eq(owner.dialogBean.getMiniccnum()),
                                                        InfraredInfoDao.Properties.Defaultone.eq(owner.dialogBean.getIntertype()))
                                        ).build();
                                        // Read again without ordering. Rows whose devname and
                                        // devcontrol are both empty, as ClearNameListener leaves
                                        // them, count as free.
                                        List<InfraredInfo> resuleInfos = indexQuery.list();
                                        int index = 0;
                                        for (InfraredInfo infraredInfo : resuleInfos) {
                                            String devnames = infraredInfo.getDevname();
                                            String devcontrol = infraredInfo.getDevcontrol();
                                            if (StringUtils.isEmpty(devnames) && StringUtils.isEmpty(devcontrol)) {
                                                index++;
                                            }
                                        }
                                        if (index == 0) { //数据库已满
                                            // The pending add and adapter positions are reset to
                                            // -1 along with maxIndex, and a toast reports that no
                                            // index is available.
                                            owner.activity.addPosition = -1;
                                            owner.activity.adapterPosition = -1;
                                            owner.activity.maxIndex = -1;
                                            UiUtils.getShow(owner.activity.llEdit, owner.activity.getResources().getString(R.string.current_index_connot_using_Toast));
                                        } else { //数据库未满，找到空闲的位置
                                            List<InfraredInfo> indexs = new ArrayList<>();
                                            for (InfraredInfo infraredInfo : resuleInfos) {
                                                String devnames = infraredInfo.getDevname();
                                                String devcontrol = infraredInfo.getDevcontrol();
                                                if (StringUtils.isEmpty(devnames) && StringUtils.isEmpty(devcontrol)) {
                                                    indexs.add(infraredInfo);
                                                }
                                            }
                                            // indexs cannot be empty, because the count index
                                            // applied the same test. The first free row in query
                                            // order gives the index and is deleted by its key
                                            // before the set-arg request uses that index.
                                            owner.activity.maxIndex = indexs.get(0).getIndexID();
                                            infraredInfoDao.deleteByKey(indexs.get(0).getId());
                                            indexs.clear();
                                        }
                                    }
                                }

                                // maxIndex is set to -1 on the full path, so the request is
                                // skipped there.
                                if (owner.activity.maxIndex != -1) {
                                    owner.activity.loadingDialog = new LoadingDialog(owner.activity);
                                    owner.activity.loadingDialog.show();
                                    // Sends the index, the bean and the validated hex code, and
                                    // the "config" timer is started after the request.
                                    owner.activity.requestMNCSetArg(owner.activity.maxIndex, owner.dialogBean, owner.activity.inputCode);
                                    //设置超时时间
                                    owner.activity.configTimer = UiUtils.delayTimer("config", 3000);
                                }
                            }
                        } else {
                            UiUtils.getShow(owner.activity.llEdit, owner.activity.getResources().getString(R.string.option_can_bind_Toast));
                        }
                    }
                    // Reached only for hex input, after any of the index outcomes. The input
                    // dialog therefore closes even when a toast has refused the option.
                    dialog.dismiss();
                } else {
                    UiUtils.showToast(owner.activity.getResources().getString(R.string.input_hex_Toast));
                }
            }

        } else {
            // Without a valid token, only a state message is shown and the input dialog stays
            // open.
            UiUtils.getStateShow(owner.activity.llEdit);
        }

    }
}
