package app.tracker.core.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.activity.HomeActivity;

import app.model.DayRecord;
import app.privacy.StoragePaths;

import java.util.List;

/**
 * The day's record in the add-symptoms dialog: per item its icon (score) and its value (label),
 * shown through StoragePaths.valueMap, or the note itself (count 2). An item with label "" and
 * count 1 is an empty spacer row.
 */
public class SymptomAdapter extends RecyclerView.Adapter<SymptomAdapter.Holder> {

    public final HomeActivity activity;
    public final List<DayRecord> list;

    public SymptomAdapter(HomeActivity activity, List<DayRecord> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_symptom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DayRecord record = list.get(position);
        boolean spacer = "".equals(record.label) && record.count == 1;
        holder.icon.setVisibility(spacer ? View.INVISIBLE : View.VISIBLE);
        holder.icon.setImageResource(record.score);
        String value = StoragePaths.valueMap.get(record.label);
        holder.text.setText(record.count == 2 || value == null ? record.label : value);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_symptom);
            text = itemView.findViewById(R.id.tv_symptom);
        }
    }
}
