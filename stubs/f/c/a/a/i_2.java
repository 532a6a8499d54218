// Stand-in for an obfuscated utility library's toast helper (the shape of a ToastUtils).
package f.c.a.a;

import android.app.ActivityThread;
import android.widget.Toast;

public class i_2 {
    public static void b(String text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
