package app.listener;

import com.melnelin.qcf.mjhz.activity.HomeActivity;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Binder of the "you are pro" dialog; dialog_vip_pro shows a fixed text, so there is nothing to
 * fill.
 */
public class ProDialogBinder implements LayerManager.IDataBinder {

    public final HomeActivity homeActivity;

    public ProDialogBinder(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void bind(AnyLayer anyLayer) {
    }
}
