package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.activity.RecordActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.OptionSelectListener;
import app.model.SettingItem;
import app.privacy.StoragePaths;

/**
 * One row of options on the record screen: each item shows its icon (level) and its label (note,
 * or its text in StoragePaths.valueMap); an enabled item is the picked one. A tap hands the pick to
 * the listener: the note, or "" when the pick is taken back; in a multi-choice row, the list of
 * picked notes.
 */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.ViewHolder> {

    public final RecordActivity activity;
    public final List<SettingItem> items;
    public final boolean multiSelect;
    public final OptionSelectListener listener;
    /**
     * The picked notes of a multi-choice row.
     */
    public List<String> selected = new ArrayList<>();

    public OptionAdapter(RecordActivity activity, List<SettingItem> items, boolean multiSelect, OptionSelectListener listener) {
        this.activity = activity;
        this.items = items;
        this.multiSelect = multiSelect;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SettingItem item = items.get(position);
        String label = StoragePaths.valueMap.get(item.note);
        holder.iv_option.setImageResource(item.level);
        holder.tv_option.setText(label == null ? item.note : label);
        holder.itemView.setBackgroundResource(item.enabled ? R.drawable.bg_option_selected : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(items.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void pick(SettingItem item) {
        if (multiSelect) {
            item.enabled = !item.enabled;
            if (item.enabled) {
                selected.add(item.note);
            } else {
                selected.remove(item.note);
            }
            listener.onValues(selected);
        } else {
            boolean enabled = !item.enabled;
            for (SettingItem other : items) {
                other.enabled = false;
            }
            item.enabled = enabled;
            listener.onValue(enabled ? item.note : "");
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_option;
        public TextView tv_option;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_option = itemView.findViewById(R.id.iv_option);
            tv_option = itemView.findViewById(R.id.tv_option);
        }
    }
}
