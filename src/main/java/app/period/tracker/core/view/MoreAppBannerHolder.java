package app.period.tracker.core.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;

/**
 * One page of the more-apps banner: the app's picture, filling the banner.
 */
public class MoreAppBannerHolder implements BannerViewHolder<String> {

    @Override
    public View createView(Context context, int position, String data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageURI(Uri.parse(data));
        return imageView;
    }
}
