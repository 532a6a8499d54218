/*
 * Clickable text span that draws its text in a given color with an underline and, when tapped,
 * opens a page through BFYMethod.openUrl. urlType selects the page: 1 opens the user agreement and
 * any other value opens the privacy page. Clicks within 500 ms of the last accepted one are
 * dropped, and a page opens only when the context is a HomeActivity or SplashActivity.
 */
package app.privacy;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.melnelin.qcf.mjhz.activity.HomeActivity;
import com.melnelin.qcf.mjhz.activity.SplashActivity;

public class AgreementLinkSpan extends ClickableSpan {
    public Context context;
    public int color;
    public int urlType;

    public AgreementLinkSpan(Context ctx, int color, int type) {
        this.context = ctx;
        this.color = color;
        this.urlType = type;
    }

    /**
     * Starts at 0, so the first click always passes the 500 ms check.
     */
    public long lastClickTime;

    @Override
    public void onClick(@NonNull View widget) {
        // ignore repeated clicks within 500 ms
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // A context of any other type opens nothing, but the click still updates lastClickTime.
        if(this.context instanceof HomeActivity){
            BFYMethod.openUrl((HomeActivity) this.context,
                    this.urlType==1?UrlType.UrlTypeUserAgreement:UrlType.UrlTypePrivacy);
        }
        if(this.context instanceof SplashActivity){
            BFYMethod.openUrl((SplashActivity) this.context,
                    this.urlType==1? UrlType.UrlTypeUserAgreement:UrlType.UrlTypePrivacy);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(this.color);
        ds.setUnderlineText(true);
        ds.clearShadowLayer();
    }
}
