/*
 * Clears the infrared records tied to a device name when the name-clear control is clicked, then
 * closes the editing activity. The trimmed name from etDeviceName is checked with DevDaoManager.
 * If no device holds that name, rows found by that name under the fixed interface label are
 * blanked. Otherwise the rows at each index in the activity's irIndexs are blanked. Both paths
 * write through the activity's infraredInfoDao.
 */
package cn.com.albelia.ui.activity;

import android.text.TextUtils;
import android.view.View;

import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.utils.DevDaoManager;
import cn.com.albelia.utils.InfraredDaoManager;
import cn.com.albelia.utils.UiUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

class ClearNameListener implements View.OnClickListener {

    final EditDevOptionActivity activity;

    ClearNameListener(EditDevOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A blank name skips all database work, so the click only drops irIndexs and finishes.
        String trim = activity.etDeviceName.getText().toString().trim();
        if (trim != null && !TextUtils.isEmpty(trim)) {
            DevDaoManager db = DevDaoManager.getInstance(UiUtils.getContext());
            // This counts the device records under activity.miniccnum that use this name. Zero
            // selects the by-name cleanup, and any other count selects the by-index cleanup.
            Long aLong = db.queryDevnameCount(activity.miniccnum, trim);
            if (aLong == 0) {
                InfraredDaoManager dbmanager = InfraredDaoManager.getInstance(UiUtils.getContext());
                QueryBuilder<InfraredInfo> infraredInfoQueryBuilder = dbmanager.queryErrorDev(activity.miniccnum, "红外发射IR口", trim);
                if (infraredInfoQueryBuilder.count() != 0) {
                    List<InfraredInfo> infraredInfos = infraredInfoQueryBuilder.list();
                    for (InfraredInfo info : infraredInfos) {
                        // The fields are blanked instead of the row being deleted, so the row and
                        // its index stay in place. Rows with empty devname and devcontrol are what
                        // the index pickers reclaim once indexes reach 255.
                        info.setDevname("");
                        info.setCodeorder("");
                        info.setDevcontrol("");
                        activity.infraredInfoDao.update(info);
                    }
                }
            } else {
                // 清空已记录索引对应的红外记录
                if (activity.irIndexs != null && activity.irIndexs.size() > 0) {
                    for (int i = 0; i < activity.irIndexs.size(); i++) {
                        // The cast means irIndexs must hold Integer index IDs. Each one is looked
                        // up separately under the same miniccnum and interface label.
                        Integer integer = (Integer) activity.irIndexs.get(i);
                        InfraredDaoManager infraredDaoManager = InfraredDaoManager.getInstance(UiUtils.getContext());
                        QueryBuilder<InfraredInfo> infraredInfoQueryBuilder = infraredDaoManager.queryDevForIndex(activity.miniccnum, "红外发射IR口", integer);
                        if (infraredInfoQueryBuilder.count() != 0) {
                            List<InfraredInfo> infraredInfos = infraredInfoQueryBuilder.list();
                            for (InfraredInfo info2 : infraredInfos) {
                                info2.setDevname("");
                                info2.setCodeorder("");
                                info2.setDevcontrol("");
                                activity.infraredInfoDao.update(info2);
                            }
                        }
                    }

                }
            }
        }
        // irIndexs is cleared and set to null on every path; a second click finds it null.
        if (activity.irIndexs != null) {
            activity.irIndexs.clear();
        }
        activity.irIndexs = null;
        activity.finish();
    }
}
