/*
 * Loads a stored web address into an embedded web container and keeps that container in step with
 * the activity lifecycle. initView reads the address under the key "myUrl" and closes the screen
 * at once if it is empty. Otherwise it fills in a c_2 builder, prepares it, loads the address and
 * keeps the result in agentWeb. The chrome client toggles the loading hint and shows the page
 * title. onPause, onResume and onDestroy each reach the underlying web view through agentWeb.h()
 * cast to e0; each one guards on agentWeb being non-null.
 */
package com.melnelin.qcf.mjhz.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;

import f.i.a.j_2;
import f.m.a.b0;
import f.m.a.c_2;
import f.m.a.d0;
import f.m.a.d1;
import f.m.a.e0;
import f.m.a.i_2;

public class UrlActivity extends BaseActivity {

    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.ll_web)
    public LinearLayout ll_web;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_web_title)
    public TextView tv_web_title;
    @BindView(R.id.iv_finish)
    public ImageView iv_finish;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;

    /**
     * Stays null when initView finishes early on an empty address; the lifecycle methods test for
     * that null.
     */
    public c_2 agentWeb;
    /**
     * Passed to the builder as field i, so the web container reports page progress and titles
     * through these overrides.
     */
    public d1 webChromeClient = new d1() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // For example, progress 45 shows tv_tips and progress 70 or more hides it. INVISIBLE
            // keeps the hint's space in the layout.
            if (newProgress >= 70) {
                // The views may already be unbound when a late callback arrives, hence the null
                // checks in both branches.
                if (tv_tips == null) return;
                tv_tips.setVisibility(View.INVISIBLE);
            } else {
                if (tv_tips == null) return;
                tv_tips.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Shows the page's title in the header as soon as the web view reports it.
            if (tv_web_title != null) tv_web_title.setText(title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adaptNotch(iv_notch);
        // An empty result means nothing is stored, so the screen closes before any web setup takes
        // place.
        final String url = j_2.b("myUrl", "");
        if (url.equals("")) {
            finish();
            return;
        }
        // configure the web container inside ll_web, then load the stored url
        c_2.b builder = c_2.a(UrlActivity.this);
        // These match-parent params go into builder field g, so the container fills ll_web.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        builder.b = ll_web;
        builder.g = params;
        builder.f_3 = true;
        builder.i = webChromeClient;
        builder.B = R.layout.layout_web_error;
        builder.C = -1;
        builder.q = c_2.e_2.STRICT_CHECK;
        builder.w = b0.c_2.ASK;
        builder.x = true;
        // Field b was just set to ll_web, so this throws only when D is 1 and ll_web was never
        // bound.
        if (builder.D == 1 && builder.b == null) {
            throw new NullPointerException("ViewGroup is null,Please check your parameters .");
        }
        c_2.d_2 prepared = new c_2.d_2(new c_2(builder, null));
        // a() is called a second time only when flag b is still false after the first call.
        prepared.a();
        if (!prepared.b) {
            prepared.a();
        }
        c_2 web = prepared.a_4;
        // Loads the stored address into the prepared container, which is then kept for the click
        // handlers and lifecycle methods.
        c_2.a(web, url);
        agentWeb = web;
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back in the page history while the web view has any; otherwise the close
                // button leaves the screen.
                if (((d0) agentWeb.g()).k.canGoBack())
                    agentWeb.a();
                else
                    finish();
            }
        });
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are resumed before teardown because pauseTimers in onPause applies to every
        // WebView in the process, not only this one.
        if (agentWeb != null && agentWeb.h() != null) {
            e0 impl = (e0) agentWeb.h();
            if (impl.a != null)
                impl.a.resumeTimers();
            i_2.a(impl.a);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (agentWeb != null) {
            e0 impl = (e0) agentWeb.h();
            if (impl.a != null) {
                // WebView.onPause and onResume exist only from API 11, so older devices get just
                // the timer calls.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    impl.a.onPause();
                }
                impl.a.pauseTimers();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) {
            e0 impl = (e0) agentWeb.h();
            if (impl.a != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    impl.a.onResume();
                }
                impl.a.resumeTimers();
            }
        }
    }

}
