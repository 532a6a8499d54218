/*
 * Exercises the share picture, the pro purchase and the free reward offer on Home, starting each
 * test unpaid with only today unlocked. Layers over Home are read as the last child of the
 * window's decor view. Purchase clicks go through a phone-state permission request that the test
 * answers itself, and then it waits for delayed work to run.
 */
package com.melnelin.qcf.mjhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.melnelin.qcf.mjhz.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.privacy.DateUtils;
import app.settings.AppSettings;

/**
 * Home's extras against the stand-ins: the share picture, the pro offer (billing answers unpaid)
 * and the reward offers (no ad, so no reward).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ExtrasTest {

    @Before
    public void unpaidWithTodayUnlocked() {
        // Billing answers every purchase as unpaid until a test switches it.
        PayUtil.setPaidForTest(false);
        // As the privacy consent leaves it: today is unlocked.
        AppSettings.putString("lockDay", DateUtils.millisToDateString(System.currentTimeMillis()));
    }

    /** A view of the layer shown last over Home. */
    static View layer(HomeActivity home, int id) {
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // Assumes the layer shown most recently is the decor view's newest child.
        return decor.getChildAt(decor.getChildCount() - 1).findViewById(id);
    }

    static void payOrRestore(HomeActivity home, int id) {
        AppRun.click(home.proVipLayer.getView(id));
        // The click must have requested READ_PHONE_STATE before any purchase result arrives.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 with result 0 (PERMISSION_GRANTED) answers as if the user allowed it. The
        // one-second idle lets delayed work posted by the purchase run.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        AppRun.idleFor(1000);
    }

    @Test
    public void shareSavesThePictureOfTheDayCard() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeActivity home = HomeTest.open(HomeTest.day(-10), 28);
        AppRun.click(home, R.id.iv_home_share);
        // The card is looked up before saving, so its size can be compared with the saved picture
        // afterwards.
        View card = layer(home, R.id.rl_share_top);
        AppRun.click(layer(home, R.id.rl_album));
        AppRun.click(AppSettings.permissionLayer.getView(R.id.btn_permission_continue));
        // Continuing the permission layer must request storage with code 9999. The grant is set on
        // the application before the result is delivered, so a permission check agrees with it.
        assertEquals(9999, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(9999, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});

        // Exactly one picture may land in Pictures under the app's storage root, and it must match
        // the card's pixel size.
        File[] saved = new File(DateUtils.getStorageRoot() + "/Pictures").listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(card.getWidth(), picture.getWidth());
        assertEquals(card.getHeight(), picture.getHeight());
    }

    @Test
    public void withoutStorageSavingAndSharingSayTheyFailed() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = HomeTest.open(HomeTest.day(-10), 28);
        AppRun.click(home, R.id.iv_home_share);
        AppRun.click(layer(home, R.id.rl_album));
        assertEquals(home.getString(R.string.save_fail), ShadowToast.getTextOfLatestToast());
        AppRun.click(layer(home, R.id.rl_more_shares));
        assertEquals(home.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
        // When storage is unmounted, sharing must not launch any activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aLockedDayOffersTheProLayerInsteadOfSaving() {
        HomeActivity home = HomeTest.open(HomeTest.day(-10), 28);
        // Yesterday is locked, because the setup before each test unlocks only today.
        HomeTest.select(home, HomeTest.day(-1));
        AppRun.click(home, R.id.iv_home_share);
        // On a locked day the album button is hidden and the pro share entry takes its place.
        assertEquals(View.GONE, layer(home, R.id.rl_album).getVisibility());
        AppRun.click(layer(home, R.id.tv_vip_share));
        assertTrue(home.proVipLayer.isShow());
    }

    @Test
    public void payAndRestoreAnswerUnpaid() {
        HomeActivity home = HomeTest.open(HomeTest.day(-10), 28);
        AppRun.click(home, R.id.iv_open_pro);
        assertTrue(home.proVipLayer.isShow());
        payOrRestore(home, R.id.btn_pro_pay);
        payOrRestore(home, R.id.tv_pro_restore);
        assertFalse(AppSettings.getBoolean("isPro", false));
        assertTrue(home.proVipLayer.isShow());
        assertEquals(View.VISIBLE, home.iv_open_pro.getVisibility());
    }

    @Test
    public void aPaidPurchaseMarksProAndHidesTheEntries() {
        HomeActivity home = HomeTest.open(HomeTest.day(-10), 28);
        // Selecting the locked yesterday first makes csl_home_lock visible, so its hiding after
        // payment can be observed.
        HomeTest.select(home, HomeTest.day(-1));
        assertEquals(View.VISIBLE, home.csl_home_lock.getVisibility());
        PayUtil.setPaidForTest(true);
        AppRun.click(home, R.id.iv_open_pro);
        payOrRestore(home, R.id.btn_pro_pay);
        assertTrue(AppSettings.getBoolean("isPro", false));
        assertFalse(home.proVipLayer.isShow());
        assertEquals(View.GONE, home.iv_open_pro.getVisibility());
        assertEquals(View.GONE, home.iv_free_ad.getVisibility());
        assertEquals(View.GONE, home.csl_home_lock.getVisibility());
    }

    @Test
    public void theFreeAdOfferEndsWithoutAReward() {
        HomeActivity home = HomeTest.open(HomeTest.day(-10), 28);
        AppRun.click(home, R.id.iv_free_ad);
        assertTrue(home.loadingDialog.isShowing());
        // Three seconds cover the loading time. With no reward given, no free day is stored and
        // neither entry disappears.
        AppRun.idleFor(3000);
        assertFalse(home.loadingDialog.isShowing());
        assertNull(AppSettings.getString("freeDay", null));
        assertEquals(View.VISIBLE, home.iv_free_ad.getVisibility());
        assertEquals(View.VISIBLE, home.iv_open_pro.getVisibility());
        assertFalse(home.lv_light.isLightning());
    }
}
