package com.melnelin.qcf.mjhz.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

import app.layer.WeakViewRef;
import me.imid.swipebacklayout.lib.SwipeBackLayout;
import per.goweii.anylayer.AnyLayer;

/**
 * Base of every screen: sets the layout from getLayoutId(), binds the views, creates the
 * presenter and calls initView, initData and initAnylayerShow in that order.
 */
public abstract class BaseActivity<P extends WeakViewRef> extends Activity {

    public P presenter;
    public ImmersionBar mImmersionBar;
    public AnyLayer proVipLayer;
    public SwipeBackLayout swipeBackLayout = new SwipeBackLayout();
    public Unbinder unbinder;
    public static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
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
        params.height = ImmersionBar.getStatusBarHeight(this);
        view.setLayoutParams(params);
    }

    public void adaptScreenView(ImageView view) {
        adaptNotch(view);
    }

    public void addScaleTouch(ImageView view) {
        addScaleTouch2(view);
    }

    /**
     * Shrinks the view a little while it is pressed; the click itself goes on as usual.
     */
    public void addScaleTouch2(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }
}
