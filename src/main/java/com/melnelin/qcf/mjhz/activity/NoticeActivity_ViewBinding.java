/*
 * Connects NoticeActivity to its ViewPager, the ll_point_group layout, its title text and its back
 * arrow, and sends back-arrow taps to onViewClicked. All lookups are required, so the constructor
 * throws when an id is missing or has another type. unbind nulls the four fields, detaches the one
 * listener, and throws if it is called a second time.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.qcf.mjhz.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    public NoticeActivity target;

    /**
     * The only clickable view, kept so unbind can remove its listener.
     */
    public View backView;

    @UiThread
    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        this.target = target;

        target.vp_skill = Utils.findRequiredViewAsType(source, R.id.vp_skill, "field 'vp_skill'", ViewPager.class);
        target.ll_point_group = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'll_point_group'", LinearLayout.class);
        // The back arrow is found as a plain View to attach the listener, then cast for the field;
        // a wrong type fails here and names 'iv_skill_back'.
        View view = Utils.findRequiredView(source, R.id.iv_skill_back, "field 'iv_skill_back' and method 'onViewClicked'");
        target.iv_skill_back = Utils.castView(view, R.id.iv_skill_back, "field 'iv_skill_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_notice_title = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tv_notice_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeActivity target = this.target;
        // The target is cleared first, so a repeated call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_skill = null;
        target.ll_point_group = null;
        target.iv_skill_back = null;
        target.tv_notice_title = null;

        // Detaching the listener drops the captured activity reference held by the view.
        backView.setOnClickListener(null);
        backView = null;
    }
}
