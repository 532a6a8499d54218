package app.adapter;

import com.melnelin.qcf.mjhz.activity.RecordActivity;

import java.util.List;

import app.callback.ValueCallback2;
import app.model.SettingItem;

/**
 * The medicine row of the record screen: options as in OptionAdapter.
 */
public class MedicineAdapter extends OptionAdapter {

    public MedicineAdapter(RecordActivity activity, List<SettingItem> items, boolean multiSelect, ValueCallback2 listener) {
        super(activity, items, multiSelect, listener);
    }
}
