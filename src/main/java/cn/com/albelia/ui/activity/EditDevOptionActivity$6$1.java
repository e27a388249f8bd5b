/*
 * Reacts to a choice in the IO options dialog by keeping option rows 0 and 1 opposite. The tapped
 * row gets the chosen ioLists entry, and its partner gets the other of ioLists entries 0 and 1.
 * For example, tapping row 0 and picking option 1 sets row 0 to ioLists[1] and row 1 to
 * ioLists[0].
 */
package cn.com.albelia.ui.activity;

import cn.com.albelia.view.DialogOptions;

class EditDevOptionActivity$6$1 implements DialogOptions.OnOptionsSelectListener {
    final EditDevOptionActivity$6 outer;

    EditDevOptionActivity$6$1(EditDevOptionActivity$6 outer) {
        this.outer = outer;
    }

    public void onOptionsSelect(int options1) {
        // ioType is stored for every selection, even when neither branch below runs.
        outer.activity.ioType = outer.activity.ioLists.get(options1);
        // Only adapterPosition 0 or 1 changes rows. Any other value, including -1, leaves the list
        // untouched.
        if(outer.activity.adapterPosition == 0) {
            outer.activity.devOPtionsLists.get(outer.activity.adapterPosition).setControlvalues(outer.activity.ioType);
            // Option 0 gives the partner ioLists[1]. Any other index, not only 1, gives it
            // ioLists[0].
            if(options1 == 0) {
                outer.activity.devOPtionsLists.get(1).setControlvalues(outer.activity.ioLists.get(1));
            } else {
                outer.activity.devOPtionsLists.get(1).setControlvalues(outer.activity.ioLists.get(0));
            }

            outer.activity.parWireLessAdapter.notifyItemChanged(outer.activity.adapterPosition);
            outer.activity.parWireLessAdapter.notifyItemChanged(1);
            // Resetting to -1 uses up the pending tap, so a second selection without a new row tap
            // changes nothing.
            outer.activity.adapterPosition = -1;
        } else if(outer.activity.adapterPosition == 1) {
            outer.activity.devOPtionsLists.get(outer.activity.adapterPosition).setControlvalues(outer.activity.ioType);
            if(options1 == 0) {
                outer.activity.devOPtionsLists.get(0).setControlvalues(outer.activity.ioLists.get(1));
            } else {
                outer.activity.devOPtionsLists.get(0).setControlvalues(outer.activity.ioLists.get(0));
            }

            outer.activity.parWireLessAdapter.notifyItemChanged(outer.activity.adapterPosition);
            outer.activity.parWireLessAdapter.notifyItemChanged(0);
            outer.activity.adapterPosition = -1;
        }

    }
}
