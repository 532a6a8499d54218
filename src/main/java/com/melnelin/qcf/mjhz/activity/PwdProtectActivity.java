/*
 * Shows one of two panels depending on whether a non-empty "password" is stored in o_2: a protect
 * panel to change or remove it, or a set panel. Set and change both open PasswordActivity for a
 * result, with type 0 or 1. Turning protection off asks for confirmation through ConfirmDialog and
 * then stores an empty password. onActivityResult re-reads the stored password on result 101 and
 * shows a success toast on 101 or 102.
 */
package com.melnelin.qcf.mjhz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;

import f.i.b.o_2;
import app.period.tracker.core.view.ConfirmDialog;

public class PwdProtectActivity extends BaseActivity {
    @BindView(R.id.ll_pwd_protect)
    public LinearLayout ll_pwd_protect;
    @BindView(R.id.ll_set_password)
    public LinearLayout ll_set_password;

    @Override
    public void initView(Bundle savedInstanceState) {
        mImmersionBar.statusBarDarkFont(true, 0.0F);
        mImmersionBar.init();
        // An empty string counts as no password. onActivityResult repeats this check, so the two
        // must be kept in step.
        if (!"".equals(o_2.c("password", ""))) {
            ll_pwd_protect.setVisibility(View.VISIBLE);
            ll_set_password.setVisibility(View.GONE);
        } else {
            ll_pwd_protect.setVisibility(View.GONE);
            ll_set_password.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_pwd_back, R.id.btn_close_pwd, R.id.btn_set_pwd, R.id.btn_change_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_back:
                finish();
                break;
            case R.id.btn_set_pwd:
                Intent intent = new Intent(this, PasswordActivity.class);
                intent.putExtra("type", 0);
                // Set and change share request code 0, so onActivityResult tells outcomes apart by
                // result code alone.
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_change_pwd:
                Intent changeIntent = new Intent(this, PasswordActivity.class);
                changeIntent.putExtra("type", 1);
                startActivityForResult(changeIntent, 0);
                break;
            case R.id.btn_close_pwd:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.confirmListener = new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Storing "" is what makes the checks in initView and onActivityResult
                        // treat protection as off.
                        o_2.g("password", "");
                        ll_pwd_protect.setVisibility(View.GONE);
                        ll_set_password.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                };
                dialog.show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_protect;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On 101 the panels are refreshed and the toast is shown. On 102 only the toast is shown.
        // Any other code, including a cancel, returns without a toast.
        if (101 == resultCode) {
            if (!"".equals(o_2.c("password", ""))) {
                ll_pwd_protect.setVisibility(View.VISIBLE);
                ll_set_password.setVisibility(View.GONE);
            } else {
                ll_pwd_protect.setVisibility(View.GONE);
                ll_set_password.setVisibility(View.VISIBLE);
            }
        } else if (102 != resultCode) {
            return;
        }
        Toast.makeText(PwdProtectActivity.this, getResources().getString(R.string.set_pwd_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
