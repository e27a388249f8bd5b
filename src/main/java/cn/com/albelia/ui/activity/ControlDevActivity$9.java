/*
 * Deletes a device and the data stored for it, then closes the dialog and the activity. It looks
 * up the DeviceInfo by unit number and device name and deletes it by id. For the infrared
 * interface type, it clears the name, code order and control fields of matching InfraredInfo rows
 * instead of deleting them. It then deletes the device's DeviceControlInfo, DevOptionScene and
 * DevOptionPanel rows, each matched on unit number and device name, one row at a time on the click
 * thread.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.DevOptionPanel;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.greendao.gen.DevOptionPanelDao;
import cn.com.albelia.greendao.gen.DevOptionSceneDao;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.utils.DevControlDaoManager;
import cn.com.albelia.utils.DevDaoManager;
import cn.com.albelia.utils.UiUtils;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

class ControlDevActivity$9 implements View.OnClickListener {
    final ControlDevActivity activity;
    final AlertDialog aDialog;

    ControlDevActivity$9(ControlDevActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.aDialog = dialog;
    }

    public void onClick(View view) {
        // The next line reads the record's id, so this lookup must return a record for this unit
        // number and name.
        DeviceInfo deviceinfo = DevDaoManager.getInstance(UiUtils.getContext()).queryDevnameUnique(activity.miniccnum, activity.devIconName);
        DevDaoManager.getInstance(UiUtils.getContext()).deleteById(deviceinfo.getId());
        // Only this one interface type label triggers the infrared cleanup, and the same value
        // must also match the Defaultone column.
        if (activity.intertype.equals("\u7EA2\u5916\u53D1\u5C04IR\u53E3")) {
            InfraredInfoDao infraredinfodao = MyApplication.getInstances().getDaoSession().getInfraredInfoDao();
            QueryBuilder infraredBuilder = infraredinfodao.queryBuilder();
            // A row matches only when all three columns agree: unit number, device name, and
            // Defaultone equal to intertype.
            QueryBuilder infraredQuery = infraredBuilder.where(infraredBuilder.and(InfraredInfoDao.Properties.Miniccnum.eq(activity.miniccnum), InfraredInfoDao.Properties.Devname.eq(activity.devIconName), InfraredInfoDao.Properties.Defaultone.eq(activity.intertype)));
            if (infraredQuery.count() > 0L) {
                Iterator infraredIterator = infraredQuery.list().iterator();
                do {
                    if (!infraredIterator.hasNext()) {
                        break;
                    }
                    InfraredInfo infraredinfo = (InfraredInfo)infraredIterator.next();
                    // The rows are updated with empty strings rather than deleted, so they stay in
                    // the infrared table.
                    infraredinfo.setDevname("");
                    infraredinfo.setCodeorder("");
                    infraredinfo.setDevcontrol("");
                    infraredinfodao.update(infraredinfo);
                } while (true);
            }
        }
        // Each control record is deleted by its own id, and an empty list deletes nothing.
        List list = DevControlDaoManager.getInstance(activity).queryDevControlLists(activity.miniccnum, activity.devIconName);
        if (list.size() > 0)
        {
            for (int i = 0; i < list.size(); i++)
            {
                Long id = ((DeviceControlInfo)list.get(i)).getId();
                DevControlDaoManager.getInstance(activity).deleteById(id);
            }

        }
        DevOptionSceneDao devoptionscenedao = MyApplication.getInstances().getDaoSession().getDevOptionSceneDao();
        QueryBuilder sceneBuilder = devoptionscenedao.queryBuilder();
        QueryBuilder sceneQuery = sceneBuilder.where(sceneBuilder.and(DevOptionSceneDao.Properties.Miniccnum.eq(activity.miniccnum), DevOptionSceneDao.Properties.Devicename.eq(activity.devIconName)));
        if (sceneQuery.count() != 0L) {
            // The delete runs in the loop's update part, once for each row returned by list().
            for (Iterator sceneIterator = sceneQuery.list().iterator(); sceneIterator.hasNext(); devoptionscenedao.deleteByKey(((DevOptionScene)sceneIterator.next()).getId())) {
            }
        }
        DevOptionPanelDao devoptionpaneldao = MyApplication.getInstances().getDaoSession().getDevOptionPanelDao();
        QueryBuilder panelBuilder = devoptionpaneldao.queryBuilder();
        QueryBuilder panelQuery = panelBuilder.where(panelBuilder.and(DevOptionPanelDao.Properties.Miniccnum.eq(activity.miniccnum), DevOptionPanelDao.Properties.Devicename.eq(activity.devIconName)));
        if (panelQuery.count() != 0L) {
            // Same pattern as the scene table: one deleteByKey for each matching panel row.
            for (Iterator panelIterator = panelQuery.list().iterator(); panelIterator.hasNext(); devoptionpaneldao.deleteByKey(((DevOptionPanel)panelIterator.next()).getId())) {
            }
        }
        // The dialog is closed with cancel then dismiss, and finish ends the activity only after
        // every table has been updated.
        aDialog.cancel();
        aDialog.dismiss();
        activity.finish();
    }
}
