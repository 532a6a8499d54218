/*
 * Shows the contact layout and closes the screen when its back arrow is tapped; all other setup
 * comes from BaseActivity.
 */
package com.melnelin.qcf.mjhz.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class ContactUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    /**
     * Any id other than iv_back falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
