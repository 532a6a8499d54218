package app.listener;

import com.melnelin.qcf.mjhz.activity.RecordActivity;

import java.util.List;

import app.callback.OptionSelectListener;

/**
 * Writes the symptoms picked on the record screen into RecordActivity.symptoms.
 */
public class SymptomSelectListener implements OptionSelectListener {

    public final RecordActivity activity;

    public SymptomSelectListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {
    }

    @Override
    public void onValues(List<String> list) {
        activity.symptoms = list;
    }
}
