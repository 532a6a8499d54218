// Stand-in for an obfuscated analytics SDK (statistics are not rebuilt): initialising it does
// nothing.
package f.t.c;

import android.content.Context;

public class a {
    public static void a(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
