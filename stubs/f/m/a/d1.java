// Stand-in for an obfuscated web-container library: its chrome client.
package f.m.a;

import android.webkit.WebChromeClient;

public class d1 extends WebChromeClient {
}
