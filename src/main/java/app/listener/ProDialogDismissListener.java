package app.listener;

import android.app.Activity;
import android.view.View;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Closing the "you are pro" dialog: onClickToDismiss closes the layer; nothing else is asked for.
 */
public class ProDialogDismissListener implements LayerManager.OnLayerClickListener {

    public final Activity activity;

    public ProDialogDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AnyLayer anyLayer, View v) {
    }
}
