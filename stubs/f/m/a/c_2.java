// Stand-in for an obfuscated web-container library (the shape of AgentWeb): it hosts a plain
// WebView in the builder's parent, hands it the chrome client and shows the error layout when the
// main page fails to load.
package f.m.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class c_2 {
    public final b builder;
    public final WebView webView;
    public View errorView;

    public c_2(b builder, Object unused) {
        this.builder = builder;
        webView = new WebView(builder.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        if (builder.i != null) webView.setWebChromeClient(builder.i);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) showError();
            }
        });
    }

    public static b a(Activity activity) {
        b builder = new b();
        builder.activity = activity;
        return builder;
    }

    public static void a(c_2 web, String url) {
        web.webView.loadUrl(url);
    }

    /** Steps back in the page history; false when there is none. */
    public boolean a() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public Object g() {
        d0 d = new d0();
        d.k = webView;
        return d;
    }

    public Object h() {
        e0 e = new e0();
        e.a = webView;
        return e;
    }

    void showError() {
        if (builder.B == 0 || errorView != null) return;
        errorView = LayoutInflater.from(builder.activity).inflate(builder.B, builder.b, false);
        webView.setVisibility(View.GONE);
        builder.b.addView(errorView, builder.g);
    }

    public static class b {
        public Activity activity;
        public ViewGroup b;
        public ViewGroup.LayoutParams g;
        public boolean f_3;
        public d1 i;
        public int B;
        public int C;
        public e_2 q;
        public b0.c_2 w;
        public boolean x;
        public int D;
    }

    public enum e_2 { STRICT_CHECK }

    /** Puts the built web view into its parent. */
    public static class d_2 {
        public final c_2 web;
        public boolean b;
        public c_2 a_4;

        public d_2(c_2 web) {
            this.web = web;
        }

        public d_2 a() {
            if (!b) {
                web.builder.b.addView(web.webView, web.builder.g);
                a_4 = web;
                b = true;
            }
            return this;
        }
    }
}
