/*
 * Connects PeriodLengthActivity to its back arrow, its BitmapScrollPicker, the tv_period_cycle and
 * tv_cycle_length_day texts, and the continue button. Taps on the back arrow and continue both go
 * to onViewClicked, which must branch on the view id. Every lookup is required and throws in the
 * constructor on a missing id or wrong type. unbind nulls the four fields and detaches both
 * listeners, and only one call is allowed.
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
import com.melnelin.qcf.mjhz.widget.BitmapScrollPicker;

public class PeriodLengthActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null and refuses to run again afterwards.
     */
    public PeriodLengthActivity target;

    /**
     * Both click sources are stored so unbind can detach them; continue has no field in the
     * activity.
     */
    public View backView, continueView;

    @UiThread
    public PeriodLengthActivity_ViewBinding(final PeriodLengthActivity target, View source) {
        this.target = target;

        // One lookup serves both the iv_skill_back field and its click listener.
        View view = Utils.findRequiredView(source, R.id.iv_skill_back, "field 'iv_skill_back' and method 'onViewClicked'");
        target.iv_skill_back = Utils.castView(view, R.id.iv_skill_back, "field 'iv_skill_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mPickerHorizontal = Utils.findRequiredViewAsType(source, R.id.picker_03_horizontal, "field 'mPickerHorizontal'", BitmapScrollPicker.class);
        target.tv_period_cycle = Utils.findRequiredViewAsType(source, R.id.tv_period_cycle, "field 'tv_period_cycle'", TextView.class);
        target.tv_cycle_length_day = Utils.findRequiredViewAsType(source, R.id.tv_cycle_length_day, "field 'tv_cycle_length_day'", TextView.class);
        // Only the click is bound for btn_continue, so the activity has no reference to this view.
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
        continueView = view;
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
        PeriodLengthActivity target = this.target;
        // Once the bindings are cleared, any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_skill_back = null;
        target.mPickerHorizontal = null;
        target.tv_period_cycle = null;
        target.tv_cycle_length_day = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
