package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.melnelin.qcf.mjhz.R;

/**
 * A small waiting dialog: a spinner and a message.
 */
public class LoadingDialog extends Dialog {

    public TextView messageView;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.tv_loading);
    }
}
