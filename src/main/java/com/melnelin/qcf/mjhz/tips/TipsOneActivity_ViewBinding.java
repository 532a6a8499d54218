/*
 * Links TipsOneActivity to its inflated layout. The constructor finds the screen image and the
 * back button, puts the image into the activity's field and sends back clicks to onViewClicked.
 * unbind reverses both steps and may be called only once.
 */
package com.melnelin.qcf.mjhz.tips;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.qcf.mjhz.R;

public class TipsOneActivity_ViewBinding implements Unbinder {
  public TipsOneActivity target;

  public View backView;

  @UiThread
  public TipsOneActivity_ViewBinding(final TipsOneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, and the message names the field or
    // method that needed the view.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    TipsOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the check above rather than touch
    // views that are already null.
    this.target = null;

    target.iv_screen = null;

    // Removing the listener ends the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
