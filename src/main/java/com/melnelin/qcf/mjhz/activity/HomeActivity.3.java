package com.melnelin.qcf.mjhz.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;

import app.model.RecordInfo;
import app.privacy.DateUtils;
import app.widget.LoadingDialog;
import util.prefs.AppSettings;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Home screen that loads cycle data into the calendar and handles permission results for saving or
 * sharing an image and for payment.
 */
public class HomeActivity extends BaseActivity implements CalendarView.e_2, CalendarView.j_2, CalendarView.a {


    public String selectedDate;

    public int periodLength;

    public int cycleLength;

    public int nowPeriodLength;

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        BFYMethod.showScoreOrShare(this, null, new BFYMethodListener.GetActiveWindowResult() {
            @Override
            public void onResult(ShowActiveWindowType showActiveWindowType) {
                if (showActiveWindowType == ShowActiveWindowType.ShowActiveWindowTypeScore) {
                    //去评分

                } else if (showActiveWindowType == ShowActiveWindowType.ShowActiveWindowTypeShare) {
                    //去分享
                    refreshMarkers(HomeActivity.this);
                }
            }

        });
        BFYMethod.isShowNotification(this);

        BFYMethod.getUpdateType(true, false, new BFYMethodListener.GetUpdateResult() {
            @Override
            public void onResult(ShowUpdateType showUpdateType) {
                // The loading prompt appears only when an update exists; the flag marks it as
                // forced.
                if (showUpdateType != ShowUpdateType.ShowUpdateTypeNone) {
                    setLoading(HomeActivity.this, showUpdateType == ShowUpdateType.ShowUpdateTypeForceUpdate);
                }
            }
        });

