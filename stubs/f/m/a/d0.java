// Stand-in for an obfuscated web-container library: holds the page's WebView.
package f.m.a;

import android.webkit.WebView;

public class d0 {
    public WebView k;
}
