/*
 * Connects HomeActivity to its inflated layout. The constructor looks up every needed view by id
 * under a source view, stores it in the matching activity field, and routes clicks on seventeen of
 * them to the activity's single onViewClicked(View) handler. Views that carry a click listener are
 * also kept in this object's own fields, so unbind() can later detach those listeners as well as
 * null out the activity fields. Binding happens once per layout on the UI thread, and unbind() may
 * run only once afterwards; the state shared between the two is the target reference plus the
 * saved clickable views.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.widget.LightningView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object calls unbind() when the bound
 * views are no longer to be used.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set in the constructor and reset to null by unbind(),
   * and that null also marks the bindings as already cleared.
   */
  public HomeActivity target;

  /**
   * This field and the ones after it keep each clickable view so unbind() can remove its listener;
   * the listener captures the activity, so leaving it attached would keep the activity reachable
   * from the view.
   */
  public View viewIvHomeSlide;

  public View viewDragView;

  public View viewIvAbout;

  public View viewTvLogToday;

  public View viewBtnPeriodRemove;

  public View viewBtnPeriodGet;

  public View viewBtnPeriodToday;

  public View viewIvAdd;

  public View viewRlHomeTopMoodlist;

  public View viewIvOpenPro;

  public View viewIvHomeLock;

  public View viewIvEditPeriod;

  public View viewIvEditPeriodUnlock;

  public View viewIvFreeAd;

  public View viewIvCloseVip;

  public View viewIvAddNot;

  public View viewIvHomeShare;

  /**
   * Requires source to contain every listed id: a missing view or one of the wrong class makes the
   * lookup throw, so a layout change that drops or retypes any of these views fails here rather
   * than later at use.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, or only a listener.
    View view;
    // findRequiredView throws when the id is absent, using the quoted description in the message;
    // castView then checks the same view against ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_home_slide, "field 'iv_home_slide' and method 'onViewClicked'");
    target.iv_home_slide = Utils.castView(view, R.id.iv_home_slide, "field 'iv_home_slide'", ImageView.class);
    viewIvHomeSlide = view;
    // Every clickable view gets its own DebouncingOnClickListener, and all of them forward to the
    // same onViewClicked, which must tell views apart by their id; the debouncing drops a click
    // that arrives while an earlier debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call; they are not kept here because unbind() has no listener to remove from
    // them.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mLayout'", SlidingUpPanelLayout.class);
    view = Utils.findRequiredView(source, R.id.dragView, "field 'dragView' and method 'onViewClicked'");
    target.dragView = Utils.castView(view, R.id.dragView, "field 'dragView'", RelativeLayout.class);
    viewDragView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second CalendarView, with a different id from calendarView; both are required and each
    // goes to its own field.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.log_calendarView, "field 'mCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_about, "field 'iv_about' and method 'onViewClicked'");
    target.iv_about = Utils.castView(view, R.id.iv_about, "field 'iv_about'", ImageView.class);
    viewIvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_today, "field 'tv_log_today' and method 'onViewClicked'");
    // tv_log_today is a TextView but is clickable like the image and button views, since any View
    // can carry the listener.
    target.tv_log_today = Utils.castView(view, R.id.tv_log_today, "field 'tv_log_today'", TextView.class);
    viewTvLogToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_period_remove, "field 'btn_period_remove' and method 'onViewClicked'");
    target.btn_period_remove = Utils.castView(view, R.id.btn_period_remove, "field 'btn_period_remove'", Button.class);
    viewBtnPeriodRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_period_get, "field 'btn_period_get' and method 'onViewClicked'");
    target.btn_period_get = Utils.castView(view, R.id.btn_period_get, "field 'btn_period_get'", Button.class);
    viewBtnPeriodGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_period_today, "field 'btn_period_today' and method 'onViewClicked'");
    target.btn_period_today = Utils.castView(view, R.id.btn_period_today, "field 'btn_period_today'", Button.class);
    viewBtnPeriodToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_logs_bottom_logo = Utils.findRequiredViewAsType(source, R.id.iv_logs_bottom_logo, "field 'iv_logs_bottom_logo'", ImageView.class);
    target.tv_top_day = Utils.findRequiredViewAsType(source, R.id.tv_top_day, "field 'tv_top_day'", TextView.class);
    target.tv_top_content = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tv_top_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_top_moodlist, "field 'rl_home_top_moodlist' and method 'onViewClicked'");
    target.rl_home_top_moodlist = Utils.castView(view, R.id.rl_home_top_moodlist, "field 'rl_home_top_moodlist'", RelativeLayout.class);
    viewRlHomeTopMoodlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moodlist_recyclerview = Utils.findRequiredViewAsType(source, R.id.moodlist_recyclerview, "field 'moodlist_recyclerview'", RecyclerView.class);
    target.moodlist_second_recyclerview = Utils.findRequiredViewAsType(source, R.id.moodlist_second_recyclerview, "field 'moodlist_second_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_open_pro, "field 'iv_open_pro' and method 'onViewClicked'");
    target.iv_open_pro = Utils.castView(view, R.id.iv_open_pro, "field 'iv_open_pro'", ImageView.class);
    viewIvOpenPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_calendar_month = Utils.findRequiredViewAsType(source, R.id.ll_calendar_month, "field 'll_calendar_month'", LinearLayout.class);
    target.ll_calendar_week = Utils.findRequiredViewAsType(source, R.id.ll_calendar_week, "field 'll_calendar_week'", LinearLayout.class);
    // rl_home_bg is bound as an ImageView, so the view with this id must be an ImageView or a
    // subclass, or the cast check throws.
    target.rl_home_bg = Utils.findRequiredViewAsType(source, R.id.rl_home_bg, "field 'rl_home_bg'", ImageView.class);
    target.tv_pregnancy = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy, "field 'tv_pregnancy'", TextView.class);
    target.tv_home_lock = Utils.findRequiredViewAsType(source, R.id.tv_home_lock, "field 'tv_home_lock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_lock, "field 'iv_home_lock' and method 'onViewClicked'");
    target.iv_home_lock = Utils.castView(view, R.id.iv_home_lock, "field 'iv_home_lock'", ImageView.class);
    viewIvHomeLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_period, "field 'iv_edit_period' and method 'onViewClicked'");
    target.iv_edit_period = Utils.castView(view, R.id.iv_edit_period, "field 'iv_edit_period'", ImageView.class);
    viewIvEditPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_period_unlock, "field 'iv_edit_period_unlock' and method 'onViewClicked'");
    target.iv_edit_period_unlock = Utils.castView(view, R.id.iv_edit_period_unlock, "field 'iv_edit_period_unlock'", ImageView.class);
    viewIvEditPeriodUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.csl_home_center = Utils.findRequiredViewAsType(source, R.id.csl_home_center, "field 'csl_home_center'", ConstraintLayout.class);
    target.tv_home_day = Utils.findRequiredViewAsType(source, R.id.tv_home_day, "field 'tv_home_day'", TextView.class);
    target.csl_home_lock = Utils.findRequiredViewAsType(source, R.id.csl_home_lock, "field 'csl_home_lock'", ConstraintLayout.class);
    target.csl_home_unlock = Utils.findRequiredViewAsType(source, R.id.csl_home_unlock, "field 'csl_home_unlock'", ConstraintLayout.class);
    target.tv_no_record = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tv_no_record'", TextView.class);
    target.rl_home_add = Utils.findRequiredViewAsType(source, R.id.rl_home_add, "field 'rl_home_add'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_free_ad, "field 'iv_free_ad' and method 'onViewClicked'");
    target.iv_free_ad = Utils.castView(view, R.id.iv_free_ad, "field 'iv_free_ad'", ImageView.class);
    viewIvFreeAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // LightningView comes from the app's own widget package; the check only needs the view to be
    // that class or a subclass.
    target.lv_light = Utils.findRequiredViewAsType(source, R.id.lv_light, "field 'lv_light'", LightningView.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.tv_main_tip = Utils.findRequiredViewAsType(source, R.id.tv_main_tip, "field 'tv_main_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_vip, "field 'iv_close_vip' and method 'onViewClicked'");
    target.iv_close_vip = Utils.castView(view, R.id.iv_close_vip, "field 'iv_close_vip'", ImageView.class);
    viewIvCloseVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", TextView.class);
    // iv_add_not and iv_home_share get a click listener but no activity field, so the activity can
    // reach them only through its click handler's View argument.
    view = Utils.findRequiredView(source, R.id.iv_add_not, "method 'onViewClicked'");
    viewIvAddNot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_share, "method 'onViewClicked'");
    viewIvHomeShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings in two passes: first every activity field set in the constructor is
   * nulled, then each saved clickable view loses its listener and this object's reference to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a throw partway through still leaves this binding
    // marked as cleared.
    this.target = null;

    // This list mirrors the assignments in the constructor; a field added there must be added here
    // too, or the activity keeps a reference to a view from the discarded layout.
    target.iv_home_slide = null;
    target.calendarView = null;
    target.mLayout = null;
    target.dragView = null;
    target.mCalendarView = null;
    target.iv_about = null;
    target.tv_log_today = null;
    target.btn_period_remove = null;
    target.btn_period_get = null;
    target.btn_period_today = null;
    target.iv_add = null;
    target.iv_logs_bottom_logo = null;
    target.tv_top_day = null;
    target.tv_top_content = null;
    target.rl_home_top_moodlist = null;
    target.moodlist_recyclerview = null;
    target.moodlist_second_recyclerview = null;
    target.iv_open_pro = null;
    target.ll_calendar_month = null;
    target.ll_calendar_week = null;
    target.rl_home_bg = null;
    target.tv_pregnancy = null;
    target.tv_home_lock = null;
    target.iv_home_lock = null;
    target.iv_edit_period = null;
    target.iv_edit_period_unlock = null;
    target.csl_home_center = null;
    target.tv_home_day = null;
    target.csl_home_lock = null;
    target.csl_home_unlock = null;
    target.tv_no_record = null;
    target.rl_home_add = null;
    target.iv_free_ad = null;
    target.lv_light = null;
    target.cl_show_ad_over_tips = null;
    target.ll_tips = null;
    target.iv_tips = null;
    target.tv_main_tip = null;
    target.iv_close_vip = null;
    target.red_point = null;

    // Each saved view's listener is set to null before the field is dropped; none of these fields
    // is null between construction and the first unbind(), since the constructor assigns every
    // one.
    viewIvHomeSlide.setOnClickListener(null);
    viewIvHomeSlide = null;
    viewDragView.setOnClickListener(null);
    viewDragView = null;
    viewIvAbout.setOnClickListener(null);
    viewIvAbout = null;
    viewTvLogToday.setOnClickListener(null);
    viewTvLogToday = null;
    viewBtnPeriodRemove.setOnClickListener(null);
    viewBtnPeriodRemove = null;
    viewBtnPeriodGet.setOnClickListener(null);
    viewBtnPeriodGet = null;
    viewBtnPeriodToday.setOnClickListener(null);
    viewBtnPeriodToday = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewRlHomeTopMoodlist.setOnClickListener(null);
    viewRlHomeTopMoodlist = null;
    viewIvOpenPro.setOnClickListener(null);
    viewIvOpenPro = null;
    viewIvHomeLock.setOnClickListener(null);
    viewIvHomeLock = null;
    viewIvEditPeriod.setOnClickListener(null);
    viewIvEditPeriod = null;
    viewIvEditPeriodUnlock.setOnClickListener(null);
    viewIvEditPeriodUnlock = null;
    viewIvFreeAd.setOnClickListener(null);
    viewIvFreeAd = null;
    viewIvCloseVip.setOnClickListener(null);
    viewIvCloseVip = null;
    // The two listener-only views are detached here even though they have no activity field to
    // clear.
    viewIvAddNot.setOnClickListener(null);
    viewIvAddNot = null;
    viewIvHomeShare.setOnClickListener(null);
    viewIvHomeShare = null;
  }
}
