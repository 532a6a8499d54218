package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.application.App;

import app.privacy.AgreementLinkSpan;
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

    /**
     * The text as a link: type 1 opens the user agreement, type 2 the privacy policy.
     */
    public static CharSequence buildLinkText(Context context, String text, int type) {
        SpannableString link = new SpannableString(text);
        link.setSpan(new AgreementLinkSpan(context, ContextCompat.getColor(context, R.color.date_red), type), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return link;
    }

    /**
     * Fills the second consent dialog: without the agreement and the policy the app cannot go on.
     */
    public static void bindTips(Context context, AnyLayer layer) {
        SpannableStringBuilder sb = new SpannableStringBuilder("您需要同意");
        sb.append(buildLinkText(context, "《用户协议》", 1));
        sb.append("");
        sb.append(buildLinkText(context, "", 2));
        sb.append("才能继续使用我们的产品及服务。若仍不同意，应用将退出。");
        TextView tvContent = layer.getView(R.id.tvContent);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(sb);
    }
}
