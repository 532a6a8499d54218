package app.period.tracker.core.view;

import android.app.Dialog;
import android.content.Context;

import com.melnelin.qcf.mjhz.R;

/**
 * Asks the user to confirm: the confirm button hands on to confirmListener, cancel closes.
 */
public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }
}
