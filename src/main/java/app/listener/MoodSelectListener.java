package app.listener;

import com.melnelin.qcf.mjhz.activity.RecordActivity;

import java.util.List;

import app.callback.OptionSelectListener;

/**
 * Writes the mood ("" when none) picked on the record screen into RecordActivity.mood.
 */
public class MoodSelectListener implements OptionSelectListener {

    public final RecordActivity activity;

    public MoodSelectListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {
        activity.mood = value;
    }

    @Override
    public void onValues(List<String> list) {
    }
}
