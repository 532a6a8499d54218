/*
 * Runs the launch flow of the app's first screen: consent, runtime permissions, ad start-up and
 * the choice of the next screen. If the stored app_version matches the current version name, the
 * flow goes straight to checkAdAndLaunch; otherwise a consent dialog comes first. On the way
 * through, a second dialog may appear and the storage and phone-state permissions may be
 * requested. checkAdAndLaunch reports the splash through BFYMethod and then either shows a splash
 * ad or calls navigateNext. navigateNext picks MainActivity, PasswordActivity or HomeActivity from
 * stored settings, then finishes this activity. The PhoneState flag, written after permission
 * checks, decides which branch checkAdAndLaunch takes.
 */
package com.melnelin.qcf.mjhz.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melnelin.qcf.mjhz.MainActivity;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.application.App;
import com.melnelin.qcf.mjhz.base.BaseActivity;

import app.contract.ContractView;
import app.listener.SplashAdListener;
import app.presenter.WeakViewPresenter;
import app.privacy.AgreeClickListener;
import app.privacy.ConfirmClickListener;
import app.privacy.DateUtils;
import app.privacy.DisagreeClickListener;
import app.privacy.DismissClickListener;
import app.privacy.PrivacyCallback;
import app.privacy.PrivacyContentBinder;
import app.privacy.StoragePaths;
import app.settings.AppSettings;
import f.t.a.d_2;

import per.goweii.anylayer.AnyLayer;

/**
 * Settings are shared across screens through AppSettings, SPUtils and the default
 * SharedPreferences, each used for different keys.
 */
public class SplashActivity extends BaseActivity<WeakViewPresenter> implements ContractView {
    /**
     * Besides being shown, skipView is read as a null check both before the splash ad is shown and
     * in the permission result.
     */
    @BindView(R.id.skip_view)
    public TextView skipView;
    /**
     * Container the splash ad is drawn into by BFYAdMethod.showSplashAd.
     */
    @BindView(R.id.splash_container)
    public ViewGroup container;
    @BindView(R.id.ll_splash)
    public ImageView ll_splash;

