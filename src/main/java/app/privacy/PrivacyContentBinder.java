/*
 * Fills the privacy layer's content TextView when AnyLayer binds it. It builds styled text from
 * the app name, fixed prose and two segments made by AppSettings.buildLinkText, then makes spans
 * in that text respond to taps. It also stores the bound layer in AppSettings.dialogLayer, so code
 * elsewhere can reach the layer.
 */
package app.privacy;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.melnelin.qcf.mjhz.R;

import app.info.AppInfo;
import app.settings.AppSettings;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public final class PrivacyContentBinder implements LayerManager.IDataBinder {

    public final Context context;

    public PrivacyContentBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bind(AnyLayer anyLayer) {
        // Stored first, so the layer is recorded even if a later step throws.
        AppSettings.dialogLayer = anyLayer;
        String productName = AppInfo.getAppName();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("");
        sb.append(productName);
        sb.append("!\n\u4e3a\u4e86\u66f4\u597d\u7684\u4fdd\u62a4\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u5b89\u5168\uff0c\u5e0c\u671b\u60a8\u4ed4\u7ec6\u9605\u8bfb");
        // type 1 opens the user agreement, type 2 the privacy policy
        sb.append(AppSettings.buildLinkText(this.context, "\u300a\u7528\u6237\u534f\u8bae\u300b", 1));
        sb.append("");
        sb.append(AppSettings.buildLinkText(this.context, "", 2));
        sb.append("\u3002\u5982\u60a8\u540c\u610f\u9690\u79c1\u653f\u7b56\u548c\u7528\u6237\u670d\u52a1\u534f\u8bae\uff0c\u8bf7\u70b9\u51fb\"\u540c\u610f\u5e76\u7ee7\u7eed\"\u5e76\u5f00\u59cb\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u53ca\u670d\u52a1\u3002\u82e5\u70b9\u51fb\"\u4e0d\u540c\u610f\"\uff0c\u5219\u76f8\u5173\u670d\u52a1\u4e0d\u53ef\u7528\u3002");
        TextView tvContent = anyLayer.getView(R.id.tvContent);
        // LinkMovementMethod routes taps on the TextView to its clickable spans; without it, link
        // segments show but do not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a colored box from flashing over a span while it is
        // pressed.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(sb);
    }

}
