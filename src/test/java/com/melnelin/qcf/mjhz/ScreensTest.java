/*
 * Starts the app's standalone screens under Robolectric and checks what each one opens, shows or
 * loads. BaseActivity.lastClickTime is static and guards taps against quick repeats, so it is
 * zeroed before each test, and the tests advance the clock 600 ms before a tap they want accepted.
 * Screens whose content comes from stored settings get those values through AppSettings before the
 * activity starts.
 */
package com.melnelin.qcf.mjhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnelin.qcf.mjhz.activity.CheckTimeActivity;
import com.melnelin.qcf.mjhz.activity.ContactUsActivity;
import com.melnelin.qcf.mjhz.activity.NoticeActivity;
import com.melnelin.qcf.mjhz.activity.ReadTipsActivity;
import com.melnelin.qcf.mjhz.activity.UrlActivity;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.tips.TipsFourActivity;
import com.melnelin.qcf.mjhz.tips.TipsOneActivity;
import com.melnelin.qcf.mjhz.tips.TipsThreeActivity;
import com.melnelin.qcf.mjhz.tips.TipsTwoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.AppSettings;

/**
 * The screens that stand on their own: tips, check topics, notices, web page, contact.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void clickClockStartsOver() {
        // A click time left from an earlier test would make the first tap here count as a repeat.
        BaseActivity.lastClickTime = 0;
    }

    @Test
    public void readTipsOpensEachTipAndGoesBack() {
        Activity tips = AppRun.start(ReadTipsActivity.class);
        int[] ids = {R.id.iv_read_tips_1, R.id.iv_read_tips_2, R.id.iv_read_tips_3, R.id.iv_read_tips_4};
        Class<?>[] screens = {TipsOneActivity.class, TipsTwoActivity.class, TipsThreeActivity.class, TipsFourActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Moves the clock past the half-second guard so each of the four taps opens its tip.
            AppRun.idleFor(600);
            AppRun.click(tips, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());
        }
        Activity tip = AppRun.start(TipsOneActivity.class);
        View spacer = tip.findViewById(R.id.iv_screen);
        // The tip picture is the third child beside the spacer; it must fill the window's width
        // and stand taller than the spacer.
        View picture = ((ViewGroup) spacer.getParent()).getChildAt(2);
        assertTrue(picture.getWidth() == tip.getWindow().getDecorView().getWidth() && picture.getHeight() > spacer.getHeight());
        AppRun.idleFor(600);
        AppRun.click(tip, R.id.iv_back);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void aSecondTapWithinHalfASecondOpensNothing() {
        Activity tips = AppRun.start(ReadTipsActivity.class);
        AppRun.idleFor(600);
        AppRun.click(tips, R.id.iv_read_tips_1);
        // Tapped with no time passed, so only the first tap starts a screen and the queue is empty
        // after it.
        AppRun.click(tips, R.id.iv_read_tips_4);
        assertEquals(TipsOneActivity.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(tips).getNextStartedActivity());
    }

    @Test
    public void checkTimeShowsTheStoredTopic() {
        // The stored clickCheckPos picks the topic when the screen is created; 2 and 0 give
        // different titles and bodies.
        AppSettings.putInt("clickCheckPos", 2);
        Activity vaccine = AppRun.start(CheckTimeActivity.class);
        assertEquals("接种疫苗注意事项", ((TextView) vaccine.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) vaccine.findViewById(R.id.tv_content)).getText().toString().contains("风疹疫苗"));

        AppSettings.putInt("clickCheckPos", 0);
        Activity schedule = AppRun.start(CheckTimeActivity.class);
        assertEquals("孕检时间表", ((TextView) schedule.findViewById(R.id.tv_title)).getText().toString());
        // Topic 0 takes its body from the check_time_content string resource.
        assertEquals(schedule.getString(R.string.check_time_content), ((TextView) schedule.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void noticeDotFollowsThePage() {
        NoticeActivity notice = (NoticeActivity) AppRun.start(NoticeActivity.class);
        assertEquals(2, notice.vp_skill.getAdapter().getCount());
        assertTrue(notice.ll_point_group.getChildAt(0).isEnabled());
        // The page change reaches the screen's listener only when the looper runs, hence the idle
        // before reading currentPage and the dots.
        notice.vp_skill.setCurrentItem(1);
        AppRun.idle();
        assertEquals(1, notice.currentPage);
        assertFalse(notice.ll_point_group.getChildAt(0).isEnabled());
        assertTrue(notice.ll_point_group.getChildAt(1).isEnabled());
    }

    @Test
    public void urlClosesWithoutAStoredAddressAndLoadsIt() {
        // With no myUrl stored, the screen finishes itself at once.
        Activity empty = AppRun.start(UrlActivity.class);
        assertTrue(empty.isFinishing());

        AppSettings.putString("myUrl", "https://example.com/page");
        UrlActivity page = (UrlActivity) AppRun.start(UrlActivity.class);
        assertFalse(page.isFinishing());
        LinearLayout web = page.ll_web;
        // The WebView is the first child of ll_web and is given the stored address.
        assertEquals("https://example.com/page", shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
        // No page really loads here, so the chrome client is called directly to show that a
        // received title becomes the header text.
        page.webChromeClient.onReceivedTitle((WebView) web.getChildAt(0), "Page");
        assertEquals("Page", page.tv_web_title.getText().toString());
        AppRun.click(page, R.id.iv_finish);
        assertTrue(page.isFinishing());
    }

    @Test
    public void contactUsGoesBack() {
        Activity contact = AppRun.start(ContactUsActivity.class);
        AppRun.click(contact, R.id.iv_back);
        assertTrue(contact.isFinishing());
    }
}
