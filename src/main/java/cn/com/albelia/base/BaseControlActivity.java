/*
 * Base for control screens: setContentView wraps the subclass layout in the activity_base_camera
 * frame, binds its title text, back arrow and tvMix view, and creates the loading dialog that the
 * show and dismiss methods then drive.
 */
package cn.com.albelia.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.utils.LoadingDialog;

public class BaseControlActivity extends Activity {

    public TextView tvCenterMatrix;
    public ImageView ivBackMatrix;
    public TextView tvMix;


    public LoadingDialog loadingDialog;

    /**
     * The dialog is made here and not in onCreate, so showLoadingDialog works only after
     * setContentView has been called; the title fields are also null until then.
     */
    @Override
    public void setContentView(int layoutResID) {
        View view = getLayoutInflater().inflate(R.layout.activity_base_camera,null);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flContent_base_matrix);
        View childView = getLayoutInflater().inflate(layoutResID,null);
        frameLayout.addView(childView);
        tvCenterMatrix = (TextView) view.findViewById(R.id.tv_center_control_matrix);
        ivBackMatrix = (ImageView) view.findViewById(R.id.iv_back_base_matrix);
        tvMix = (TextView) view.findViewById(R.id.tv_mix);
        ivBackMatrix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingDialog = new LoadingDialog(BaseControlActivity.this);
        super.setContentView(view);
    }

    public void showLoadingDialog(){
        showLoadingDialog(null);
    }

    /**
     * A null listener clears an earlier one before the dialog shows.
     */
    public void showLoadingDialog(DialogInterface.OnDismissListener listener){
        if(listener != null){
            loadingDialog.setOnDismissListener(listener);
        }else{
            loadingDialog.setOnDismissListener(null);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog(){
        if(loadingDialog != null &&  loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
