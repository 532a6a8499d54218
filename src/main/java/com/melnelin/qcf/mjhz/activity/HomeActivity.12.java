package com.melnelin.qcf.mjhz.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;

import app.model.RecordInfo;
import app.privacy.DateUtils;
import app.privacy.LayerBindCallback;
import app.privacy.PrivacyCallback;
import app.settings.AppSettings;
import java.io.IOException;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Home screen. It builds the share popup for the selected calendar day and the get-times dialog.
 * The day data in dayBeans and timestamps is shared with the calendar callbacks declared here.
 */
public class HomeActivity extends BaseActivity implements CalendarView.e_2,
        CalendarView.j_2, CalendarView.a {

    public String[] monthNames;
    public String selectedDate;
    private static final int STORAGE_REQUEST_CODE = 9999;
    public int colorIndex;
    public Bitmap avatarBitmap;

    /**
     * Shows the share card for selectedDate. Touches outside do not close it; only a tap on
     * csl_share closes it. The pro flag and the unlocked-day list decide whether the save and
     * share controls appear or the lock view shows instead.
     */
    public final void showSharePopup() {
        AnyLayer.with(this)
                .contentView(R.layout.layout_logs_share)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(R.id.csl_share)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        RelativeLayout rl_more_shares = anyLayer.getView(R.id.rl_more_shares);
                        ConstraintLayout rl_share_top = anyLayer.getView(R.id.rl_share_top);
                        RelativeLayout rl_album = anyLayer.getView(R.id.rl_album);
                        TextView tv_add_symptoms_date = anyLayer.getView(R.id.tv_add_symptoms_date);
                        TextView tv_share_name = anyLayer.getView(R.id.tv_share_name);
                        tv_add_symptoms_date.setText(DateUtils.formatDateWithMonth(selectedDate));
                        // 取所选日期对应的记录，找不到时用第一条
                        int index = 0;
                        // timestamps and dayBeans must line up index for index, since an index
                        // found in one is used to read the other. If several timestamps match, the
                        // last one wins. With no match the index stays 0, so dayBeans needs at
                        // least one entry.
                        for (int i = 0; i < timestamps.size(); i++) {
                            if (DateUtils.parseToMillis(selectedDate) == timestamps.get(i)) {
                                index = i;
                            }
                        }
                        RecordInfo dailyInfo = dayBeans.get(index);
                        TextView tv_days = anyLayer.getView(R.id.tv_days);
                        TextView tv_adapter_title_day = anyLayer.getView(R.id.tv_adapter_title_day);
                        ImageView iv_adapter_top = anyLayer.getView(R.id.iv_adapter_top);
                        ConstraintLayout ll_adapter_days = anyLayer.getView(R.id.ll_adapter_days);
                        ConstraintLayout csl_share_percent = anyLayer.getView(R.id.csl_share_percent);
                        RelativeLayout rl_share_lock = anyLayer.getView(R.id.rl_share_lock);
                        ImageView iv_share_lock = anyLayer.getView(R.id.iv_share_lock);
                        TextView tv_vip_share = anyLayer.getView(R.id.tv_vip_share);
                        tv_days.setText(dailyInfo.padding + "");

                        // width picks the card style. 0 is the period style, 1 the ovulation
                        // style, and any other value falls through to the normal style.
                        if (dailyInfo.width == 0) {
                            tv_share_name.setTextColor(getResources().getColor(R.color.date_red));
                            rl_share_top.setBackgroundResource(R.mipmap.bg_home_period);
                            iv_adapter_top.setImageResource(R.mipmap.icon_home_card);
                            iv_share_lock.setImageResource(R.mipmap.icon_period_lock);
                            // Only the "zh" language tag gets the Chinese titles. Every other tag
                            // gets the English titles. In both, height is the day number shown.
                            if (!("zh").equals(DateUtils.getLanguageTag())) {
                                tv_adapter_title_day.setText("Period day " + dailyInfo.height);
                            } else {
                                tv_adapter_title_day.setText("姨妈期第" + dailyInfo.height + "天");
                            }
                        } else if (dailyInfo.width == 1) {
                            tv_share_name.setTextColor(getResources().getColor(R.color.home_text_ovulation));
                            rl_share_top.setBackgroundResource(R.mipmap.bg_home_ovulation);
                            iv_adapter_top.setImageResource(R.mipmap.icon_top_ovulation);
                            iv_share_lock.setImageResource(R.mipmap.icon_ovulation_lock);
                            // A padding between 83 and 87 inclusive shows the fixed
                            // adapter_ovulation_date string instead of a numbered day.
                            if (dailyInfo.padding >= 83 && dailyInfo.padding <= 87) {
                                tv_adapter_title_day.setText(getResources().getString(R.string.adapter_ovulation_date));
                            } else {
                                if (!("zh").equals(DateUtils.getLanguageTag())) {
                                    tv_adapter_title_day.setText("Ovulation day " + dailyInfo.height);
                                } else {
                                    tv_adapter_title_day.setText("排卵期第" + dailyInfo.height + "天");
                                }
                            }
                        } else {
                            tv_share_name.setTextColor(getResources().getColor(R.color.logs_normal));
                            rl_share_top.setBackgroundResource(R.mipmap.bg_home_normal);
                            iv_adapter_top.setImageResource(R.mipmap.icon_top_normal);
                            iv_share_lock.setImageResource(R.mipmap.icon_normal_lock);
                            if (!("zh").equals(DateUtils.getLanguageTag())) {
                                tv_adapter_title_day.setText("Normal day " + dailyInfo.height);
                            } else {
                                tv_adapter_title_day.setText("安全期第" + dailyInfo.height + "天");
                            }
                        }
                        // Pro users always get the full card, whatever the lock state of the day.
                        if (AppSettings.getBooleanValue("isPro", false)) {
                            csl_share_percent.setVisibility(View.VISIBLE);
                            rl_share_lock.setVisibility(View.GONE);
                            rl_more_shares.setVisibility(View.VISIBLE);
                            rl_album.setVisibility(View.VISIBLE);
                            tv_vip_share.setVisibility(View.GONE);
                        } else {
                            // 该日期尚未解锁时显示锁定视图
                            if (DateUtils.isLockEnabled() && !AppSettings.getStringValue("lockDay", "").contains(DateUtils.toDayKey(selectedDate))) {
                                csl_share_percent.setVisibility(View.INVISIBLE);
                                rl_share_lock.setVisibility(View.VISIBLE);
                                rl_more_shares.setVisibility(View.GONE);
                                rl_album.setVisibility(View.GONE);
                                tv_vip_share.setVisibility(View.VISIBLE);
                            } else {
                                csl_share_percent.setVisibility(View.VISIBLE);
                                rl_share_lock.setVisibility(View.GONE);
                                rl_more_shares.setVisibility(View.VISIBLE);
                                rl_album.setVisibility(View.VISIBLE);
                                tv_vip_share.setVisibility(View.GONE);
                            }
                        }

                        rl_album.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // colorIndex records which action started here: 1 for the album
                                // save, 2 for the share button.
                                colorIndex = 1;
                                // The card is captured before the permission check, so
                                // avatarBitmap holds the current card on every path.
                                avatarBitmap = DateUtils.captureView(rl_share_top);
                                if (ContextCompat.checkSelfPermission(HomeActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // The explanation dialog appears only on the first attempt
                                    // without permission. Later attempts without permission only
                                    // get the settings toast.
                                    if (AppSettings.getBooleanValue("isFirstSave", true)) {
                                        AppSettings.saveBooleanValue("isFirstSave", false);
                                        AppSettings.showPermissionDialog(HomeActivity.this, new PrivacyCallback() {
                                            @Override
                                            public void onAgree() {
                                                ActivityCompat.requestPermissions(HomeActivity.this, monthNames, STORAGE_REQUEST_CODE);
                                                AppSettings.dismissPermissionDialog();
                                            }

                                            @Override
                                            public void onRefuse() {
                                                Toast.makeText(HomeActivity.this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
                                                AppSettings.dismissPermissionDialog();
                                            }
                                        }, new LayerBindCallback() {
                                            @Override
                                            public void onBind(AnyLayer anyLayer) {

                                            }
                                        });
                                    } else {
                                        Toast.makeText(HomeActivity.this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    try {
                                        // Each save is named from the current time in milliseconds
                                        // plus ".jpeg", so repeated saves produce separate files.
                                        String fileName = System.currentTimeMillis() + ".jpeg";
                                        DateUtils.saveBitmap(avatarBitmap, fileName, HomeActivity.this);
                                        Toast.makeText(HomeActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        // A failed save is only logged, and no toast is shown to
                                        // the user.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        tv_vip_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup is closed before the reward flow starts.
                                anyLayer.dismiss();
                                HomeActivity.setPendingReward(HomeActivity.this, 1);
                            }
                        });

                        rl_more_shares.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                colorIndex = 2;
                                avatarBitmap = DateUtils.captureView(rl_share_top);
                                if (ContextCompat.checkSelfPermission(HomeActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // This uses its own first-time key, separate from the album
                                    // save's "isFirstSave". That way sharing gets its own
                                    // first-time explanation even after the album prompt was used.
                                    if (AppSettings.getBooleanValue("isFirstSave1", true)) {
                                        AppSettings.saveBooleanValue("isFirstSave1", false);
                                        AppSettings.showPermissionDialog(HomeActivity.this, new PrivacyCallback() {
                                            @Override
                                            public void onAgree() {
                                                ActivityCompat.requestPermissions(HomeActivity.this, monthNames, STORAGE_REQUEST_CODE);
                                                AppSettings.dismissPermissionDialog();
                                            }

                                            @Override
                                            public void onRefuse() {
                                                Toast.makeText(HomeActivity.this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
                                                AppSettings.dismissPermissionDialog();
                                            }
                                        }, new LayerBindCallback() {
                                            @Override
                                            public void onBind(AnyLayer anyLayer) {
                                                TextView tvContent = anyLayer.getView(R.id.tvContent);
                                                tvContent.setText("存储权限：用于图片分享。");
                                            }
                                        });
                                    } else {
                                        Toast.makeText(HomeActivity.this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    try {
                                        String fileName = System.currentTimeMillis() + ".jpeg";
                                        DateUtils.saveBitmap(avatarBitmap, fileName, HomeActivity.this);
                                        // Reads back the file by the name just used, under the
                                        // storage path plus "/Pictures/".
                                        Bitmap bitmapResult = BitmapFactory.decodeFile(DateUtils.getStoragePath() + "/Pictures/" + fileName);
                                        // insertImage puts the bitmap into MediaStore and returns
                                        // its content URI as a string. That URI is what the share
                                        // intent carries.
                                        Uri URI = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmapResult, "", ""));
                                        final Intent intent = new Intent();
                                        // The grant flags let the receiving app open the content
                                        // URI in EXTRA_STREAM.
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        intent.setAction(Intent.ACTION_SEND);
                                        intent.setType("image/*");
                                        intent.putExtra(Intent.EXTRA_STREAM, URI);
                                        startActivity(intent);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                    }
                })
                .show();
    }

    public CountDownTimer countDownTimer;
    public List<RecordInfo> dayBeans;
    public String lastDate;
    public List<Long> timestamps;
    public List<String> dateList;
    public long lastLaunchTime;
    public AnyLayer dialogLayer;

    /**
     * The dialog cannot be closed by an outside touch or the back key. Only the close icon closes
     * it directly. The instance is kept in dialogLayer.
     */
    public final void showGetTimesDialog() {
        dialogLayer = AnyLayer.with(this);
        dialogLayer.contentView(R.layout.dialog_get_times)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.update_bg))
                .gravity(Gravity.CENTER)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View content) {
                        return AnimHelper.createAlphaInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createAlphaOutAnim(content);

                    }
                })
                .onClickToDismiss(R.id.iv_data_error_close)
                .onClick(R.id.btn_get_pro, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // The dialog is closed only after the reward video callback runs and
                        // events have been reloaded. If no callback arrives, the dialog stays
                        // open.
                        HomeActivity.showRewardVideo(HomeActivity.this, () -> {
                            HomeActivity.reloadEvents(HomeActivity.this);
                            anyLayer.dismiss();
                        }, 1);
                    }
                })
                .onClick(R.id.btn_well_received, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // This button does not close the dialog itself. It only sets pending
                        // reward type 4.
                        HomeActivity.setPendingReward(HomeActivity.this, 4);
                    }
                })
                .show();
    }

}
