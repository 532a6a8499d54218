/*
 * Links TipsTwoActivity to its inflated layout. The constructor finds the screen image and the
 * back button, writes the image into the activity's field and passes back clicks on to
 * onViewClicked. unbind reverses both steps and is allowed only once.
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

public class TipsTwoActivity_ViewBinding implements Unbinder {
  public TipsTwoActivity target;

  public View backView;

  @UiThread
  public TipsTwoActivity_ViewBinding(final TipsTwoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes these lookups throw, with a message naming the field or method that
    // needed the view.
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
    TipsTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind stop at the check above rather than work on
    // views that are already cleared.
    this.target = null;

    target.iv_screen = null;

    // Detaching the listener removes the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
