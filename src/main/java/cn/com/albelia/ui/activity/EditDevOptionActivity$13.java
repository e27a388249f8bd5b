/*
 * Handles a click on the right swipe-menu item of a row in the activity's addOptionsLists. It
 * first releases the data the row had stored, then removes the row from the list. For the escaped
 * IR intertype, when the control name and value are both set, the row's index is taken out of the
 * shared irIndexs list and the bound InfraredInfo record is blanked rather than deleted. In
 * "control" mode one matching DeviceControlInfo row is also deleted, whatever the intertype. Each
 * database lookup keys on miniccnum, the trimmed text of etDeviceName and the row's control name,
 * so the name field's current content decides which records match.
 */
package cn.com.albelia.ui.activity;

import android.text.TextUtils;

import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.greendao.gen.DeviceControlInfoDao;
import cn.com.albelia.greendao.gen.InfraredInfoDao;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

class EditDevOptionActivity$13 implements OnSwipeMenuItemClickListener {

    /**
     * Holds the control value of the clicked row. It is overwritten at the start of each branch
     * that reads it and is used only within the same click.
     */
    private String convalues;
    final EditDevOptionActivity activity;

    EditDevOptionActivity$13(EditDevOptionActivity editDevOptionActivity) {
        this.activity = editDevOptionActivity;
    }

