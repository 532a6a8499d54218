/*
 * Connects PasswordActivity to its VerificationCodeView, the tv_create_pwd and tv_pwd_tip texts
 * and the back arrow, and sends back-arrow taps to onViewClicked. Lookups are required, so a
 * layout lacking an id throws in the constructor. unbind clears these four fields and the listener
 * exactly once.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.widget.VerificationCodeView;

public class PasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    public PasswordActivity target;

    public View backView;

    @UiThread
    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, quoting the field name, when the id is missing or the
        // view is not this type.
        target.verificationcodeview = Utils.findRequiredViewAsType(source, R.id.verificationcodeview, "field 'verificationcodeview'", VerificationCodeView.class);
        target.tv_create_pwd = Utils.findRequiredViewAsType(source, R.id.tv_create_pwd, "field 'tv_create_pwd'", TextView.class);
        target.tv_pwd_tip = Utils.findRequiredViewAsType(source, R.id.tv_pwd_tip, "field 'tv_pwd_tip'", TextView.class);
        // The back arrow is looked up once and serves as both the typed field and the click
        // source.
        View view = Utils.findRequiredView(source, R.id.iv_pwd_back, "field 'iv_pwd_back' and method 'onViewClicked'");
        target.iv_pwd_back = Utils.castView(view, R.id.iv_pwd_back, "field 'iv_pwd_back'", ImageView.class);
        backView = view;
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
        PasswordActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verificationcodeview = null;
        target.tv_create_pwd = null;
        target.tv_pwd_tip = null;
        target.iv_pwd_back = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        backView.setOnClickListener(null);
        backView = null;
    }
}
