/*
 * Connects RecordActivity's layout to its fields and click handling. The constructor looks up
 * fifteen views by id and assigns them to the target's fields. It then attaches debounced
 * listeners to three views, all forwarding to target.onViewClicked, and keeps those views so
 * unbind can detach them. unbind clears every field and listener. It works once only, because a
 * second call finds target null and throws.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.widget.LightningView;

public class RecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    public RecordActivity target;

    /**
     * Kept only so unbind can remove this view's listener; the same holds for the two fields
     * below.
     */
    public View recordBackView;

    public View recordSaveView;

    public View closeAdView;

    @UiThread
    public RecordActivity_ViewBinding(final RecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.flow_recyclerview = Utils.findRequiredViewAsType(source, R.id.flow_recyclerview, "field 'flow_recyclerview'", RecyclerView.class);
        target.mood_recyclerview = Utils.findRequiredViewAsType(source, R.id.mood_recyclerview, "field 'mood_recyclerview'", RecyclerView.class);
        target.symptoms_recyclerview = Utils.findRequiredViewAsType(source, R.id.symptoms_recyclerview, "field 'symptoms_recyclerview'", RecyclerView.class);
        target.sex_recyclerview = Utils.findRequiredViewAsType(source, R.id.sex_recyclerview, "field 'sex_recyclerview'", RecyclerView.class);
        target.medicine_recyclerview = Utils.findRequiredViewAsType(source, R.id.medicine_recyclerview, "field 'medicine_recyclerview'", RecyclerView.class);
        target.leucorrhea_recyclerview = Utils.findRequiredViewAsType(source, R.id.leucorrhea_recyclerview, "field 'leucorrhea_recyclerview'", RecyclerView.class);
        target.tv_record_title = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tv_record_title'", TextView.class);
        target.et_record_notes = Utils.findRequiredViewAsType(source, R.id.et_record_notes, "field 'et_record_notes'", EditText.class);
        target.ll_record_flow = Utils.findRequiredViewAsType(source, R.id.ll_record_flow, "field 'll_record_flow'", LinearLayout.class);
        // The layout id banner_container is bound to the field named container.
        target.container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'container'", FrameLayout.class);
        target.cl_banner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'cl_banner'", ConstraintLayout.class);
        target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
        target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        target.lv_light = Utils.findRequiredViewAsType(source, R.id.lv_light, "field 'lv_light'", LightningView.class);
        // The quoted text names the handler in the error raised if this view is missing.
        view = Utils.findRequiredView(source, R.id.iv_record_back, "method 'onViewClicked'");
        recordBackView = view;
        // The debouncing listener drops a click that follows another one before the main thread
        // runs again, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners pass the clicked view on, so onViewClicked has to switch on
                // its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_record_save, "method 'onViewClicked'");
        recordSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_ad, "method 'onViewClicked'");
        closeAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before clearing, so a second unbind hits the
        // check above and throws.
        RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flow_recyclerview = null;
        target.mood_recyclerview = null;
        target.symptoms_recyclerview = null;
        target.sex_recyclerview = null;
        target.medicine_recyclerview = null;
        target.leucorrhea_recyclerview = null;
        target.tv_record_title = null;
        target.et_record_notes = null;
        target.ll_record_flow = null;
        target.container = null;
        target.cl_banner = null;
        target.cl_show_ad_over_tips = null;
        target.ll_tips = null;
        target.iv_tips = null;
        target.lv_light = null;

        // Removing the listeners drops the anonymous classes' reference to the activity along with
        // the views.
        recordBackView.setOnClickListener(null);
        recordBackView = null;
        recordSaveView.setOnClickListener(null);
        recordSaveView = null;
        closeAdView.setOnClickListener(null);
        closeAdView = null;
    }
}
