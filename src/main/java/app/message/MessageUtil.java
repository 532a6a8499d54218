package app.message;

import android.content.Context;
import android.widget.Toast;

public class MessageUtil {
    public static void showMessage(Context context, int duration, String text) {
        Toast.makeText(context, text, duration).show();
    }
}
