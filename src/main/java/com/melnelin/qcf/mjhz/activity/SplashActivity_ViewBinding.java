/*
 * Connects SplashActivity to its skip text, the splash_container group and the ll_splash image,
 * with no click handling. unbind nulls those three fields and may run only once.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.qcf.mjhz.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    /**
     * The target is not final here because no listener captures it.
     */
    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.skipView = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'skipView'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
        target.ll_splash = Utils.findRequiredViewAsType(source, R.id.ll_splash, "field 'll_splash'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // Calling unbind after the bindings are cleared throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skipView = null;
        target.container = null;
        target.ll_splash = null;
    }
}
