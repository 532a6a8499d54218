/*
 * Settings screen with entries for status, password, feedback, rating, sharing, contact and more
 * apps, plus a more-apps banner and a pro upgrade panel. onViewClicked routes taps by view id, and
 * most entries share a one-second guard through lastClickTime. The pro panel's visibility is
 * worked out in initView and again in onResume from the stored "isPro" flag and
 * DateUtils.shouldShowAd. Results from child screens are kept in resultCode and reported to the
 * caller when the screen closes. onRequestPermissionsResult starts pay or restorePurchase
 * according to payType, and both listeners end in showProDialog, which stores isPro as true.
 */
package com.melnelin.qcf.mjhz.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.ms.banner.Banner;
import com.suke.widget.SwitchButton;

import f.i.b.o_2;
import app.period.tracker.core.listener.ProLayerCallback;
import app.listener.ProDialogDismissListener;
import app.privacy.DateUtils;
import app.period.tracker.core.view.MoreAppBannerHolder;

import java.util.ArrayList;

import per.goweii.anylayer.AnyLayer;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_setting_more)
    public ConstraintLayout rly_moreapp;
    @BindView(R.id.csl_setting_pro)
    public ConstraintLayout csl_setting_pro;
    @BindView(R.id.iv_more_app_ad)
    public ImageView iv_more_app_ad;
    @BindView(R.id.iv_more_app_close)
    public ImageView iv_more_app_close;
    @BindView(R.id.banner_more)
    public Banner banner_more;
    @BindView(R.id.rl_setting_feedback)
    public RelativeLayout rl_setting_feedback;
    @BindView(R.id.red_point)
    public TextView red_point;
    @BindView(R.id.rl_setting_pwd)
    public RelativeLayout rl_setting_pwd;
    @BindView(R.id.switch_reminder)
    public SwitchButton switch_reminder;
    @BindView(R.id.rl_setting_score)
    public RelativeLayout rl_setting_score;
    @BindView(R.id.rl_setting_share)
    public RelativeLayout rl_setting_share;
    @BindView(R.id.rl_setting_my_status)
    public RelativeLayout rl_setting_my_status;
    @BindView(R.id.rl_setting_invited)
    public ConstraintLayout rl_setting_invited;

    /**
     * The last result code a child screen returned, other than a cancel; 0 means no child has
     * reported anything.
     */
    public int resultCode = 0;
    /**
     * One timestamp shared by every guarded entry, so a tap on status at 0 ms also blocks a tap on
     * share at 600 ms.
     */
    public long lastClickTime = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        addPressScale(rl_setting_my_status);
        addPressScale(rl_setting_pwd);
        addPressScale(rl_setting_feedback);
        addPressScale(rl_setting_score);
        addPressScale(rl_setting_share);
        addPressScale(rl_setting_invited);
        addPressScale(rly_moreapp);

        iv_more_app_close.bringToFront();
        iv_more_app_ad.bringToFront();
        // Once the user closes the banner, the stored flag keeps it hidden on later launches.
        if (o_2.a("isBannerClose", false)) {
            iv_more_app_ad.setVisibility(View.GONE);
            iv_more_app_close.setVisibility(View.GONE);
            banner_more.setVisibility(View.GONE);
        }
        // Cached banner pictures are used if the config already has them; otherwise they are
        // fetched and loaded in the callback.
        if (BFYConfig.getMoreAppPics() != null) {
            ArrayList<String> urls = BFYConfig.getMoreAppPics();
            MoreAppBannerHolder myAdapter = new MoreAppBannerHolder();
            banner_more.a(urls, myAdapter)
                    .a(0)
                    .b();
        } else {
            BFYRequest.getMoreAppPic(new BFYRequestListener.getMoreAppPicResult() {
                @Override
                public void onResult(boolean success, ArrayList<String> list) {
                    // The success flag is ignored and the list is handed to the banner as it
                    // arrives.
                    loadBannerPics(SettingActivity.this, list);
                }
            });
        }
        BFYMethod.setShowMoreApp(rly_moreapp);
        // Hidden for pro users or when ads should not show. onResume repeats the same test so the
        // panel updates after returning from another screen.
        if (o_2.a("isPro", false) || !DateUtils.shouldShowAd()) {
            csl_setting_pro.setVisibility(View.GONE);
        } else {
            csl_setting_pro.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.iv_status_back, R.id.rl_setting_my_status, R.id.rl_setting_pwd,
            R.id.rl_setting_feedback, R.id.rl_setting_score, R.id.rl_setting_share,
            R.id.rl_setting_invited, R.id.csl_setting_pro, R.id.rl_setting_more, R.id.iv_more_app_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_more:
                // Example: a tap at 1500 ms after one at 1000 ms is dropped, because the 500 ms
                // gap is under 1000.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                BFYMethod.openUrl(this, com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeMoreApp);
                break;
            case R.id.iv_more_app_close:
                // Not debounced, because repeating it only writes the same flag and hides the same
                // views again.
                o_2.b("isBannerClose", true);
                banner_more.setVisibility(View.GONE);
                iv_more_app_close.setVisibility(View.GONE);
                iv_more_app_ad.setVisibility(View.GONE);
                break;
            case R.id.csl_setting_pro:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                DateUtils.showToast(this, "014_.2.0.0_paid2");
                showProVipLayer(new ProLayerCallback(this));
                break;
            case R.id.iv_status_back:
                // The toolbar back button reports the stored code unchanged, while the system back
                // button maps any non-zero code to 101.
                setResult(resultCode);
                finish();
                break;
            case R.id.rl_setting_my_status:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                startActivityForResult(new Intent(SettingActivity.this, MyStatusActivity.class), 0);
                break;
            case R.id.rl_setting_pwd:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                startActivity(new Intent(SettingActivity.this, PwdProtectActivity.class));
                break;
            case R.id.rl_setting_feedback:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                BFYMethod.openUrl(this, com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack);
                break;
            case R.id.rl_setting_score:
                // This entry has no one-second guard.
                BFYMethod.score(SettingActivity.this);
                break;
            case R.id.rl_setting_share:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                BFYMethod.share(SettingActivity.this);
                break;
            case R.id.rl_setting_invited:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Value 2 makes a granted permission start a payment and 1 a restore; any other value does
     * nothing.
     */
    public int payType = 0;

    public final void pay() {
        // The price comes from the config key "money" and falls back to "39" when that key is
        // absent.
        PayUtil.pay(this, BFYConfig.getOtherParamsForKey("money", "39"), new PayResultListener(this));
    }

    public final void restorePurchase() {
        PayUtil.restorePay(this, new RestorePayListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("1907", "permissions: " + permissions.length);
        if (permissions.length > 0) {
            // Only a request for exactly one permission, READ_PHONE_STATE, is acted on; any other
            // result is ignored apart from the log line.
            if (permissions.length == 1 && permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (payType == 2) {
                        pay();
                    } else if (payType == 1) {
                        restorePurchase();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.no_permission), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child (0, RESULT_CANCELED) keeps the result an earlier child gave, so a
        // change made before still refreshes Home.
        if (resultCode != RESULT_CANCELED) {
            this.resultCode = resultCode;
        }
    }

    @Override
    public void onBackPressed() {
        // The caller sees either 101 or, with no call to setResult, the default cancelled result.
        if (resultCode != 0) {
            setResult(101);
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dot is only ever hidden here, once the stored PrivacyPolicy value equals the one in
        // the config.
        if (o_2.c("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {
            red_point.setVisibility(View.GONE);
        }
        if (o_2.a("isPro", false) || !DateUtils.shouldShowAd()) {
            csl_setting_pro.setVisibility(View.GONE);
        } else {
            csl_setting_pro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static and taking the activity, so the fetch callback in initView can reach the banner.
     */
    public static void loadBannerPics(SettingActivity activity, ArrayList list) {
        MoreAppBannerHolder myAdapter = new MoreAppBannerHolder();
        activity.banner_more.a(list, myAdapter)
                .a(0)
                .b();
    }

    public static void showProDialog(SettingActivity activity) {
        // Closes the purchase layer first so it is not left open under the confirmation dialog.
        if (activity.proVipLayer != null && activity.proVipLayer.isShow()) {
            activity.proVipLayer.dismiss();
        }
        // Hidden straight away; the flag saved at the end keeps it hidden in later onResume
        // checks.
        activity.csl_setting_pro.setVisibility(View.GONE);
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_vip_pro)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(R.id.ivDismiss, new ProDialogDismissListener(activity))
                .show();
        o_2.b("isPro", true);
    }
}
