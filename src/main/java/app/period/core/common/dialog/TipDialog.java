package app.period.core.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.melnelin.qcf.mjhz.R;

/**
 * Tells the user the chosen day cannot start or end a period; its button closes it.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        findViewById(R.id.btn_tip_ok).setOnClickListener(v -> dismiss());
    }
}