    @Override
    public void initView(Bundle savedInstanceState) {

        // The swipe-back gesture is turned off so this screen cannot be swiped away during the
        // consent or ad steps.
        getSwipeBackLayout().setEnableGesture(false);
        // A static flag, reset on every launch of this screen.
        StoragePaths.recordBannerClosed = false;
        AppSettings.putString("language", "zh");
        String savedVersion = SPUtils.getInstance()
                .getString("app_version", "");
        // Consent is tied to the value of AppUtils.getAppVersionName(). An empty or different
        // stored app_version shows the dialog again.
        if (!TextUtils.isEmpty(savedVersion) && savedVersion.equals(AppUtils.getAppVersionName())) {
            // The version already has consent, so no dialog is shown and the launch goes on at
            // once.
            checkAdAndLaunch();
        } else {
            // Callback for the first, bottom consent dialog; agreeing leads to the permission
            // check and disagreeing opens a second dialog.
            PrivacyCallback privacyCallback = new PrivacyCallback() {

                @Override
                public void onDisagree() {
                    // Settings in AppSettings are wiped as soon as the user declines the first
                    // dialog, before the second dialog is shown.
                    AppSettings.clear();
                    // Callback for the second dialog; this is the last chance to agree, since
                    // disagreeing here closes the screen.
                    PrivacyCallback secondCallback = new PrivacyCallback() {
                        @Override
                        public void onAgree() {
                            SPUtils.getInstance().put("app_version", AppUtils.getAppVersionName());
                            // The current date string is appended to any lockDay text already
                            // stored rather than replacing it.
                            String lockDay = AppSettings.getString("lockDay", "") + DateUtils.millisToDateString(System.currentTimeMillis());
                            AppSettings.putString("lockDay", lockDay);
                            checkPermissions();
                            // The null and isShow checks make dismissal a no-op when AppSettings
                            // holds no layer or it is already hidden.
                            if (AppSettings.dialogLayer != null && AppSettings.dialogLayer.isShow()) {
                                AppSettings.dialogLayer.dismiss();
                            }
                        }

                        @Override
                        public void onDisagree() {
                            // Ends the splash without starting any other screen or saving the
                            // version, so the next launch asks for consent again.
                            finish();

                        }
                    };
                    // Neither an outside touch nor the back key closes this dialog, so the user
                    // must press one of its two buttons.
                    AnyLayer dialogLayer = AnyLayer.with(SplashActivity.this)
                            .contentView(R.layout.dialog_tips_two)
                            .cancelableOnTouchOutside(false)
                            .cancelableOnClickKeyBack(false)
                            .backgroundColorInt(ContextCompat.getColor(SplashActivity.this, R.color.update_bg))
                            .onClick(R.id.btn_know, new ConfirmClickListener(secondCallback))
                            .onClick(R.id.btn_not_know, new DismissClickListener(secondCallback))
                            .bindData(layer -> AppSettings.bindTips(SplashActivity.this, layer));
                    dialogLayer.show();
                }

                @Override
                public void onAgree() {
                    //检测权限
                    SPUtils.getInstance().put("app_version", AppUtils.getAppVersionName());
                    // Unlike the path through the second dialog, agreeing here also clears
                    // AppSettings; the version was already saved through SPUtils.
                    AppSettings.clear();
                    String lockDay = AppSettings.getString("lockDay", "") + DateUtils.millisToDateString(System.currentTimeMillis());
                    AppSettings.putString("lockDay", lockDay);
                    checkPermissions();
                }
            };
            // Also not closable by outside touch or back key; each button's listener is built
            // around privacyCallback and is how its onAgree or onDisagree is reached.
            AnyLayer
                    .with(this)
                    .contentView(R.layout.dialog_tips)
                    .gravity(Gravity.BOTTOM)
                    .backgroundColorInt(ContextCompat.getColor(this, R.color.update_bg))
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .onClick(R.id.btn_know, new AgreeClickListener(privacyCallback))
                    .onClick(R.id.btn_not_know, new DisagreeClickListener(privacyCallback))
                    .bindData(new PrivacyContentBinder(this))
                    .show();
        }
    }


