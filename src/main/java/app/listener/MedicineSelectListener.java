package app.listener;

import com.melnelin.qcf.mjhz.activity.RecordActivity;

import java.util.List;

import app.callback.OptionSelectListener;

/**
 * Writes the medicines picked on the record screen into RecordActivity.medicines.
 */
public class MedicineSelectListener implements OptionSelectListener {

    public final RecordActivity activity;

    public MedicineSelectListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {
    }

    @Override
    public void onValues(List<String> list) {
        activity.medicines = list;
    }
}
