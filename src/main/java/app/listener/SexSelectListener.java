package app.listener;

import com.melnelin.qcf.mjhz.activity.RecordActivity;

import java.util.List;

import app.callback.OptionSelectListener;

/**
 * Writes the sex ("" when none) picked on the record screen into RecordActivity.sex.
 */
public class SexSelectListener implements OptionSelectListener {

    public final RecordActivity activity;

    public SexSelectListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {
        activity.sex = value;
    }

    @Override
    public void onValues(List<String> list) {
    }
}
