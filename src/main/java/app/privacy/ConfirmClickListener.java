/*
 * Layer click listener that sends a click to the agree branch of its PrivacyCallback, ignoring the
 * layer and the view passed in.
 */
package app.privacy;

import android.view.View;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public final class ConfirmClickListener implements LayerManager.OnLayerClickListener {

    /**
     * Fixed at construction; each click calls onAgree on it.
     */
    public final PrivacyCallback callback;

    public ConfirmClickListener(PrivacyCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onClick(AnyLayer anyLayer, View v) {
        callback.onAgree();
    }

}
