/*
 * Looks up the settings screen's views in a given root view, stores them in the activity's fields
 * and sends taps on nine of them to the activity's single onViewClicked handler. The constructor
 * does all lookups and listener wiring at once, keeping each clickable view in a field of its own.
 * unbind reverses this: it clears the activity's view fields, detaches every listener it set and
 * drops its own references. The constructor must run before unbind, and unbind may run only once.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.qcf.mjhz.R;
import com.ms.banner.Banner;
import com.suke.widget.SwitchButton;

/**
 * Holds the activity it filled in plus one reference per clickable view, so unbind can reach each
 * view again without a new lookup.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  public SettingActivity target;

  /**
   * This and the eight View fields below exist only so unbind can remove the click listeners;
   * views that get no listener have no field here.
   */
  public View viewIvMoreAppClose;

  public View viewRlSettingMore;

  public View viewCslSettingPro;

  public View viewRlSettingMyStatus;

  public View viewRlSettingPwd;

  public View viewRlSettingFeedback;

  public View viewRlSettingScore;

  public View viewRlSettingShare;

  public View viewRlSettingInvited;

  public View viewStatusBack;

  /**
   * Every id looked up here must exist in source with the expected type, or the lookup throws
   * IllegalStateException and binding stops part way through.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the id is missing or the
    // view is not a TextView.
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", TextView.class);
    target.iv_more_app_ad = Utils.findRequiredViewAsType(source, R.id.iv_more_app_ad, "field 'iv_more_app_ad'", ImageView.class);
    View view;
    // The view is found and cast in two steps because the same object is needed twice: once as the
    // typed field and once, as a plain View, for the listener.
    view = Utils.findRequiredView(source, R.id.iv_more_app_close, "field 'iv_more_app_close' and method 'onViewClicked'");
    target.iv_more_app_close = Utils.castView(view, R.id.iv_more_app_close, "field 'iv_more_app_close'", ImageView.class);
    viewIvMoreAppClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call this same method with the tapped view, so onViewClicked has to
        // tell the sources apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // The id is rl_setting_more but the activity field it fills is rly_moreapp.
    view = Utils.findRequiredView(source, R.id.rl_setting_more, "field 'rly_moreapp' and method 'onViewClicked'");
    target.rly_moreapp = Utils.castView(view, R.id.rl_setting_more, "field 'rly_moreapp'", ConstraintLayout.class);
    viewRlSettingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_setting_pro, "field 'csl_setting_pro' and method 'onViewClicked'");
    target.csl_setting_pro = Utils.castView(view, R.id.csl_setting_pro, "field 'csl_setting_pro'", ConstraintLayout.class);
    viewCslSettingPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner_more = Utils.findRequiredViewAsType(source, R.id.banner_more, "field 'banner_more'", Banner.class);
    target.switch_reminder = Utils.findRequiredViewAsType(source, R.id.switch_reminder, "field 'switch_reminder'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_my_status, "field 'rl_setting_my_status' and method 'onViewClicked'");
    target.rl_setting_my_status = Utils.castView(view, R.id.rl_setting_my_status, "field 'rl_setting_my_status'", RelativeLayout.class);
    viewRlSettingMyStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_pwd, "field 'rl_setting_pwd' and method 'onViewClicked'");
    target.rl_setting_pwd = Utils.castView(view, R.id.rl_setting_pwd, "field 'rl_setting_pwd'", RelativeLayout.class);
    viewRlSettingPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_feedback, "field 'rl_setting_feedback' and method 'onViewClicked'");
    target.rl_setting_feedback = Utils.castView(view, R.id.rl_setting_feedback, "field 'rl_setting_feedback'", RelativeLayout.class);
    viewRlSettingFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_score, "field 'rl_setting_score' and method 'onViewClicked'");
    target.rl_setting_score = Utils.castView(view, R.id.rl_setting_score, "field 'rl_setting_score'", RelativeLayout.class);
    viewRlSettingScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_share, "field 'rl_setting_share' and method 'onViewClicked'");
    target.rl_setting_share = Utils.castView(view, R.id.rl_setting_share, "field 'rl_setting_share'", RelativeLayout.class);
    viewRlSettingShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_invited, "field 'rl_setting_invited' and method 'onViewClicked'");
    // Unlike the RelativeLayout rows above, this row must be a ConstraintLayout in the layout, or
    // castView throws.
    target.rl_setting_invited = Utils.castView(view, R.id.rl_setting_invited, "field 'rl_setting_invited'", ConstraintLayout.class);
    viewRlSettingInvited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This back view gets a click listener but no activity field, so only the listener is removed
    // for it in unbind.
    view = Utils.findRequiredView(source, R.id.iv_status_back, "method 'onViewClicked'");
    viewStatusBack = view;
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
    // A local copy is taken so the field can be cleared first while the old activity is still
    // reachable to null its views.
    SettingActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here instead of hitting null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to any of the views bound by the
    // constructor.
    target.red_point = null;
    target.iv_more_app_ad = null;
    target.iv_more_app_close = null;
    target.rly_moreapp = null;
    target.csl_setting_pro = null;
    target.banner_more = null;
    target.switch_reminder = null;
    target.rl_setting_my_status = null;
    target.rl_setting_pwd = null;
    target.rl_setting_feedback = null;
    target.rl_setting_score = null;
    target.rl_setting_share = null;
    target.rl_setting_invited = null;

    // Each anonymous listener captured the activity, so detaching them breaks the link from the
    // views back to the activity.
    viewIvMoreAppClose.setOnClickListener(null);
    viewIvMoreAppClose = null;
    viewRlSettingMore.setOnClickListener(null);
    viewRlSettingMore = null;
    viewCslSettingPro.setOnClickListener(null);
    viewCslSettingPro = null;
    viewRlSettingMyStatus.setOnClickListener(null);
    viewRlSettingMyStatus = null;
    viewRlSettingPwd.setOnClickListener(null);
    viewRlSettingPwd = null;
    viewRlSettingFeedback.setOnClickListener(null);
    viewRlSettingFeedback = null;
    viewRlSettingScore.setOnClickListener(null);
    viewRlSettingScore = null;
    viewRlSettingShare.setOnClickListener(null);
    viewRlSettingShare = null;
    viewRlSettingInvited.setOnClickListener(null);
    viewRlSettingInvited = null;
    viewStatusBack.setOnClickListener(null);
    viewStatusBack = null;
  }
}