    /**
     * Only the right menu is acted on; other directions just close the menu. The menu always closes
     * first, so it never stays open over a row that is about to go.
     */
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
            String controlname;
            List queryList;
            int z;
            // "control" mode runs both the IR cleanup and the DeviceControlInfo delete. Any other
            // mode runs only the IR cleanup, and only for the IR intertype.
            if (this.activity.tag.equals("control")) {
                controlname = this.activity.addOptionsLists.get(adapterPosition).getControlname();
                this.convalues = this.activity.addOptionsLists.get(adapterPosition).getControlvalues();
                int addmap = this.activity.addOptionsLists.get(adapterPosition).getIndex();
                // A row with an empty control name or value skips the IR cleanup and goes on to
                // the checks below.
                if (this.activity.intertype.equals("\u7ea2\u5916\u53d1\u5c04IR\u53e3") && !TextUtils.isEmpty(controlname) && !TextUtils.isEmpty(this.convalues)) {
                    List<Integer> indexLists = new ArrayList();
                    // Collects the irIndexs entries equal to the row's index. For example,
                    // irIndexs [3, 5, 3] with index 3 gives [3, 3].
                    for (z = 0; z < this.activity.irIndexs.size(); z++) {
                        if (addmap == this.activity.irIndexs.get(z).intValue()) {
                            indexLists.add(this.activity.irIndexs.get(z));
                        }
                    }
                    // The outer loop runs once per collected copy, so the removal scan over
                    // irIndexs repeats as many times as the index appeared.
                    if (indexLists.size() > 0) {
                        for (z = 0; z < indexLists.size(); z++) {
                            Integer index = (Integer) indexLists.get(z);
                            for (int j = 0; j < this.activity.irIndexs.size(); j++) {
                                if (index.intValue() == this.activity.irIndexs.get(j).intValue()) {
                                    this.activity.irIndexs.remove(j);
                                }
                            }
                        }
                    }
                    indexLists.clear();
                    // Finds the IR record bound to this control: same miniccnum, Defaultone equal
                    // to the current intertype, Devname equal to the trimmed device-name field,
                    // and Devcontrol equal to the row's control name.
                    QueryBuilder<InfraredInfo> queryBuilder = this.activity.infraredInfoDao.queryBuilder().where(InfraredInfoDao.Properties.Miniccnum.eq(this.activity.miniccnum), InfraredInfoDao.Properties.Defaultone.eq(this.activity.intertype), InfraredInfoDao.Properties.Devname.eq(this.activity.etDeviceName.getText().toString().trim()), InfraredInfoDao.Properties.Devcontrol.eq(controlname));
                    // count() runs as its own query before unique(). greenDAO's unique() throws if
                    // more than one row matches, so this lookup expects at most one bound record.
                    if (queryBuilder.count() != 0) {
                        InfraredInfo infraredInfo = (InfraredInfo) queryBuilder.unique();
                        // Emptying these three fields unbinds the record from the device and
                        // control, while the row itself stays in the InfraredInfo table.
                        infraredInfo.setDevname("");
                        infraredInfo.setDevcontrol("");
                        infraredInfo.setCodeorder("");
                        this.activity.infraredInfoDao.update(infraredInfo);
                    }
                }
                // Runs after the IR block for any intertype in "control" mode, again only when
                // both name and value are set.
                if (!(TextUtils.isEmpty(controlname) || TextUtils.isEmpty(this.convalues))) {
                    QueryBuilder<DeviceControlInfo> devcon = this.activity.deviceControlInfoDao.queryBuilder();
                    // Unlike the IR query, this one does not filter on intertype. A control with
                    // this name on the same device name and miniccnum matches whatever its type.
                    devcon.where(devcon.and(DeviceControlInfoDao.Properties.Miniccnum.eq(this.activity.miniccnum), DeviceControlInfoDao.Properties.Devicename.eq(this.activity.etDeviceName.getText().toString().trim()), DeviceControlInfoDao.Properties.Controlname.eq(controlname)));
                    if (devcon.count() != 0) {
                        queryList = devcon.list();
                        // Only the first match is deleted, by its id. If several rows share this
                        // miniccnum, device name and control name, the others stay.
                        this.activity.deviceControlInfoDao.deleteByKey(((DeviceControlInfo) queryList.get(0)).getId());
                    }
                }
            } else if (this.activity.intertype.equals("\u7ea2\u5916\u53d1\u5c04IR\u53e3")) {
                controlname = this.activity.addOptionsLists.get(adapterPosition).getControlname();
                int infrarnums = this.activity.addOptionsLists.get(adapterPosition).getIndex();
                this.convalues = this.activity.addOptionsLists.get(adapterPosition).getControlvalues();
                if (!TextUtils.isEmpty(controlname) && !TextUtils.isEmpty(this.convalues)) {
                    List<Integer> indexLists2 = new ArrayList();
                    for (z = 0; z < this.activity.irIndexs.size(); z++) {
                        if (infrarnums == this.activity.irIndexs.get(z).intValue()) {
                            indexLists2.add(this.activity.irIndexs.get(z));
                        }
                    }
                    if (indexLists2.size() > 0) {
                        for (z = 0; z < indexLists2.size(); z++) {
                            Integer index2 = (Integer) indexLists2.get(z);
                            for (int k = 0; k < this.activity.irIndexs.size(); k++) {
                                if (index2.intValue() == this.activity.irIndexs.get(k).intValue()) {
                                    this.activity.irIndexs.remove(k);
                                }
                            }
                        }
                    }
                    indexLists2.clear();
                    QueryBuilder<InfraredInfo> dev = this.activity.infraredInfoDao.queryBuilder().where(InfraredInfoDao.Properties.Miniccnum.eq(this.activity.miniccnum), InfraredInfoDao.Properties.Defaultone.eq(this.activity.intertype), InfraredInfoDao.Properties.Devname.eq(this.activity.etDeviceName.getText().toString().trim()), InfraredInfoDao.Properties.Devcontrol.eq(controlname));
                    if (dev.count() != 0) {
                        InfraredInfo clearInfraredInfo = (InfraredInfo) dev.unique();
                        clearInfraredInfo.setDevname("");
                        clearInfraredInfo.setDevcontrol("");
                        clearInfraredInfo.setCodeorder("");
                        this.activity.infraredInfoDao.update(clearInfraredInfo);
                    }
                }
            }
            // The row is removed from the list for every right-menu click, even if no stored data
            // matched.
            this.activity.refreshRemoveData(adapterPosition);
        }
    }
}
