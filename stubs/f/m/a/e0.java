// Stand-in for an obfuscated web-container library: holds the WebView for its lifecycle calls.
package f.m.a;

import android.webkit.WebView;

public class e0 {
    public WebView a;
}
