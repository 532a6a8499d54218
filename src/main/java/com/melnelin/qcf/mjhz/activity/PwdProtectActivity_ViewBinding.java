/*
 * Connects PwdProtectActivity to its two layouts, ll_pwd_protect and ll_set_password. Taps on the
 * back arrow and on the close, set and change password buttons are sent to onViewClicked, which
 * must tell them apart by view id. None of the four buttons has a field in the activity, so their
 * views are held here only so unbind can detach them. The layout must contain all six ids or the
 * constructor throws; unbind runs once.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.qcf.mjhz.R;

public class PwdProtectActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a later call throws.
     */
    public PwdProtectActivity target;

    /**
     * These four references exist only for unbind; the activity never sees these views.
     */
    public View viewPwdBack;

    public View viewClosePwd;

    public View viewSetPwd;

    public View viewChangePwd;

    @UiThread
    public PwdProtectActivity_ViewBinding(final PwdProtectActivity target, View source) {
        this.target = target;

        // The two layouts are the only fields set in the activity; they are typed lookups with no
        // click handling.
        target.ll_pwd_protect = Utils.findRequiredViewAsType(source, R.id.ll_pwd_protect, "field 'll_pwd_protect'", LinearLayout.class);
        target.ll_set_password = Utils.findRequiredViewAsType(source, R.id.ll_set_password, "field 'll_set_password'", LinearLayout.class);
        View view;
        // Every button follows the same steps: a required lookup, store the view, then attach a
        // debounced listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_pwd_back, "method 'onViewClicked'");
        viewPwdBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_pwd, "method 'onViewClicked'");
        viewClosePwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_pwd, "method 'onViewClicked'");
        viewSetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'onViewClicked'");
        viewChangePwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PwdProtectActivity target = this.target;
        // Guards against a second unbind once the target is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_pwd_protect = null;
        target.ll_set_password = null;

        // All four listeners are removed, since each one captures the activity.
        viewPwdBack.setOnClickListener(null);
        viewPwdBack = null;
        viewClosePwd.setOnClickListener(null);
        viewClosePwd = null;
        viewSetPwd.setOnClickListener(null);
        viewSetPwd = null;
        viewChangePwd.setOnClickListener(null);
        viewChangePwd = null;
    }
}