        // The pop ad needs all four: not pro, not VIP, the remote "PopAd" switch (which counts as
        // "on" when unset), and the date check.
        if (!AppSettings.getBoolean("isPro", false) && !DateUtils.isVip() && BFYConfig.getOtherParamsForKey("PopAd", "on").equals("on") && DateUtils.canShowPopAd()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity can finish during the 500 ms delay, so the ad is only shown if
                    // it is still alive.
                    if (HomeActivity.this.isFinishing()) {
                        return;
                    }
                    // Here "isPro" is read again at show time and "PopAd" falls back to "off", not
                    // "on".
                    BFYAdMethod.showHomePopAd(HomeActivity.this, BFYConfig.getAdServer(),
                            BFYConfig.getOtherParamsForKey("adJson", ""),
                            AppSettings.getBoolean("isPro", false),
                            BFYConfig.getOtherParamsForKey("PopAd", "off"), new HomePopAdCallback() {
                                @Override
                                public void onRequestAd() {
                                }

                                @Override
                                public void onShowHomePopAd() {
                                }

                                @Override
                                public void onClickClose() {

                                }

                                @Override
                                public void onCompleteHomePopAd() {
                                }


                                @Override
                                public void getPopAdSuccess(boolean isClick) {
                                }
                            });
                }
            }, 500);

        }
    }

    public String currentMonth;

    public final void loadCycleData() {
        Log.e("1912", "==== start ====");
        // Unset settings read as 0 here.
        cycleLength = AppSettings.getInt("cycleLength", 0);
        lastDate = AppSettings.getString("lastDate", null);
        // The first stored HistogramBean sets the starting month. With none stored, lastDate is
        // used instead, which is null if it was never saved.
        List<HistogramBean> sumBeans = DataSupport.findAll(HistogramBean.class);
        if (sumBeans.size() != 0) {
            HistogramBean bean = sumBeans.get(0);
            currentMonth = bean.getMonth();
        } else {
            currentMonth = lastDate;
        }
        periodLength = AppSettings.getInt("periodLength", 0);
        nowPeriodLength = AppSettings.getInt("nowPeriodLength", 0);
        timestamps.clear();
        // The month list runs from currentMonth through seven months after selectedDate. For
        // example, with selectedDate in March it ends in October.
        List<String> formatDates = DateUtils.getMonthList(currentMonth, DateUtils.addMonths(selectedDate, 7));
        for (int i = 0; i < formatDates.size(); i++) {
            dayBeans.add(getDayInfo(formatDates.get(i)));
        }
        // The list is sorted in ascending order once all months have been added.
        Collections.sort(timestamps);
        scrollToPosition(DateUtils.getInterval(currentMonth, selectedDate));

        // The loading dialog is dismissed only after the list is built and scrolled.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    public int dayCount;

    public int colorIndex;

    public Bitmap avatarBitmap;


    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        Log.e("1907", "permissions: " + permissions.length);
        // Request 9999 is the storage request. Only the first permission is checked. A grant
        // result of 0 is PERMISSION_GRANTED.
        if (code == 9999) {
            if (permissions.length <= 0 || !permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return;
            }
            if (grantResults[0] == 0) {
                // colorIndex 1 saves the image and 2 shares it. Any other value does nothing.
                if (colorIndex == 1) {
                    if (avatarBitmap == null) {
                        return;
                    }
                    try {
                        // A millisecond timestamp name keeps repeated saves from overwriting each
                        // other.
                        String imageName = System.currentTimeMillis() + ".png";
                        DateUtils.saveBitmap(avatarBitmap, imageName, HomeActivity.this);
                        String successSave = getResources().getString(R.string.save_success);
                        Toast.makeText(HomeActivity.this, successSave, Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (colorIndex == 2) {
                            String imageName = System.currentTimeMillis() + ".jpeg";
                            DateUtils.saveBitmap(avatarBitmap, imageName, HomeActivity.this);
                            // This path must match where saveBitmap wrote the JPEG. The decoded
                            // copy is inserted into MediaStore to get a content URI for sharing.
                            Bitmap bitmap = BitmapFactory.decodeFile(DateUtils.getSdCardPath() + "/Pictures/" + imageName);
                            String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");
                            Uri uri = Uri.parse(url);
                            //分享
                            Intent intent = new Intent();
                            // These flags let the receiving app open the shared URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String hint = "请到系统设置开启存储权限";
                Toast.makeText(HomeActivity.this, hint, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other request code is handled only when exactly one permission came back.
            if (permissions.length <= 0 || permissions.length != 1) {
                return;
            }
            if (permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
                if (grantResults[0] == 0) {
                    // dayCount 2 starts a purchase and 1 restores one. Other values do nothing.
                    if (dayCount == 2) {
                        payUnlock();
                    } else if (dayCount == 1) {
                        PayUtil.restorePay(HomeActivity.this, new PaySuccessListener(HomeActivity.this));
                    }
                } else {
                    String hint = getResources().getString(R.string.no_permission);
                    Toast.makeText(HomeActivity.this, hint, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Any single permission other than READ_PHONE_STATE falls into the save/share
                // handling, again chosen by colorIndex.
                if (colorIndex == 1) {
                    if (avatarBitmap == null) {
                        return;
                    }
                    try {
                        String imageName = System.currentTimeMillis() + ".png";
                        DateUtils.saveBitmap(avatarBitmap, imageName, HomeActivity.this);
                        // Tell the media scanner about the new file so it shows up in the gallery
                        String path = DateUtils.getImageDir(HomeActivity.this) + imageName;
                        File fileUrl = new File(path);
                        Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(fileUrl);
                        intentBroadcast.setData(uri);
                        sendBroadcast(intentBroadcast);
                        String successSave = getResources().getString(R.string.save_success);
                        Toast.makeText(HomeActivity.this, successSave, Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (colorIndex == 2) {
                            String imageName = System.currentTimeMillis() + ".png";
                            DateUtils.saveBitmap(avatarBitmap, imageName, HomeActivity.this);
                            String path = DateUtils.getImageDir(HomeActivity.this) + imageName;
                            File imageFile = new File(path);
                            //分享
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND); //发送
                            intent.setType("image/*");  // 图片格式
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageFile.toString()));
                            startActivity(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    public String lastDate;

    public List<Long> timestamps;

    public List<RecordInfo> dayBeans;

    public List<String> dateList;

    public LoadingDialog loadingDialog;
}
