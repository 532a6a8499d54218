package app.listener;

import com.melnelin.qcf.mjhz.activity.RecordActivity;

/**
 * The same for a day that had no record when the screen opened.
 */
public class MoodSelectListenerElse extends MoodSelectListener {

    public MoodSelectListenerElse(RecordActivity activity) {
        super(activity);
    }
}
