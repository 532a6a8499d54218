/*
 * Holds app-wide static storage paths and shared state, all set up once when the class first
 * loads. The static initializer creates empty date and symptom lists, chooses the storage root
 * depending on whether external storage is mounted, and derives the picture directory from that
 * root. Callers share the same list and map instances, so a change made anywhere is visible
 * everywhere.
 */
package app.privacy;

import android.os.Environment;

import com.melnelin.qcf.mjhz.bean.SymptomBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoragePaths {

    public static boolean recordBannerClosed;
    /**
     * Computed at class load, so it reflects the external storage directory at that moment.
     */
    public static final String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "expresscarpooling";

    public static List<String> periodDates;
    public static List<String> ovulationDates;
    public static List<SymptomBean> symptomList;
    /**
     * Final but assigned only inside the static block, once for the life of the class.
     */
    public static final String storageRoot;
    public static final String pictureDir;
    public static String currentTag;
    public static int currentIndex;
    public static Map<String, String> valueMap;

    static {
        /**
         * 网络缓存
         */
        String cacheDir = appDir + File.separator + "net_cache";

        /**
         * 图片目录
         */
        String picDir = appDir + File.separator + "image";

        String serviceDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/service";

        /**
         * 更新目录
         */
        String updateDir = appDir + File.separator + "update" + File.separator + "apk";

        // Starting these lists empty means callers can add to them without null checks.
        periodDates = new ArrayList<String>();
        ovulationDates = new ArrayList<String>();
        symptomList = new ArrayList<SymptomBean>();

        // A mounted external storage supplies the real path; any other state falls back to the
        // fixed "/mnt/sdcard".
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            storageRoot = "/mnt/sdcard";
        }
        // The trailing slash means file names can be appended directly.
        pictureDir = storageRoot + "/Pictures/";

        // Initial selection state: an empty tag and index 0.
        currentTag = "";
        currentIndex = 0;

        new HashMap<String, String>();
        valueMap = new HashMap<String, String>();

        String[] chTips = new String[]{"今晚受孕率很高，值得一试哦！", "今天的怀孕成功率很高，要加油哦！", "今晚受孕率高，要加油噢！", "今日有好孕，不要偷懒哦！", "今晚有好孕，不要错过哦！"};
        String[] enTips = new String[]{"The conception rate is very high tonight, it is worth a try!", "Today's pregnancy has a high success rate, so come on!", "Too high pregnancy rate tonight, you have to add fuel!", "Have a good pregnancy today, don't be lazy!", "Have a good pregnancy tonight, don't miss it!"};
    }

}
