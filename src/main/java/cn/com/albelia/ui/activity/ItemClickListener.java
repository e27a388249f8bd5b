/*
 * Reads rows from the activity's infraredInfoDao and writes its results to shared activity fields:
 * maxIndex, loadingDialog, timer, itemClickTime, addPosition and adapterPosition. The checks run
 * in a fixed order. When no rows exist for the albelia and interface pair, index 1 is used. A
 * stored row with the same device name and control is refused with a toast. Otherwise the highest
 * index plus one is taken, and once the highest index reaches 255 the first row with a blank name
 * and control is reclaimed. The dialog closes whenever the token check passes.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.com.albelia.R;
import cn.com.albelia.beans.DialogBean;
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

/**
 * Handles picking a wireless option: finds a free infrared index for this albelia and interface,
 * then starts training on it.
 */
class ItemClickListener implements View.OnClickListener {

    final EditDevOptionActivity activity;

    final DialogBean dialogBean;

    final AlertDialog dialog;

    ItemClickListener(EditDevOptionActivity activity, DialogBean dialogBean, AlertDialog dialog) {
        this.activity = activity;
        this.dialogBean = dialogBean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // All work is gated on UiUtils.getToken(). When it returns false, only a state message is
        // shown and the dialog stays open.
        if (UiUtils.getToken()) {

            //查询数据库已经添加了数据
            QueryBuilder<InfraredInfo> queryBuilder = activity.infraredInfoDao.queryBuilder();
            // Counts the rows whose Miniccnum and Defaultone match the bean's albelia and
            // interface type. Defaultone is compared with the interface type here.
            CountQuery<InfraredInfo> defaultones = queryBuilder.where(
                    queryBuilder.and(InfraredInfoDao.Properties.Miniccnum.eq(dialogBean.getMiniccnum()),
                            InfraredInfoDao.Properties.Defaultone.eq(dialogBean.getIntertype()))
            ).buildCount();
            long count = defaultones.count();
            // With no rows for this albelia and interface yet, training starts at index 1.
            if (count == 0) {//如果数据库为没有数据时，执行MinicTraining动作

                // The loading dialog, the training request, the "wireless" timer and the click
                // time are set in this order on both request paths.
                activity.loadingDialog = new LoadingDialog(activity);
                activity.loadingDialog.show();
                //MNCTraining（先使用索引号为1的使用）
                EditDevOptionActivity.requestMNCTraining(1, dialogBean);
                //设置超时时间
                activity.timer = UiUtils.delayTimer("wireless", 3000);
                activity.itemClickTime = UiUtils.getCurrentDate();

            } else {
                // 查询数据库已经有数据，但是智能开关的接口和按键重复时，提示该按键已存在
                QueryBuilder<InfraredInfo> infraredInfoQueryBuilder = activity.infraredInfoDao.queryBuilder();
                // A stored row with the same albelia, interface, device name and control name
                // means this option is already bound. A nonzero count shows option_can_bind_Toast
                // and sends no training request.
                CountQuery<InfraredInfo> build = infraredInfoQueryBuilder.where(
                        infraredInfoQueryBuilder.and(
                                InfraredInfoDao.Properties.Miniccnum.eq(dialogBean.getMiniccnum()),
                                InfraredInfoDao.Properties.Devname.eq(dialogBean.getDevname()),
                                InfraredInfoDao.Properties.Devcontrol.eq(dialogBean.getControlname()),
                                InfraredInfoDao.Properties.Defaultone.eq(dialogBean.getIntertype())
                        )).buildCount();
                if (build.count() == 0) {
                    {
                        QueryBuilder<InfraredInfo> infraredInfoQueryBuilder1 = activity.infraredInfoDao.queryBuilder();
                        Query<InfraredInfo> build1 = infraredInfoQueryBuilder1.where(
                                infraredInfoQueryBuilder1.and(InfraredInfoDao.Properties.Miniccnum.eq(dialogBean.getMiniccnum()),
                                        InfraredInfoDao.Properties.Defaultone.eq(dialogBean.getIntertype())
                                )).orderAsc(InfraredInfoDao.Properties.IndexID).build();
                        // This list cannot be empty, because the earlier count over the same
                        // Miniccnum and Defaultone filter was nonzero. It is sorted by IndexID, so
                        // its last element holds the highest index.
                        List<InfraredInfo> list = build1.list();
                        //取索引最大值
                        if (list.size() == 1) {
                            // A single row skips the 255 check. For example, a row at index 4
                            // gives maxIndex 5.
                            activity.maxIndex = list.get(0).getIndexID() + 1;
                        } else {
                            if (list.get(list.size() - 1).getIndexID() < 255) {
                                // For example, stored indexes 1, 2 and 6 give maxIndex 7. Gaps
                                // below the highest index are not filled on this path.
                                activity.maxIndex = list.get(list.size() - 1).getIndexID() + 1;
                            } else {
                                //索引已经到了上限时，检测是否有空闲插槽
                                QueryBuilder<InfraredInfo> queryBuilder2 = activity.infraredInfoDao.queryBuilder();
                                Query<InfraredInfo> indexQuery = queryBuilder2.where(
                                        queryBuilder2.and(InfraredInfoDao.Properties.Miniccnum.eq(dialogBean.getMiniccnum()),
                                                InfraredInfoDao.Properties.Defaultone.eq(dialogBean.getIntertype()))
                                ).build();
                                // This re-query of the same rows has no ordering. A free slot is a
                                // row whose devname and devcontrol are both empty, as
                                // ClearNameListener leaves them.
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
                                    // With no free slot, the pending add and adapter positions are
                                    // reset to -1 and a toast reports that no index can be used.
                                    activity.addPosition = -1;
                                    activity.adapterPosition = -1;
                                    UiUtils.getShow(activity.llEdit, activity.getResources().getString(R.string.current_index_connot_using_Toast));
                                } else { //数据库未满，找到空闲的位置
                                    List<InfraredInfo> indexs = new ArrayList<>();
                                    for (InfraredInfo infraredInfo : resuleInfos) {
                                        String devnames = infraredInfo.getDevname();
                                        String devcontrol = infraredInfo.getDevcontrol();
                                        if (StringUtils.isEmpty(devnames) && StringUtils.isEmpty(devcontrol)) {
                                            indexs.add(infraredInfo);
                                        }
                                    }
                                    // indexs cannot be empty, because the count above applied the
                                    // same test. The first free row in query order supplies the
                                    // index, and it is deleted by its key before training on that
                                    // index.
                                    activity.maxIndex = indexs.get(0).getIndexID();
                                    activity.infraredInfoDao.deleteByKey(indexs.get(0).getId());
                                    indexs.clear();
                                }
                            }
                        }

                        // The request is sent only when maxIndex is not -1. The steps that follow
                        // match the first-use path.
                        if (activity.maxIndex != -1) {
                            activity.loadingDialog = new LoadingDialog(activity);
                            activity.loadingDialog.show();
                            EditDevOptionActivity.requestMNCTraining(activity.maxIndex, dialogBean);
                            //设置超时时间
                            activity.timer = UiUtils.delayTimer("wireless", 3000);
                            activity.itemClickTime = UiUtils.getCurrentDate();
                        }
                    }
                } else {
                    UiUtils.getShow(activity.llEdit, activity.getResources().getString(R.string.option_can_bind_Toast));
                }
            }
            // Dismisses the dialog on every token-valid path, including a refused option and the
            // no-index toast.
            dialog.dismiss();
        } else {
            UiUtils.getStateShow(activity.llEdit);
        }
    }
}
