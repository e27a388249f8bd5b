/*
 * Moves the edit area out of the keyboard's way. When the keyboard appears, it either hides
 * viewLogin or pulls llEdit up through a top margin; when the keyboard closes, it undoes that
 * step. Heights and offsets are measured at pop time and kept in activity fields, so the close
 * step relies on a pop having run first with the same keyboard size.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import cn.com.albelia.utils.KeyBoardHelper;

class EditDevOptionActivity$15 implements KeyBoardHelper.OnKeyBoardStatusChangeListener {
    final EditDevOptionActivity activity;
    /**
     * Set only when pop hid viewLogin, so close shows viewLogin again only in that case.
     */
    private boolean loginHidden;

    EditDevOptionActivity$15(EditDevOptionActivity editDevOptionActivity) {
        this.activity = editDevOptionActivity;
    }

    public void OnKeyBoardPop(int keyboardSize) {
        this.activity.viewHeight = this.activity.viewLogin.getHeight();
        this.activity.linearTop = this.activity.lvParameEdit.getTop();
        this.activity.llHeight = this.activity.llEdit.getHeight();
        // A keyboard at least as tall as llEdit leaves the layout unchanged.
        if (keyboardSize < this.activity.llHeight) {
            if (this.activity.viewHeight > keyboardSize) {
                this.activity.viewLogin.setVisibility(View.GONE);
                this.loginHidden = true;
            } else {
                // height is zero or negative here, so the margin moves llEdit up. For example,
                // viewHeight 200, keyboard 300 and linearTop 50 give height -100 and topMargin
                // -50.
                int height = this.activity.viewHeight - keyboardSize;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.activity.llEdit.getLayoutParams();
                if (keyboardSize < this.activity.rlAddOptionEdit.getHeight() / 2) {
                    params.topMargin = height + this.activity.linearTop;
                } else {
                    params.topMargin = height + this.activity.linearTop;
                }
                this.activity.llEdit.setLayoutParams(params);
            }
        }
    }

    /**
     * Undoes the pop shift using the heights saved at pop time. A margin still at its unshifted 0
     * means no shift was applied.
     */
    public void OnKeyBoardClose(int keyboardSize) {
        if (this.loginHidden) {
            this.activity.viewLogin.setVisibility(View.VISIBLE);
            this.loginHidden = false;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.activity.llEdit.getLayoutParams();
        if (params.topMargin != 0) {
            // Subtracts the same two terms pop added. With the example above, (-50 - 50) - (200 -
            // 300) gives 0.
            int topmarg = (params.topMargin - this.activity.linearTop) - (this.activity.viewHeight - keyboardSize);
            params.topMargin = topmarg;
            this.activity.llEdit.setLayoutParams(params);
        }
    }
}
