/*
 * Links TipsFourActivity to its inflated layout. The constructor finds the screen image and the
 * back button, stores the image in the activity's field and routes back clicks to onViewClicked.
 * unbind undoes both steps and may run only once.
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

public class TipsFourActivity_ViewBinding implements Unbinder {
  public TipsFourActivity target;

  public View backView;

  @UiThread
  public TipsFourActivity_ViewBinding(final TipsFourActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing from source, and the message names the field or
    // method that needed it.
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
    TipsFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails on the check above instead of reaching the
    // already cleared views.
    this.target = null;

    target.iv_screen = null;

    // Dropping the listener releases the anonymous listener's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
