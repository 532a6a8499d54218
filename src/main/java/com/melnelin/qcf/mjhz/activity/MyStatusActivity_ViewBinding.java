/*
 * Connects MyStatusActivity to its back arrow, its three status texts, the native ad area with its
 * close button, and the three status rows. Taps on the back arrow, the ad close button and the
 * rows rl_last, rl_cycle and rl_period all go to the activity's single onViewClicked, which has to
 * tell them apart by view id. Every lookup is required, so a layout without any of these ids fails
 * in the constructor. unbind reverses all of it: it nulls the activity's seven fields and detaches
 * the five listeners, and it may run only once.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.qcf.mjhz.R;

public class MyStatusActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind checks this.
     */
    public MyStatusActivity target;

    /**
     * The five clickable views are stored so unbind can remove their listeners; the three rows
     * exist only here, with no field in the activity.
     */
    public View viewStatusBack;

    public View viewCloseAd;

    public View viewRlLast;

    public View viewRlCycle;

    public View viewRlPeriod;

    @UiThread
    public MyStatusActivity_ViewBinding(final MyStatusActivity target, View source) {
        this.target = target;

        View view;
        // iv_status_back is both a field and a click source, so it is looked up once as a View,
        // cast for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_status_back, "field 'iv_status_back' and method 'onViewClicked'");
        target.iv_status_back = Utils.castView(view, R.id.iv_status_back, "field 'iv_status_back'", ImageView.class);
        viewStatusBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_my_status_last = Utils.findRequiredViewAsType(source, R.id.tv_my_status_last, "field 'tv_my_status_last'", TextView.class);
        target.tv_my_status_cycle = Utils.findRequiredViewAsType(source, R.id.tv_my_status_cycle, "field 'tv_my_status_cycle'", TextView.class);
        target.tv_my_status_period = Utils.findRequiredViewAsType(source, R.id.tv_my_status_period, "field 'tv_my_status_period'", TextView.class);
        // cl_native and the native_container frame make up the ad area; App.adClosed records
        // whether its close button was used this session.
        target.cl_native = Utils.findRequiredViewAsType(source, R.id.cl_native, "field 'cl_native'", ConstraintLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.native_container, "field 'container'", FrameLayout.class);
        // The close button is bound the same way as the back arrow, as a typed field and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.iv_close_ad, "field 'iv_close_ad' and method 'onViewClicked'");
        target.iv_close_ad = Utils.castView(view, R.id.iv_close_ad, "field 'iv_close_ad'", ImageView.class);
        viewCloseAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rl_last has no activity field; its view is only needed for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.rl_last, "method 'onViewClicked'");
        viewRlLast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cycle, "method 'onViewClicked'");
        viewRlCycle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_period, "method 'onViewClicked'");
        viewRlPeriod = view;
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
        MyStatusActivity target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_status_back = null;
        target.tv_my_status_last = null;
        target.tv_my_status_cycle = null;
        target.tv_my_status_period = null;
        target.cl_native = null;
        target.container = null;
        target.iv_close_ad = null;

        // The views may outlive the activity, so each listener is detached before the reference is
        // dropped.
        viewStatusBack.setOnClickListener(null);
        viewStatusBack = null;
        viewCloseAd.setOnClickListener(null);
        viewCloseAd = null;
        viewRlLast.setOnClickListener(null);
        viewRlLast = null;
        viewRlCycle.setOnClickListener(null);
        viewRlCycle = null;
        viewRlPeriod.setOnClickListener(null);
        viewRlPeriod = null;
    }
}
