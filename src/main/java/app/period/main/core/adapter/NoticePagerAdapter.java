package app.period.main.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.activity.NoticeActivity;

import app.model.ItemInfo;

import java.util.List;

/**
 * One page per notice: its picture, title and text.
 */
public class NoticePagerAdapter extends PagerAdapter {

    public final List<ItemInfo> items;
    public final NoticeActivity activity;

    public NoticePagerAdapter(List<ItemInfo> items, NoticeActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ItemInfo item = items.get(position);
        View page = LayoutInflater.from(activity).inflate(R.layout.item_notice, container, false);
        ((ImageView) page.findViewById(R.id.iv_notice)).setImageResource(item.imageResId);
        ((TextView) page.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) page.findViewById(R.id.tv_content)).setText(item.content);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
