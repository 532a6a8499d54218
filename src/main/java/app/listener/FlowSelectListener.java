package app.listener;

import com.melnelin.qcf.mjhz.activity.RecordActivity;

import java.util.List;

import app.callback.OptionSelectListener;

/**
 * Writes the flow ("" when none) picked on the record screen into RecordActivity.flow.
 */
public class FlowSelectListener implements OptionSelectListener {

    public final RecordActivity activity;

    public FlowSelectListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {
        activity.flow = value;
    }

    @Override
    public void onValues(List<String> list) {
    }
}
