package app.adapter;

import com.melnelin.qcf.mjhz.activity.RecordActivity;

import java.util.List;

import app.callback.OptionSelectListener;
import app.model.SettingItem;

/**
 * The medicine row of the record screen: options as in OptionAdapter.
 */
public class MedicineAdapter extends OptionAdapter {

    public MedicineAdapter(RecordActivity activity, List<SettingItem> items, boolean multiSelect, OptionSelectListener listener) {
        super(activity, items, multiSelect, listener);
    }
}
