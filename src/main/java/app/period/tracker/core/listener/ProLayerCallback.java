package app.period.tracker.core.listener;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.activity.SettingActivity;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The pro offer's buttons on the settings screen: pay sets payType 2, restore sets 1, then
 * READ_PHONE_STATE is asked for; SettingActivity.onRequestPermissionsResult pays or restores.
 */
public class ProLayerCallback implements LayerManager.OnLayerClickListener {

    public final SettingActivity activity;

    public ProLayerCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AnyLayer anyLayer, View v) {
        if (v.getId() == R.id.btn_pro_pay) {
            activity.payType = 2;
        } else if (v.getId() == R.id.tv_pro_restore) {
            activity.payType = 1;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
    }
}
