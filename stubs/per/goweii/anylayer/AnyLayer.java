// Stand-in for AnyLayer 2.x (per.goweii.anylayer), not served by a registry here: a layer laid
// over the activity's window, with a backdrop colour, a content layout at a gravity, click
// bindings, data binders, the back key and in/out animations.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects its settings through chained setters; show() then wraps the inflated layout in a
 * full-window FrameLayout on the decor view, binds the recorded clicks, runs each data binder and
 * posts the in-animation. The showing flag makes a repeated show() or dismiss() do nothing, and
 * getView gives null before the first show(). dismiss() removes the container only once its
 * out-animation ends.
 */
public class AnyLayer {
    private final Activity activity;
    private int layoutId;
    private int backgroundColor;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private int gravity = Gravity.CENTER;
    private long animDuration = 300;
    private LayerManager.IAnim contentAnim;
    private final List<LayerManager.IDataBinder> binders = new ArrayList<>();
    private final List<Object[]> clicks = new ArrayList<>();
    private FrameLayout container;
    private View content;
    private boolean showing;

    private AnyLayer(Context context) {
        this.activity = (Activity) context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        this.backgroundColor = color;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer defaultContentAnimDuration(long duration) {
        this.animDuration = duration;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        this.contentAnim = anim;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        binders.add(binder);
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.add(new Object[]{viewId, listener, false});
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.add(new Object[]{viewId, listener, true});
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId, int... viewIds) {
        return onClickToDismiss(null, viewId, viewIds);
    }

    public AnyLayer onClickToDismiss(LayerManager.OnLayerClickListener listener, int viewId, int... viewIds) {
        clicks.add(new Object[]{viewId, listener, true});
        for (int id : viewIds) clicks.add(new Object[]{id, listener, true});
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    public void show() {
        if (showing) return;
        showing = true;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        container = new FrameLayout(activity);
        container.setBackgroundColor(backgroundColor);
        container.setClickable(true);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) dismiss();
            return true;
        });
        content = LayoutInflater.from(activity).inflate(layoutId, container, false);
        content.setClickable(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        container.addView(content, params);
        for (Object[] click : clicks) bindClick((Integer) click[0], (LayerManager.OnLayerClickListener) click[1], (Boolean) click[2]);
        decor.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();
        for (LayerManager.IDataBinder binder : binders) binder.bind(this);
        container.post(() -> start(inAnim(), null));
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        final FrameLayout old = container;
        start(outAnim(), () -> {
            if (old.getParent() != null) ((ViewGroup) old.getParent()).removeView(old);
        });
    }

    private void bindClick(int viewId, LayerManager.OnLayerClickListener listener, boolean dismiss) {
        View view = content.findViewById(viewId);
        if (view == null) return;
        view.setOnClickListener(v -> {
            if (dismiss) dismiss();
            if (listener != null) listener.onClick(this, v);
        });
    }

    private Animator inAnim() {
        return contentAnim != null ? contentAnim.inAnim(content) : AnimHelper.createAlphaInAnim(content);
    }

    private Animator outAnim() {
        return contentAnim != null ? contentAnim.outAnim(content) : AnimHelper.createAlphaOutAnim(content);
    }

    private void start(Animator animator, Runnable end) {
        if (animator == null) {
            if (end != null) end.run();
            return;
        }
        if (contentAnim == null) animator.setDuration(animDuration);
        if (end != null) animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end.run();
            }
        });
        animator.start();
    }
}
