package app.period.tracker.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.activity.HomeActivity;

import app.callback.ActionCallback;
import app.model.DayRecord;

import java.util.List;

/**
 * A row of the day's record icons (each item's count is its icon); a tap on one calls back.
 */
public class MoodAdapter extends RecyclerView.Adapter<MoodAdapter.Holder> {

    public final HomeActivity activity;
    public final List<DayRecord> list;
    public final ActionCallback callback;

    public MoodAdapter(HomeActivity activity, List<DayRecord> list, ActionCallback callback) {
        this.activity = activity;
        this.list = list;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_mood, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.icon.setImageResource(list.get(position).count);
        holder.itemView.setOnClickListener(v -> callback.onComplete());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_mood);
        }
    }
}
