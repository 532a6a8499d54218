package app.period.core.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.melnelin.qcf.mjhz.R;

/**
 * Tells the user a day still to come cannot be recorded; its button closes it.
 */
public class AddRecordDialog extends Dialog {

    public AddRecordDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_record);
        findViewById(R.id.btn_add_record_ok).setOnClickListener(v -> dismiss());
    }
}
