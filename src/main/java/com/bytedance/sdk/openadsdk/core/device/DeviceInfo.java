/*
 * Collects device, network, screen, battery and identifier readings on Android, and either caches
 * them in LocalStore or packs them into one JSONObject. Static fields hold state shared across
 * calls. Registration flags stop repeat registration of the broadcast receivers and the telephony
 * listener. screenOn is written by ScreenReceiver and read by isScreenOn, and signalStrength is
 * written by the listener from listenSignalStrength and read by getNetworkSignal.
 * getDeviceInfoJson calls most other methods, so mobile signal readings stay unavailable until
 * listenSignalStrength has run and its first callback has arrived.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bykv.vk.component.ttvideo.mediakit.medialoader.MediaTextDecoder;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.ContextHolder;
import com.bytedance.sdk.openadsdk.core.InstallIdManager;
import com.bytedance.sdk.openadsdk.core.LocalStore;
import com.bytedance.sdk.openadsdk.core.PhoneIdentifiers;
import com.bytedance.sdk.openadsdk.core.RequestIdManager;
import com.bytedance.sdk.openadsdk.core.SdkGlobal;
import com.bytedance.sdk.openadsdk.core.SdkInitConfig;
import com.bytedance.sdk.openadsdk.core.dislike.codec.DislikeTextDecoder;
import com.bytedance.sdk.openadsdk.core.events.ActionNameDecoder;
import com.bytedance.sdk.openadsdk.core.render.GlInfo;
import com.bytedance.sdk.openadsdk.core.text.SignalTextDecoder;
import com.bytedance.sdk.openadsdk.core.text.StatsKeyDecoder;

import vendor.sdk.component.base.helper.device.codec.DeviceTextDecoder;
import vendor.sdk.component.base.net.codec.IdentifierTextDecoder;
import vendor.sdk.component.base.net.codec.SystemTextDecoder;
import vendor.sdk.component.base.utils.Logger;
import vendor.sdk.component.base.utils.NetworkUtils;
import vendor.sdk.component.base.utils.UtilsTextDecoder;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Set only after registerPackageReceiver succeeds and never cleared here, so later calls skip
     * registration.
     */
    public static volatile boolean packageReceiverRegistered = false;
    /**
     * Guards both steps of registerScreenReceiver: once set, PowerManager is no longer read there
     * and no second receiver is added.
     */
    public static volatile boolean receiverRegistered = false;
    /**
     * Set once TelephonyManager.listen returns, so later listenSignalStrength calls return at
     * once.
     */
    public static volatile boolean signalListenerRegistered = false;
    /**
     * Starts as true until registerScreenReceiver or a screen broadcast writes it; isScreenOn
     * re-polls only the false state.
     */
    public static volatile boolean screenOn = true;
    /**
     * elapsedRealtime of the last PowerManager poll in isScreenOn; 0 lets the first poll run
     * immediately.
     */
    public static long lastScreenCheckTime = 0;
    /**
     * Memo for getDeviceId; nothing in this class clears it once set.
     */
    public static String deviceId = null;
    /**
     * Integer.MIN_VALUE means no signal callback has arrived yet; otherwise holds the raw GSM
     * value given to setSignalStrength.
     */
    public static int signalStrength = Integer.MIN_VALUE;

    /**
     * 缓存部分设备信息
     */
    public static void cacheDeviceInfo() {
        // Without an application context nothing is stored.
        Context ctx = ContextHolder.getContext();
        if (ctx == null) return;

        // Each reading goes into LocalStore under its own decoded key.
        int networkType = DeviceStats.getNetworkType();
        LocalStore.getInstance(ctx).put(StatsKeyDecoder.decode(""), networkType);
        int networkSignal = DeviceStats.getSignalLevel(DeviceStats.getNetworkType());
        LocalStore.getInstance(ctx).put(StatsKeyDecoder.decode(""), networkSignal);
        int networkSignalDbm = DeviceStats.getSignalDbm(DeviceStats.getNetworkType());
        LocalStore.getInstance(ctx).put(StatsKeyDecoder.decode(""), networkSignalDbm);
        String ssid = DeviceStats.getSsid(ctx, StatsKeyDecoder.decode(""));
        if (ssid != null) {
            LocalStore.getInstance(ctx).put(SystemTextDecoder.decode(""), ssid);
        }
        long freeMemory = DeviceStats.getFreeMemory();
        LocalStore.getInstance(ctx).put(StatsKeyDecoder.decode(""), freeMemory);
        // Stays 0 when StatFs throws, so the stored free-space value is 0 rather than missing.
        long canRomSize = 0;
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            // blockSize is a long, so the product is computed in long arithmetic: 1,000,000 blocks
            // of 4096 bytes gives 4,096,000,000 without int overflow.
            canRomSize = statFs.getAvailableBlocks() * blockSize;
        } catch (Throwable ignored) {
        }
        LocalStore.getInstance(ctx).put(StatsKeyDecoder.decode(""), canRomSize);
        long romSize = DeviceStats.getRomSize();
        LocalStore.getInstance(ctx).put(StatsKeyDecoder.decode(""), romSize);
        // Stored as 1 or 0 rather than a boolean.
        int chargingState = DeviceStats.isCharging() ? 1 : 0;
        LocalStore.getInstance(ctx).put(SystemTextDecoder.decode(""), chargingState);
    }

    /**
     * Written by the PhoneStateListener callback; returns its argument unchanged.
     */
    public static int setSignalStrength(int strength) {
        signalStrength = strength;
        return strength;
    }

    /**
     * 获取网络信号强度
     *
     * @param param 0:wifi,1:mobile
     */
    public static String getNetworkSignal(Context context, int param) {
        // The code treats network type 4 as Wi-Fi and 1, 2, 3, 5 and 6 as mobile kinds.
        int networkType = NetworkUtils.getNetworkType(ContextHolder.getContext());
        // 4: Wi-Fi
        if (networkType == 4) {
            try {
                // RSSI is read only for param 0 and when no custom controller is set or it allows
                // Wi-Fi state; any other case or exception yields the decoded fallback string.
                if (param == 0 && (SdkInitConfig.customController == null || SdkInitConfig.customController.isCanUseWifiState())) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(SignalTextDecoder.decode(""));
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo == null) return SignalTextDecoder.decode("");
                    // RSSI is concatenated with a decoded suffix so the result is always a String.
                    return wifiInfo.getRssi() + SignalTextDecoder.decode("");
                }
                return SignalTextDecoder.decode("");
            } catch (Throwable th) {
                return SignalTextDecoder.decode("");
            }
        }
        // The mobile path needs phone-state access as reported by SimStateHelper before any
        // listener is installed.
        if (!SimStateHelper.canReadPhoneState()) {
            return SignalTextDecoder.decode("");
        }
        // Installs the listener on first use, so the first mobile call normally still sees
        // MIN_VALUE and falls through to the fallback.
        listenSignalStrength(context);
        if (param == 1 && Integer.MIN_VALUE != signalStrength) {
            switch (networkType) {
                case 1:
                case 3:
                case 5:
                case 6:
                    // These types subtract 140 from the raw value, e.g. a reading of 40 becomes
                    // -100.
                    return (signalStrength - 140) + SignalTextDecoder.decode("");
                // Worked example: an ASU of 20 gives 2 * 20 - 113 = -73.
                case 2:
                    // GSM ASU 转换为 dBm
                    return (signalStrength * 2 - 113) + SignalTextDecoder.decode("");
            }
        }

        // Reached for any other network type, for param other than 1, or before a reading exists.
        return SignalTextDecoder.decode("");
    }


    /**
     * Takes the first interface whose name matches case-insensitively, or the first enumerated one
     * when interfaceName is null. Each byte is formatted with a decoded pattern and the last
     * character is trimmed.
     */
    @SuppressLint("NewApi")
    @Keep
    public static String getMacAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces =
                    Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // Stops at the first matching interface even when it has no hardware address;
                // other interfaces are not tried.
                if (mac == null) {
                    return "";
                }
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format(UtilsTextDecoder.decode(""), aMac));
                }
                // Removes the one character the format leaves after the final byte.
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Throwable ignored) {
        }
        // No matching interface, or any exception, gives an empty string.
        return "";
    }

    @Keep
    public static String getIpAddress(boolean ipv4) {
        try {
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nilist) {
                List<InetAddress> ialist = Collections.list(ni.getInetAddresses());
                for (InetAddress address : ialist) {
                    if (!address.isLoopbackAddress()) {
                        boolean isIPv4 = address instanceof Inet4Address;
                        String hostAddress = address.getHostAddress().toUpperCase();
                        if (ipv4) {
                            if (isIPv4) {
                                return hostAddress;
                            }
                        } else {
                            if (!isIPv4) {
                                // 去掉 IPv6 地址中的 zone 后缀
                                int end = hostAddress.indexOf('%');
                                return end >= 0 ? hostAddress.substring(0, end) : hostAddress;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            // Any exception while enumerating gives an empty string, as does finding no address of
            // the requested family.
            return "";
        }
        return "";
    }

    /**
     * Seeds screenOn from PowerManager first so it is right before any broadcast arrives. The two
     * try blocks mean a failed read does not prevent registration.
     */
    public static void registerScreenReceiver(Context context) {
        try {
            if (!receiverRegistered) {
                PowerManager powerManager = (PowerManager) context.getSystemService(SystemTextDecoder.decode(""));
                if (powerManager != null) {
                    screenOn = powerManager.isScreenOn();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            if (!receiverRegistered) {
                ScreenReceiver receiver = new ScreenReceiver();
                IntentFilter filter = new IntentFilter();
                // ScreenReceiver compares incoming actions against decoded strings to tell on from
                // off.
                filter.addAction(SystemTextDecoder.decode(""));
                filter.addAction(SystemTextDecoder.decode(""));
                context.registerReceiver(receiver, filter);
                // The flag is set only after registerReceiver returns; if it throws, the next call
                // retries both the read and the registration.
                receiverRegistered = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * A true value is returned as cached; only false is re-checked, throttled to one poll per 10
     * seconds. For example, if the last poll was at 0 s, a call at 9 s returns the cached false,
     * while a call at 12 s queries isInteractive. Below API 20 no query happens, so the value
     * changes only through a broadcast or setScreenOn.
     */
    public static boolean isScreenOn() {
        if (!screenOn) {
            // 息屏状态下最多每 10 秒重新查询一次
            if (SystemClock.elapsedRealtime() - lastScreenCheckTime >= 10 * 1000) {
                // The timestamp is updated before the query, so a failing query also waits the
                // full interval before the next try.
                lastScreenCheckTime = SystemClock.elapsedRealtime();
                try {

                    PowerManager powerManager = (PowerManager) ContextHolder.getContext().getSystemService(DeviceTextDecoder.decode(""));
                    if (powerManager != null) {
                        if (Build.VERSION.SDK_INT >= 20) {
                            screenOn = powerManager.isInteractive();
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return screenOn;
    }

    /**
     * Called from ScreenReceiver; returns its argument unchanged.
     */
    public static boolean setScreenOn(boolean on) {
        screenOn = on;
        return on;
    }

    @Keep
    @NonNull
    public static String getDeviceId() {
        // Lookup order is the in-memory memo, then SdkGlobal's cached value within its age limit,
        // then a freshly derived value. A MAC address is tried only when a custom controller
        // exists and allows both Wi-Fi state and location. A null controller therefore means no
        // MAC lookup, unlike getNetworkSignal.
        if (TextUtils.isEmpty(deviceId)) {
            // 缓存有效期 48 小时
            deviceId = SdkGlobal.getCachedValue(IdentifierTextDecoder.decode(""), 172800000L);
            if (TextUtils.isEmpty(deviceId)) {
                String value = IdentifierTextDecoder.decode("");
                TTCustomController ttCustomController = SdkGlobal.getConfig().getCustomController();
                if (ttCustomController != null && ttCustomController.isCanUseWifiState() && ttCustomController.isCanUseLocation()) {
                    value = getMacAddress(IdentifierTextDecoder.decode(""));
                    if (TextUtils.isEmpty(value)) {
                        // Second decoded interface name, tried only when the first gives an empty
                        // result.
                        value = getMacAddress(IdentifierTextDecoder.decode(""));
                    }
                }
                // An empty result is replaced by a decoded default, and the value is written back
                // so later calls reuse it within the cache window.
                deviceId = TextUtils.isEmpty(value) ? IdentifierTextDecoder.decode("") : value;
                SdkGlobal.putCachedValue(IdentifierTextDecoder.decode(""), deviceId);
            }
        }
        return deviceId;
    }


    /**
     * 是否是大屏幕
     */
    public static boolean isLargeScreen(Context context) {
        try {
            Configuration configuration = context.getResources().getConfiguration();
            // The size bits ascend from small to extra large, so both LARGE and XLARGE layouts
            // return true. Any exception gives false.
            return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 是否是电视
     */
    public static boolean isTelevision(Context context) {
        try {
            Configuration configuration = context.getResources().getConfiguration();
            // Only the type bits of uiMode are compared; night-mode bits are masked off.
            int type = configuration.uiMode & Configuration.UI_MODE_TYPE_MASK;
            return type == Configuration.UI_MODE_TYPE_TELEVISION;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Gives a full language tag such as "en-US", unlike the bare language code also put into the
     * JSON. Below KitKat, or when the tag is empty, it returns "".
     */
    public static String getLanguage2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String languageTag = Locale.getDefault().toLanguageTag();
            if (!TextUtils.isEmpty(languageTag)) {
                return languageTag;
            }
        }
        return "";
    }

    /**
     * Reads a system setting under a decoded name, defaulting to -1, and maps the 0 to 255 range
     * onto 0 to 1 rounded to one decimal. For example, 128 gives 128 / 255 = 0.502, times 10 is
     * 5.02, which rounds to 5, giving 0.5. A missing context, a negative value or a read failure
     * gives -1.
     */
    public static float getScreenBrightness() {
        int value = -1;
        try {
            Context context = ContextHolder.getContext();
            if (context == null) {
                return -1;
            }
            value = Settings.System.getInt(context.getContentResolver(), DeviceTextDecoder.decode(""), -1);
        } catch (Throwable t) {
            Logger.error(DeviceTextDecoder.decode(""), t.getMessage());
        }
        if (value < 0) {
            return -1;
        }
        return Math.round(1.0f * value / 255 * 10) / 10.0f;
    }

    /**
     * 获取设备类型
     */
    public static int getDeviceType(Context context) {
        // The TV check comes first, so a TV with a large layout reports 3. Large screens report 2
        // and everything else 1.
        if (isTelevision(context)) {
            return 3;
        } else if (isLargeScreen(context)) {
            return 2;
        }
        return 1;
    }

    /**
     * Returns -1 when no AccessibilityManager is available, 1 when enabled and 0 otherwise.
     */
    public static int getAccessibilityEnabled() {
        AccessibilityManager am = (AccessibilityManager) ContextHolder.getContext().getSystemService(StatsKeyDecoder.decode(""));
        if (am == null) {
            return -1;
        } else {
            boolean e = am.isEnabled();
            if (e) {
                return 1;
            }
        }
        return 0;
    }

    @Keep
    public static JSONObject getDeviceInfoJson(Context context) {
        // All puts share one try block, so the first exception stops the remaining keys and the
        // partly filled object is returned.
        JSONObject json = new JSONObject();
        try {
            json.put(DislikeTextDecoder.decode(""), PhoneIdentifiers.getAndroidId(context));
            json.put(MediaTextDecoder.decode(""), PhoneIdentifiers.getImei(context));
            json.put(MediaTextDecoder.decode(""), PhoneIdentifiers.getImsi(context));
            json.put(MediaTextDecoder.decode(""), PhoneIdentifiers.getOaid(context));
            json.put(MediaTextDecoder.decode(""), PhoneIdentifiers.getMacAddress(context));
            json.put(MediaTextDecoder.decode(""), PhoneIdentifiers.getSerial(context));
            // Boot time is derived as wall clock minus uptime: a wall clock of 1,000,000 ms with
            // 400,000 ms uptime gives 600,000.
            json.put(MediaTextDecoder.decode(""), System.currentTimeMillis() - SystemClock.elapsedRealtime() + "");//系统开机时间
            json.put(MediaTextDecoder.decode(""), SystemClock.elapsedRealtime() + "");//系统开机时长
            json.put(MediaTextDecoder.decode(""), BootInfo.getBootId());
            json.put(MediaTextDecoder.decode(""), PhoneIdentifiers.getOperator(context));
            json.put(MediaTextDecoder.decode(""), getDeviceType(context));
            json.put(MediaTextDecoder.decode(""), 1);
            json.put(MediaTextDecoder.decode(""), Build.VERSION.SDK_INT);
            json.put(MediaTextDecoder.decode(""), Build.VERSION.RELEASE + "");
            json.put(MediaTextDecoder.decode(""), Build.MANUFACTURER);
            json.put(MediaTextDecoder.decode(""), Build.MODEL);
            json.put(MediaTextDecoder.decode(""), Locale.getDefault().getLanguage());
            json.put(MediaTextDecoder.decode(""), NetworkUtils.getNetworkTypeName(context));
            json.put(MediaTextDecoder.decode(""), getDeviceId());
            json.put(MediaTextDecoder.decode(""), ScreenInfo.getScreenWidth(context));
            json.put(MediaTextDecoder.decode(""), ScreenInfo.getScreenHeight(context));
            json.put(MediaTextDecoder.decode(""), TimeZoneInfo.getTimeZone());
            json.put(MediaTextDecoder.decode(""), SdkBuildInfo.sdkVersion);
            json.put(MediaTextDecoder.decode(""), RequestIdManager.getInstance().getId());
            json.put(MediaTextDecoder.decode(""), InstallIdManager.getInstance().getId());
            json.put(MediaTextDecoder.decode(""), getLanguage2());
            float screenBrightness = getScreenBrightness();
            // Brightness is already at one decimal, so ceil(x * 10) / 10 keeps it: 0.5 stays 0.5,
            // and the -1 sentinel becomes -1.0.
            json.put(MediaTextDecoder.decode(""), Math.ceil(screenBrightness * 10) / 10);
            // Inverted encoding: 0 when the screen is on, 1 when off.
            json.put(MediaTextDecoder.decode(""), isScreenOn() ? 0 : 1);
            json.put(MediaTextDecoder.decode(""), DeviceStats.getTotalMemory(context));
            json.put(MediaTextDecoder.decode(""), DeviceStats.getAvailableMemory(context));
            json.put(MediaTextDecoder.decode(""), DeviceStats.getMemoryClass(context));
            // The cast truncates, so a level of 66.67 is sent as 66.
            json.put(MediaTextDecoder.decode(""), (int) BatteryInfo.getBatteryLevel(context));  /*  电池电量 */
            json.put(MediaTextDecoder.decode(""), BatteryInfo.getBatteryStatus(context));
            String ramSize = DeviceStats.getRamSize(context);
            // The RAM string is parsed and scaled by 1024, e.g. "4000000" becomes "4096000000". A
            // non-numeric string throws NumberFormatException, which drops every later key.
            json.put(MediaTextDecoder.decode(""), String.valueOf(Long.parseLong(ramSize) * 1024));
            json.put(MediaTextDecoder.decode(""), String.valueOf(DeviceStats.getStorageTotal(context)));
            json.put(MediaTextDecoder.decode(""), String.valueOf(DeviceStats.getStorageFree(context)));
            json.put(MediaTextDecoder.decode(""), String.valueOf(DeviceStats.getBandwidth(context)));
            json.put(MediaTextDecoder.decode(""), DeviceStats.getCpuMaxFrequency(context));
            json.put(MediaTextDecoder.decode(""), getAccessibilityEnabled());   /* 辅助功能是否开启 -1：未知，0：未开启；1：已开启，*/
            json.put(MediaTextDecoder.decode(""), SimStateHelper.getSimState());
            json.put(MediaTextDecoder.decode(""), SimStateHelper.getSimOperatorState());
            json.put(MediaTextDecoder.decode(""), GlInfo.getGlVersion(context));
            json.put(MediaTextDecoder.decode(""), RequestIdManager.getInstance().getId());
            json.put(MediaTextDecoder.decode(""), InstallIdManager.getInstance().getId());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A filter with a data scheme matches only intents whose data uses that scheme. Exceptions are
     * swallowed and the flag stays false, so a later call retries.
     */
    public static void registerPackageReceiver(Context context) {
        if (!packageReceiverRegistered) {
            try {
                EventReceiver receiver = new EventReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(UtilsTextDecoder.decode(""));
                filter.addDataScheme(DislikeTextDecoder.decode(""));
                context.registerReceiver(receiver, filter);
                packageReceiverRegistered = true;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Installs one PhoneStateListener that writes getGsmSignalStrength into signalStrength on each
     * change. getNetworkSignal then converts that value per network type. When the controller
     * denies phone state or no TelephonyManager is returned, the flag stays false and each call
     * retries.
     */
    public static void listenSignalStrength(Context context) {
        if (signalListenerRegistered) return;
        try {
            if (SdkInitConfig.customController == null || SdkInitConfig.customController.isCanUsePhoneState()) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(IdentifierTextDecoder.decode(""));
                if (manager != null) {
                    manager.listen(new PhoneStateListener() {
                        @Override
                        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                            super.onSignalStrengthsChanged(signalStrength);
                            if (signalStrength != null) {
                                setSignalStrength(signalStrength.getGsmSignalStrength());
                            }
                        }
                    }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                    signalListenerRegistered = true;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Maps one decoded action to screen on and another to screen off; all other actions are
     * ignored. Calling equals on the decoded constant lets a null action fall through without an
     * exception.
     */
    public static class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ActionNameDecoder.decode("").equals(intent.getAction())) {
                setScreenOn(true);
                Logger.debug(ActionNameDecoder.decode(""), ActionNameDecoder.decode(""));
            } else if (ActionNameDecoder.decode("").equals(intent.getAction())) {
                setScreenOn(false);
                Logger.debug(ActionNameDecoder.decode(""), ActionNameDecoder.decode(""));
            }
        }
    }

    public static class BatteryInfo {
        /**
         * Built once and reused for every sticky-broadcast query below.
         */
        public static final IntentFilter batteryFilter = new IntentFilter(ActionNameDecoder.decode(""));

        /**
         * Passing a null receiver returns the last sticky broadcast that matches, without
         * registering anything. The result is -1 when there is no broadcast, the extra is missing,
         * or an exception occurs.
         */
        public static int getBatteryStatus(Context ctx) {
            try {
                Intent batteryStatus = ctx.registerReceiver(null, batteryFilter);
                if (batteryStatus != null) {
                    int status = batteryStatus.getIntExtra(SystemTextDecoder.decode(""), -1);
                    // Only BATTERY_STATUS_CHARGING maps to 1; full, discharging and other states
                    // all give 0.
                    if (status == -1) return status;
                    // 正在充电返回 1，否则返回 0
                    return status == BatteryManager.BATTERY_STATUS_CHARGING ? 1 : 0;
                }
            } catch (Throwable ignored) {
            }
            return -1;
        }

        /**
         * Computes a percentage from the level and scale extras, e.g. level 3 with scale 4 gives
         * 75.0. Returns 0 when there is no sticky broadcast or on exception.
         */
        public static float getBatteryLevel(Context ctx) {
            try {
                Intent batteryStatus = ctx.registerReceiver(null, batteryFilter);
                if (batteryStatus == null) return 0;
                int level = batteryStatus.getIntExtra(DeviceTextDecoder.decode(""), -1);
                int scale = batteryStatus.getIntExtra(DeviceTextDecoder.decode(""), -1);
                // 百分比
                return 1.0f * (level * 100) / scale;
            } catch (Throwable ignored) {
            }
            return 0;
        }
    }

    /**
     * On the matching action, appends an entry holding the intent's data string and the current
     * time to a JSON array kept as a string in LocalStore. It reads, appends, then writes back, so
     * the array grows with each event and nothing here trims it.
     */
    public static class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A null action throws NullPointerException here; it is caught and that event is
                // dropped.
                if (intent.getAction().equals(MediaTextDecoder.decode(""))) {
                    JSONObject json = new JSONObject();
                    json.put(MediaTextDecoder.decode(""), intent.getDataString());
                    json.put(MediaTextDecoder.decode(""), System.currentTimeMillis());
                    String value = LocalStore.getInstance(context).getString(MediaTextDecoder.decode(""), "");
                    JSONArray array;
                    if (!TextUtils.isEmpty(value)) {
                        // A stored value that is not a valid JSON array throws, so the event is
                        // dropped and the stored string is left unchanged.
                        array = new JSONArray(value);
                    } else {
                        array = new JSONArray();
                    }
                    array.put(json);
                    LocalStore.getInstance(context).put(MediaTextDecoder.decode(""), array.toString());
                }
            } catch (Throwable ignored) {
            }
        }
    }


}
