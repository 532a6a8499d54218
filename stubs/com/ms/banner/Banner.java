// Stand-in for the Banner library's carousel (com.ms.banner, not served by a registry here; its
// setter names are obfuscated in the app): a(pages, holder) sets the pages, a(int) the first page
// shown, b() starts it; the pages then turn every few seconds.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private List<?> pages = new ArrayList<>();
    private BannerViewHolder holder;
    private int current;
    private final Runnable turn = () -> show(current + 1);

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner a(List<?> pages, BannerViewHolder holder) {
        this.pages = pages == null ? new ArrayList<>() : pages;
        this.holder = holder;
        return this;
    }

    public Banner a(int page) {
        current = page;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void b() {
        removeAllViews();
        for (int i = 0; i < pages.size(); i++) addView(holder.createView(getContext(), i, pages.get(i)));
        show(current);
    }

    private void show(int page) {
        removeCallbacks(turn);
        if (getChildCount() == 0) return;
        current = page % getChildCount();
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
        if (getChildCount() > 1) postDelayed(turn, DELAY);
    }
}
