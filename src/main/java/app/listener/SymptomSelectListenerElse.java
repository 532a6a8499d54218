package app.listener;

import com.melnelin.qcf.mjhz.activity.RecordActivity;

/**
 * The same for a day that had no record when the screen opened.
 */
public class SymptomSelectListenerElse extends SymptomSelectListener {

    public SymptomSelectListenerElse(RecordActivity activity) {
        super(activity);
    }
}
