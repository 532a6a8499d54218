/*
 * Links TipsThreeActivity to its inflated layout. The constructor locates the screen image and the
 * back button, assigns the image to the activity's field and forwards back clicks to
 * onViewClicked. unbind undoes both of these steps and may run just once.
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

public class TipsThreeActivity_ViewBinding implements Unbinder {
  public TipsThreeActivity target;

  public View backView;

  @UiThread
  public TipsThreeActivity_ViewBinding(final TipsThreeActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if source has no view with the id, and the message names the field or
    // method that required it.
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
    TipsThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, calling unbind twice fails on the check above instead of
    // reaching views that are already cleared.
    this.target = null;

    target.iv_screen = null;

    // Clearing the listener frees the activity from the anonymous listener that refers to it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
