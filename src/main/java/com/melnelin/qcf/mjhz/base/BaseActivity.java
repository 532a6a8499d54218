/*
 * Shared base for screens. It holds the presenter, the status-bar helper, the pro-offer layer and
 * the view binding, and it offers helpers for notch padding, press scaling and a process-wide
 * double-click guard. Subclasses supply getLayoutId and override whichever init hooks they need;
 * onDestroy releases the binding.
 */
package com.melnelin.qcf.mjhz.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.melnelin.qcf.mjhz.R;

import app.layer.BottomSlideAnim;
import app.layer.PriceLayerBinder;
import app.layer.WeakViewRef;
import me.imid.swipebacklayout.lib.SwipeBackLayout;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Base of every screen: sets the layout from getLayoutId(), binds the views, creates the
 * presenter and calls initView, initData and initAnylayerShow in that order.
 */
public abstract class BaseActivity<P extends WeakViewRef> extends Activity {

    /**
     * Null unless a subclass overrides createPresenter.
     */
    public P presenter;
    public ImmersionBar mImmersionBar;
    public AnyLayer proVipLayer;
    public SwipeBackLayout swipeBackLayout = new SwipeBackLayout();
    public Unbinder unbinder;
    /**
     * This field is static, so every screen shares it: a tap on one screen counts toward a fast
     * click on the next.
     */
    public static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the lookups need the inflated views.
        unbinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        // The presenter is created after binding and before initView, so initView and initData can
        // use both the views and the presenter.
        presenter = createPresenter();
        initView(savedInstanceState);
        initData(savedInstanceState);
        initAnylayerShow();
    }

    public abstract int getLayoutId();

    public P createPresenter() {
        return null;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initAnylayerShow() {
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * True when the previous click came less than 500 ms ago.
     */
    public static boolean isFastClick() {
        // uptimeMillis does not count deep sleep. The timestamp updates even when a click is
        // judged fast, so taps 400 ms apart stay fast indefinitely: a tap at 1000 then 1400 gives
        // true, and a tap at 2000 gives 600 ≥ 500, so false.
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * Gives the top spacer view the status bar's height, so the content starts below the notch.
     */
    public void adaptNotch(ImageView view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // This requires the view to already have LayoutParams, which it has once it is inflated
        // inside a parent.
        params.height = ImmersionBar.getStatusBarHeight(this);
        view.setLayoutParams(params);
    }

    /**
     * Alias of adaptNotch.
     */
    public void adaptScreenView(ImageView view) {
        adaptNotch(view);
    }

    /**
     * Alias of addPressScale.
     */
    public void addScaleTouch(ImageView view) {
        addPressScale(view);
    }

    /**
     * Shrinks the view a little while it is pressed; the click itself goes on as usual.
     */
    public void addPressScale(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Scale to 90% over 100 ms; ACTION_UP and ACTION_CANCEL restore it, so a drag off
                // the view also springs back.
                v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // gets it.
            return false;
        });
    }

    /**
     * The pro offer sliding up from the bottom: its price, a pay and a restore button, both handed
     * to the given listener.
     */
    public void showProVipLayer(LayerManager.OnLayerClickListener listener) {
        // Each call builds and stores a new layer. The pay and restore clicks go to the caller's
        // listener, while iv_pro_close only dismisses.
        proVipLayer = AnyLayer.with(this)
                .contentView(R.layout.layout_pro_vip)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.update_bg))
                .gravity(Gravity.BOTTOM)
                .contentAnim(new BottomSlideAnim(this))
                .bindData(new PriceLayerBinder(this))
                .onClick(R.id.btn_pro_pay, listener)
                .onClick(R.id.tv_pro_restore, listener)
                .onClickToDismiss(R.id.iv_pro_close);
        proVipLayer.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before binding ran; the binding's unbind
        // throws if it is called twice.
        if (unbinder != null) unbinder.unbind();
    }
}
