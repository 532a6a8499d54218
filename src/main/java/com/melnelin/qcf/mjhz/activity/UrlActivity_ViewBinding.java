/*
 * Gives UrlActivity its six view fields from the inflated layout and clears them again on unbind.
 * This binding attaches no click listeners, because UrlActivity sets its own in initView. Any
 * missing id or wrong view type fails in the constructor. Once unbind has run, the activity's view
 * fields are null, so later callbacks must check for null.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.qcf.mjhz.R;

public class UrlActivity_ViewBinding implements Unbinder {

    public UrlActivity target;

    @UiThread
    public UrlActivity_ViewBinding(UrlActivity target, View source) {
        // The stored target is what unbind reads later, and a null target marks the binding as
        // already released.
        this.target = target;
        target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
        target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_web_title = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tv_web_title'", TextView.class);
        target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UrlActivity source = target;
        // A second unbind call throws instead of silently clearing the fields again.
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        source.iv_notch = null;
        source.ll_web = null;
        source.iv_close = null;
        source.tv_web_title = null;
        source.iv_finish = null;
        source.tv_tips = null;
    }

}
