/*
 * Handles a click on the right swipe-menu item of a row in the activity's devOPtionsLists,
 * emptying the row's stored value instead of removing the row. One escaped intertype is handed to
 * parWireLessAdapter.refreshData, and nothing else is done for it. For the IR intertype with name
 * and value set, both modes take the row's index out of irIndexs and blank the bound InfraredInfo
 * record; no DeviceControlInfo row is deleted here. refreshRemoveDatas then empties the row's
 * value for four listed intertypes and redraws only that row.
 */
package cn.com.albelia.ui.activity;

import android.text.TextUtils;

import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.greendao.gen.InfraredInfoDao;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

class EditDevOptionActivity$14 implements OnSwipeMenuItemClickListener {

    private String convalues;
    final EditDevOptionActivity activity;

    EditDevOptionActivity$14(EditDevOptionActivity editDevOptionActivity) {
        this.activity = editDevOptionActivity;
    }

    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        // Only the right menu is handled. The menu is closed first in every case.
        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
            String controlname;
            int i;
            // This intertype gets no irIndexs or database change, and refreshRemoveDatas is not
            // called for it.
            if (this.activity.intertype.equals("\u65e0\u7ebf\u63a7\u5236")) {
                this.activity.parWireLessAdapter.refreshData(adapterPosition);
            } else {
                // Both modes below run identical IR cleanup. Unlike the addOptionsLists handler,
                // "control" mode here deletes no DeviceControlInfo row.
                if (this.activity.tag.equals("control")) {
                    controlname = this.activity.devOPtionsLists.get(adapterPosition).getControlname();
                    String controlvalues = this.activity.devOPtionsLists.get(adapterPosition).getControlvalues();
                    int infrarcodetype = this.activity.devOPtionsLists.get(adapterPosition).getIndex();
                    // The control value here is a local. An empty name or value skips straight to
                    // refreshRemoveDatas.
                    if (this.activity.intertype.equals("\u7ea2\u5916\u53d1\u5c04IR\u53e3") && !TextUtils.isEmpty(controlname) && !TextUtils.isEmpty(controlvalues)) {
                        List<Integer> list = new ArrayList();
                        // Collects the copies of the row's index found in irIndexs, then scans
                        // irIndexs once per copy, removing equal entries. For example, index 4
                        // appearing twice triggers two scans.
                        for (i = 0; i < this.activity.irIndexs.size(); i++) {
                            if (infrarcodetype == this.activity.irIndexs.get(i).intValue()) {
                                list.add(this.activity.irIndexs.get(i));
                            }
                        }
                        if (list.size() > 0) {
                            for (i = 0; i < list.size(); i++) {
                                Integer index = (Integer) list.get(i);
                                for (int j = 0; j < this.activity.irIndexs.size(); j++) {
                                    if (index.intValue() == this.activity.irIndexs.get(j).intValue()) {
                                        this.activity.irIndexs.remove(j);
                                    }
                                }
                            }
                        }
                        list.clear();
                        // Same lookup as for add rows: miniccnum, Defaultone equal to intertype,
                        // the trimmed device-name field as Devname, and the control name as
                        // Devcontrol.
                        QueryBuilder<InfraredInfo> infrare = this.activity.infraredInfoDao.queryBuilder().where(InfraredInfoDao.Properties.Miniccnum.eq(this.activity.miniccnum), InfraredInfoDao.Properties.Defaultone.eq(this.activity.intertype), InfraredInfoDao.Properties.Devname.eq(this.activity.etDeviceName.getText().toString().trim()), InfraredInfoDao.Properties.Devcontrol.eq(controlname));
                        // count() guards unique(), which throws if more than one row matches.
                        if (infrare.count() != 0) {
                            InfraredInfo clearInfraredInfo = (InfraredInfo) infrare.unique();
                            // The InfraredInfo row is kept; only its device name, control and code
                            // order are emptied.
                            clearInfraredInfo.setDevname("");
                            clearInfraredInfo.setDevcontrol("");
                            clearInfraredInfo.setCodeorder("");
                            this.activity.infraredInfoDao.update(clearInfraredInfo);
                        }
                    }
                } else {
                    // Outside "control" mode only the IR intertype gets cleanup. Any other type
                    // goes straight to refreshRemoveDatas.
                    if (this.activity.intertype.equals("\u7ea2\u5916\u53d1\u5c04IR\u53e3")) {
                        controlname = this.activity.devOPtionsLists.get(adapterPosition).getControlname();
                        String controlvalues2 = this.activity.devOPtionsLists.get(adapterPosition).getControlvalues();
                        int infrarcodetype2 = this.activity.devOPtionsLists.get(adapterPosition).getIndex();
                        if (!TextUtils.isEmpty(controlname) && !TextUtils.isEmpty(controlvalues2)) {
                            List<Integer> list = new ArrayList();
                            for (i = 0; i < this.activity.irIndexs.size(); i++) {
                                if (infrarcodetype2 == this.activity.irIndexs.get(i).intValue()) {
                                    list.add(this.activity.irIndexs.get(i));
                                }
                            }
                            if (list.size() > 0) {
                                for (i = 0; i < list.size(); i++) {
                                    Integer index = (Integer) list.get(i);
                                    for (int k = 0; k < this.activity.irIndexs.size(); k++) {
                                        if (index.intValue() == this.activity.irIndexs.get(k).intValue()) {
                                            this.activity.irIndexs.remove(k);
                                        }
                                    }
                                }
                            }
                            list.clear();
                            QueryBuilder<InfraredInfo> info = this.activity.infraredInfoDao.queryBuilder().where(InfraredInfoDao.Properties.Miniccnum.eq(this.activity.miniccnum), InfraredInfoDao.Properties.Defaultone.eq(this.activity.intertype), InfraredInfoDao.Properties.Devname.eq(this.activity.etDeviceName.getText().toString().trim()), InfraredInfoDao.Properties.Devcontrol.eq(controlname));
                            if (info.count() != 0) {
                                InfraredInfo infraredInfo = (InfraredInfo) info.unique();
                                infraredInfo.setDevname("");
                                infraredInfo.setDevcontrol("");
                                infraredInfo.setCodeorder("");
                                this.activity.infraredInfoDao.update(infraredInfo);
                            }
                        }
                    }
                }
                // Reached for every intertype except the one routed to parWireLessAdapter, whether
                // or not any stored data matched.
                refreshRemoveDatas(adapterPosition);
            }
        }
    }

    /**
     * Empties the clicked row's control value in place, so no other row changes position.
     * Intertypes other than RS-485, RS-232, HDBaset COM and the IR string return without touching
     * the row.
     */
    private void refreshRemoveDatas(int addPosition) {
        if (!"RS-485".equals(this.activity.intertype) && !"RS-232".equals(this.activity.intertype) && !"\u7ea2\u5916\u53d1\u5c04IR\u53e3".equals(this.activity.intertype) && !"HDBaset COM".equals(this.activity.intertype)) {
            return;
        }
        this.activity.devOPtionsLists.get(addPosition).setControlvalues("");
        // notifyItemChanged rebinds only this position, so the emptied value shows without
        // redrawing the whole list.
        this.activity.parRecyclerAdapter.notifyItemChanged(addPosition);
    }
}
