/*
 * Saves the code typed into VerificationCodeView as the app password, or checks it against the
 * saved one, depending on the int extra "type" held in mode. Modes 0 and 1 store the code under
 * the "password" key in AppSettings and finish with result 101 or 102. Mode 2 compares the code
 * with the stored value and opens HomeActivity on a match, counting mismatches in errorCount.
 */
package com.melnelin.qcf.mjhz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.widget.VerificationCodeView;

import app.settings.AppSettings;

public class PasswordActivity extends BaseActivity {
    @BindView(R.id.verificationcodeview)
    public VerificationCodeView verificationcodeview;
    @BindView(R.id.tv_create_pwd)
    public TextView tv_create_pwd;
    @BindView(R.id.tv_pwd_tip)
    public TextView tv_pwd_tip;
    @BindView(R.id.iv_pwd_back)
    public ImageView iv_pwd_back;
    public int mode = 0;
    public int errorCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        verificationcodeview.requestFocus();
        // 显示输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // A missing extra gives 0, the same path as mode 0.
        mode = getIntent().getIntExtra("type",0);
        getSwipeBackLayout().setEnableGesture(false);
        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeFinished(String content) {
                Log.e("1907","code entered");
                if (2 == mode){
                    String password = AppSettings.getString("password","");
                    if (content.equals(password)){
                        startActivity(new Intent(PasswordActivity.this,HomeActivity.class));
                    }else {
                        // Trace: the first wrong code sets errorCount to 1 and shows the first
                        // error text; the second sets it to 2, shows the second text and reveals
                        // tv_pwd_tip. Both return before finish(), so the screen stays open for
                        // another try, while a third wrong code reaches 3 and falls through below.
                        errorCount++;
                        if (errorCount<=2){
                            if (errorCount==1){
                                tv_create_pwd.setText(getResources().getString(R.string.pwd_error_first));
                            }else if (errorCount==2){
                                tv_create_pwd.setText(getResources().getString(R.string.pwd_error_twice));
                                tv_pwd_tip.setVisibility(View.VISIBLE);
                            }
                            // The new Handler is tied to the calling thread's looper, so clearCode
                            // runs on that thread 200 ms later and empties the boxes for the next
                            // attempt.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    verificationcodeview.clearCode();
                                }
                            }, 200);
                            return;
                        }
                        // too many wrong attempts: the password is reset
                        AppSettings.putString("password","");
                        startActivity(new Intent(PasswordActivity.this,HomeActivity.class));
                    }

                }else {
                    // Stored for every mode other than 2, but only modes 0 and 1 set a result and
                    // reach finish(); any other value returns and leaves the screen open.
                    AppSettings.putString("password",content);
                    if (mode == 0){
                        setResult(101);
                    }else if (1 == mode){
                        setResult(102);
                    }else {
                        return;
                    }
                }
                finish();
            }
        });
        if (mode == 0){
            tv_create_pwd.setText(getResources().getString(R.string.create_pwd));
        }else if (1 == mode){
            tv_create_pwd.setText(getResources().getString(R.string.enter_new_pwd));
        }else if (2 == mode){
            // In mode 2 the back image is hidden, so the click handler below cannot close the
            // check screen.
            iv_pwd_back.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_pwd_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_pwd_back:
                finish();
                break;
        }
    }

    /**
     * Makes the view focusable, requests focus and asks InputMethodManager to show the keyboard
     * for it.
     */
    public void showSoftInputFromWindow(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
