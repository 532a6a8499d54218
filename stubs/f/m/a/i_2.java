// Stand-in for an obfuscated web-container library: releases a WebView.
package f.m.a;

import android.view.ViewGroup;
import android.webkit.WebView;

public class i_2 {
    public static void a(WebView webView) {
        if (webView == null) return;
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }
}
