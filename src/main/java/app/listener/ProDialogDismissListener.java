package app.listener;

import android.app.Activity;
import android.view.View;

import app.privacy.DateUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Closing the "you are pro" dialog: the layer closes itself; this reports the event.
 */
public class ProDialogDismissListener implements LayerManager.OnLayerClickListener {

    public final Activity activity;

    public ProDialogDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AnyLayer anyLayer, View v) {
        DateUtils.showToast(activity, "017_.2.0.0_paid5");
    }
}
