/*
 * Shows the login screen; the only click it handles is the local connection link, which clears the
 * stored login token and opens SearchActivity. A keyboard listener compares the keyboard height
 * with viewHeight. It either hides viewLogin or shifts the login block's top margin, and restores
 * that margin when the keyboard closes.
 */
package cn.com.albelia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.utils.KeyBoardHelper;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.UiUtils;

/**
 * 登陆页面
 */
public class LoginActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.et_ip)
    EditText etIp;
    @Bind(R.id.et_pw)
    EditText etPw;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind(R.id.tv_local_conn)
    TextView tvLocalConn;
    @Bind(R.id.view_login)
    View viewLogin;
    private LoadingDialog loadingDialog;
    /**
     * Compared with the keyboard height; linearTop is the resting top margin of llLogin.
     */
    int viewHeight;
    int linearTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        UiUtils.getSDKVersion(this);
        initView();
    }

    private void initView() {
        tvLocalConn.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only tv_local_conn has a case here; this screen stays open under SearchActivity.
        switch (view.getId()) {
            case R.id.tv_local_conn://内网连接
                PrefUtils.putString(UiUtils.getContext(), "logintoken", "");
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    /**
     * 输入法改变监听
     */
    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {

        public void OnKeyBoardPop(int keyBoardheight) {
            if (viewHeight > keyBoardheight) {
                viewLogin.setVisibility(View.GONE);
                return;
            }
            // When the keyboard is at least as tall as viewHeight, need is zero or negative. With
            // viewHeight 300, a 500 keyboard and linearTop 100, need is -200 and the top margin
            // becomes -100, lifting llLogin.
            int need = viewHeight - keyBoardheight;
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) llLogin.getLayoutParams();
            margin.topMargin = need + linearTop;
            llLogin.setLayoutParams(margin);
        }

        public void OnKeyBoardClose(int oldKeyBoardheight) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) llLogin.getLayoutParams();
            // Restores the resting margin only when it changed, avoiding a needless layout
            // request.
            if (margin.topMargin != linearTop) {
                margin.topMargin = linearTop;
                llLogin.setLayoutParams(margin);
            }
        }
    };
}