    /**
     * Entered from initView with prior consent, from checkPermissions when all three permissions
     * are held, and from the permission result, so launch_count may rise more than once in one
     * session.
     */
    public final void checkAdAndLaunch() {
        // Launch counter, e.g. 0 on the first run becomes 1; navigateNext may later set it back to
        // 1.
        AppSettings.putInt("launch_count", AppSettings.getInt("launch_count", 0) + 1);
        Log.e("asf1a3sf", "PhoneState= " + AppSettings.getBoolean("PhoneState", false));
        // Only when PhoneState is true do the calls below run and BFYMethod gets true; otherwise
        // it is just told false.
        if (AppSettings.getBoolean("PhoneState", false)) {
            f.t.c.a.a(SplashActivity.this, null, null, 1, null);
            d_2.f().a(f.t.a.c_2.a.AUTO);
            f.t.c.m.a.a = true;
            BFYMethod.setPhoneState(true);
        } else {
            BFYMethod.setPhoneState(false);
        }
        //闪屏上报统计
        BFYMethod.splashReportStatistical(this, countryCode -> {
            //初始化广告  appName:（必填）：app名称加平台
            BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, countryCode, false);
        }, (interception, adSwitch, adConfig) -> {
            // The second callback decides the path: an interception or a disabled ad state both
            // skip the ad and navigate at once.
            if (interception) {
                //拦截的逻辑
                navigateNext();
                return;
            }
            if (!BFYMethod.isShowAdState()) {
                //不加载广告
                navigateNext();
                return;
            }
            //显示闪屏引导广告
            if (skipView != null) {
                // On this path navigateNext is not called here; when skipView is null the method
                // does nothing more at all.
                BFYAdMethod.showSplashAd(SplashActivity.this, container, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), AppSettings.getBoolean("isPro", false), BFYConfig.getOtherParamsForKey("splashAd", ""), new SplashAdListener(SplashActivity.this));
            }
        });
    }


    /**
     * Example: lastDate set, cycleLength 28 and periodLength 5 leads to HomeActivity, or
     * PasswordActivity if a password is stored; an empty lastDate or any zero length leads to
     * MainActivity.
     */
    public final void navigateNext() {
        boolean isShowMain = false;
        if (AppSettings.getString("lastDate", "").equals("") || (AppSettings.getInt("cycleLength", 0) == 0 || AppSettings.getInt("periodLength", 0) == 0)) {
            isShowMain = true;
            // The counter is reset before the top-activity check, so it is reset even if the
            // method returns early.
            AppSettings.putInt("launch_count", 1);

        }
        Intent intent;
        if (isShowMain) {
            // When ActivityUtils.getTopActivity() is already an instance of the destination, this
            // returns without starting or finishing anything.
            if (ActivityUtils.getTopActivity() instanceof MainActivity) {
                return;
            }
            long currentTime = System.currentTimeMillis();
            SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
            // The launch time is saved with apply in the default SharedPreferences, not in
            // AppSettings, and only on the MainActivity path.
            ed.putLong("splash_time", currentTime);
            ed.apply();
            intent = new Intent(SplashActivity.this, MainActivity.class);

        } else {
            if (!"".equals(AppSettings.getString("password", ""))) {
                if (ActivityUtils.getTopActivity() instanceof PasswordActivity) {
                    return;
                }
                // The type extra of 2 marks this start as coming from the splash screen.
                intent = new Intent(SplashActivity.this, PasswordActivity.class);
                /**
                 * type=2启动页
                 */
                intent.putExtra("type", 2);
            } else {
                if (ActivityUtils.getTopActivity() instanceof HomeActivity) {
                    return;
                }
                intent = new Intent(SplashActivity.this, HomeActivity.class);
            }

        }
        // The splash is finished after starting the next screen, so back from that screen does not
        // return here.
        startActivity(intent);
        finish();
    }

    /**
     * Static wrappers that let code holding a SplashActivity reference run the permission check or
     * navigation step.
     */
    public static void callCheckPermissions(SplashActivity activity) {
        activity.checkPermissions();
    }

    public static void callNavigateNext(SplashActivity activity) {
        activity.navigateNext();
    }


    @Override
    public WeakViewPresenter createPresenter() {
        // The presenter is both stored in the inherited field and returned.
        presenter = new WeakViewPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_main;
    }


    /**
     * With all three permissions held, PhoneState is set true before launching, so
     * checkAdAndLaunch takes its PhoneState branch; otherwise the result comes back to
     * onRequestPermissionsResult under code 1315.
     */
    public final void checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) {
            AppSettings.putBoolean("PhoneState", true);
            checkAdAndLaunch();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1315);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("afasf", "33");
        // A null skipView stops here, so neither PhoneState is updated nor the launch flow run.
        if (skipView == null) {
            return;
        }
        // An empty permissions array, which Android delivers when the request was interrupted,
        // does not trigger the launch; the code must match the one used in checkPermissions.
        if (permissions.length != 0 && requestCode == 1315) {
            // Only the phone-state result sets PhoneState; the launch continues even if any
            // permission was denied, and a denial here never sets the flag back to false.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                AppSettings.putBoolean("PhoneState", true);
            }
            checkAdAndLaunch();
        }
    }

    /**
     * The launch flow starts from initView and the dialogs, so nothing is done on resume beyond
     * the base class.
     */
    @Override
    public void onResume() {
        super.onResume();

    }


}
