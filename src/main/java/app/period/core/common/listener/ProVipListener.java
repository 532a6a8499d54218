package app.period.core.common.listener;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.activity.HomeActivity;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Pay (payType 2) or restore (payType 1) from the pro offer; both first ask for the phone state,
 * and HomeActivity.onRequestPermissionsResult goes on with the one chosen.
 */
public class ProVipListener implements LayerManager.OnLayerClickListener {

    public final HomeActivity homeActivity;

    public ProVipListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(AnyLayer anyLayer, View v) {
        homeActivity.payType = v.getId() == R.id.btn_pro_pay ? 2 : 1;
        ActivityCompat.requestPermissions(homeActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
    }
}
