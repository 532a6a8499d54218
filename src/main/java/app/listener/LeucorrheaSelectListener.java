package app.listener;

import com.melnelin.qcf.mjhz.activity.RecordActivity;

import java.util.List;

import app.callback.OptionSelectListener;

/**
 * Writes the leucorrhea ("" when none) picked on the record screen into RecordActivity.leucorrhea.
 */
public class LeucorrheaSelectListener implements OptionSelectListener {

    public final RecordActivity activity;

    public LeucorrheaSelectListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {
        activity.leucorrhea = value;
    }

    @Override
    public void onValues(List<String> list) {
    }
}
