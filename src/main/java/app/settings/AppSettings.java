package app.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.application.App;

import app.privacy.CloseClickListener;
import app.privacy.ContinueClickListener;
import app.privacy.LayerBindCallback;
import app.privacy.LayerBinder;
import app.privacy.PrivacyCallback;
import per.goweii.anylayer.AnyLayer;

/**
 * The app's preferences: one store, the default SharedPreferences, which the outside helpers read
 * and write too.
 */
public class AppSettings {

    /**
     * The first privacy layer, closed when the user agrees in the second one.
     */
    public static AnyLayer dialogLayer;

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }

    /**
     * The permission explanation shown before a permission is asked for.
     */
    public static AnyLayer permissionLayer;

    public static void showPermissionDialog(Activity activity, PrivacyCallback callback, LayerBindCallback bindCallback) {
        permissionLayer = AnyLayer.with(activity)
                .contentView(R.layout.dialog_permission)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .bindData(new LayerBinder(bindCallback))
                .onClick(R.id.btn_permission_continue, new ContinueClickListener(callback))
                .onClick(R.id.btn_permission_close, new CloseClickListener(callback));
        permissionLayer.show();
    }

    public static void dismissPermissionDialog() {
        if (permissionLayer != null) permissionLayer.dismiss();
    }
}
