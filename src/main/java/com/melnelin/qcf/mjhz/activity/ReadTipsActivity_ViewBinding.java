/*
 * Connects ReadTipsActivity to its inflated layout: the constructor looks up each view by id,
 * stores it in the activity's fields and attaches click listeners that call onViewClicked. The
 * binding keeps its own references to every clickable view so that unbind can detach the listeners
 * later. unbind clears the activity fields, the listeners and its own references, and it may run
 * only once per binding. Construction must happen on the UI thread, after the layout exists.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.qcf.mjhz.R;

public class ReadTipsActivity_ViewBinding implements Unbinder {

    /**
     * Doubles as the "still bound" flag: unbind sets it to null, and a second unbind call sees
     * null and throws.
     */
    public ReadTipsActivity target;
    /**
     * These are held only so unbind can remove their listeners; backView has no matching field in
     * the activity.
     */
    public View tips1View, tips2View, tips3View, tips4View, backView;

    @UiThread
    public ReadTipsActivity_ViewBinding(ReadTipsActivity target, View source) {
        this.target = target;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // The view is looked up once and serves both as the field value, after the cast, and as
        // the click source.
        View tips1 = Utils.findRequiredView(source, R.id.iv_read_tips_1, "field 'iv_read_tips_1' and method 'onViewClicked'");
        target.iv_read_tips_1 = Utils.castView(tips1, R.id.iv_read_tips_1, "field 'iv_read_tips_1'", ImageView.class);
        tips1View = tips1;
        // Butter Knife's debouncing listener filters rapid repeat clicks before forwarding;
        // ReadTipsActivity then applies its own isFastClick check on top.
        tips1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tips2 = Utils.findRequiredView(source, R.id.iv_read_tips_2, "field 'iv_read_tips_2' and method 'onViewClicked'");
        target.iv_read_tips_2 = Utils.castView(tips2, R.id.iv_read_tips_2, "field 'iv_read_tips_2'", ImageView.class);
        tips2View = tips2;
        tips2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tips3 = Utils.findRequiredView(source, R.id.iv_read_tips_3, "field 'iv_read_tips_3' and method 'onViewClicked'");
        target.iv_read_tips_3 = Utils.castView(tips3, R.id.iv_read_tips_3, "field 'iv_read_tips_3'", ImageView.class);
        tips3View = tips3;
        tips3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tips4 = Utils.findRequiredView(source, R.id.iv_read_tips_4, "field 'iv_read_tips_4' and method 'onViewClicked'");
        target.iv_read_tips_4 = Utils.castView(tips4, R.id.iv_read_tips_4, "field 'iv_read_tips_4'", ImageView.class);
        tips4View = tips4;
        tips4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_back is bound only for its click, so it is never cast to a type or assigned to an
        // activity field.
        View back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadTipsActivity source = target;
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the binding counts as released even if a
        // later step throws.
        target = null;
        source.iv_screen = null;
        source.iv_read_tips_1 = null;
        source.iv_read_tips_2 = null;
        source.iv_read_tips_3 = null;
        source.iv_read_tips_4 = null;
        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping the activity reachable after unbind.
        tips1View.setOnClickListener(null);
        tips1View = null;
        tips2View.setOnClickListener(null);
        tips2View = null;
        tips3View.setOnClickListener(null);
        tips3View = null;
        tips4View.setOnClickListener(null);
        tips4View = null;
        backView.setOnClickListener(null);
        backView = null;
    }

}
