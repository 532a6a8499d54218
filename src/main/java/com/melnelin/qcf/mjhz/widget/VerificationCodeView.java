/*
 * Turns an EditText into a four-digit masked code field. The length filter caps the text at
 * CODE_LENGTH, and a text watcher calls the listener each time the text reaches that length.
 */
package com.melnelin.qcf.mjhz.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * A 4-digit code entry: the digits show as dots, and the listener hears the code once the fourth
 * digit is typed.
 */
public class VerificationCodeView extends EditText {

    public interface OnCodeFinishListener {
        void onCodeFinished(String content);
    }

    public static final int CODE_LENGTH = 4;
    public OnCodeFinishListener listener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The number-password variation brings up a digit keypad and masks what is typed.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // With this cap a fifth key is dropped, so the check below never sees more than four
        // characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(1f);
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Fires again whenever the text climbs back to four, for example after a digit is
                // deleted and retyped. The empty text set by clearCode never fires it.
                if (s.length() == CODE_LENGTH && listener != null) listener.onCodeFinished(s.toString());
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        setText("");
    }
}
