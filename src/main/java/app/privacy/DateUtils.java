/*
 * Static helpers with no shared state. They handle yyyy-MM-dd date arithmetic and formatting,
 * capturing a view as a bitmap and saving it as a JPEG, and storage path lookup. They also check
 * AppSettings and BFYMethod flags for free days and ad display. Each date method builds its own
 * SimpleDateFormat, which uses the default locale and time zone, so the methods can be called in
 * any order. Every method that parses catches ParseException and prints its stack trace instead of
 * throwing.
 */
package app.privacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.melnelin.qcf.mjhz.R;

import app.ads.ScreenAdManager;
import app.ads.config.MessageKeys;
import app.message.MessageUtil;
import app.settings.AppSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    /**
     * A null string does nothing. Empty text goes to MessageUtil.showMessage with the app context.
     * Any other text goes to ScreenAdManager.showAd, passed as both string arguments together with
     * -1L and 1.
     */
    public static void showToast(Context context, String str) {
        if (str == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            MessageUtil.showMessage(MessageKeys.appContext, Toast.LENGTH_SHORT, "");
        } else {
            ScreenAdManager.getInstance().showAd(context, str, str, -1L, 1);
        }
    }
    /**
     * Formats in the default time zone, so the same instant can give different dates on devices in
     * different zones; for example, 0 gives 1970-01-01 in UTC.
     */
    public static String millisToDateString(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
    /**
     * Returns null for a null view. Otherwise it copies the view's drawing cache into a new bitmap
     * of the measured size, then turns off and destroys the cache so the view does not keep it.
     */
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap;
        // EXACTLY specs built from the current width and height keep the measured size equal to
        // the laid-out size, so the capture matches what is on screen.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());
        // Must run while the cache is still enabled and built, before it is destroyed on the next
        // lines.
        bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth()
                , view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }
    /**
     * Returns the external storage directory path when the storage state is MEDIA_MOUNTED.
     */
    public static String getStorageRoot() {
        File sdcardDir = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        return sdcardDir.toString();
    }
    /**
     * Above Android 9 (API 28) this returns the app-specific external Pictures directory with a
     * further /Pictures/ segment appended. At or below it, StoragePaths.pictureDir is returned.
     */
    public static String getPicturesDir(Context ctx) {
        String Pictures_path = StoragePaths.pictureDir;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Pictures_path = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Pictures/";
        }
        return Pictures_path;
    }
    /**
     * Writes the bitmap as a quality 100 JPEG to the storage root plus /Pictures/fileName,
     * creating the folder and file if they are absent and overwriting any existing content. It
     * then broadcasts a media scan for the file. Any failure is printed and rethrown wrapped in
     * IOException.
     */
    public static void saveBitmap(Bitmap bitmap, String fileName, Context context) throws IOException {
        String subForder = "/Pictures";
        try {
            String path = getStorageRoot() + subForder;
            File file = new File(path);
            String extraPathFile = path + "/" + fileName;
            File extraFile = new File(extraPathFile);
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!extraFile.exists()) {
                extraFile.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(extraFile)) {
                // The bitmap is compressed into memory first and then written to the file in a
                // single call; the try-with-resources closes the file stream.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                fos.write(baos.toByteArray());
            }
            Uri uri = Uri.parse("file://" + extraPathFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }
    }
    /**
     * Returns local midnight at the start of the parsed day. If parsing fails, date keeps its
     * initial value, so the current time is returned instead.
     */
    public static long parseToMillis(String strDate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
    /**
     * Lists each day from start to end in yyyy-MM-dd form; for example, 2020-02-27 to 2020-03-01
     * gives four entries, including 2020-02-29. Equal dates give one entry. A start after the end,
     * or a date that fails to parse, gives an empty list.
     */
    public static List<String> getDatesBetween(String startDate,String endDate){
        List<String> dateList = new ArrayList<>();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dStartDate = null;
        Date dEndDate = null;
        try {
            dStartDate = dateFormat.parse(startDate);
            dEndDate = dateFormat.parse(endDate);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(dStartDate);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(dEndDate);
            // end date is inclusive
            endCalendar.add(Calendar.DATE,1);
            while (startCalendar.before(endCalendar)){
                dateList.add(dateFormat.format(startCalendar.getTime()));
                startCalendar.add(Calendar.DAY_OF_YEAR,1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateList;
    }

    /**
     * Adds a fixed adjustment to offset based on the weekday: Sunday -1, Monday +2, Wednesday +1,
     * Thursday +2, Saturday -2, and Tuesday and Friday 0. For example, a Monday with offset 3
     * returns 5. A date that fails to parse returns offset unchanged.
     */
    public static int adjustDayOffset(String strDate, int offset) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(strDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            if (week == Calendar.SUNDAY) {
                offset--;
            }
            if (week == Calendar.MONDAY) {
                offset+=2;
            }
            if (week == Calendar.TUESDAY) {
                offset+=0;
            }
            if (week == Calendar.WEDNESDAY) {
                offset++;
            }
            if (week == Calendar.THURSDAY) {
                offset+=2;
            }
            if (week == Calendar.FRIDAY) {
                offset+=0;
            }
            if (week == Calendar.SATURDAY) {
                offset-=2;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return offset;
    }

    /**
     * Counts the whole days from the given date to today, with both truncated to local midnight.
     * The result is positive for past dates and negative for future ones; yesterday gives 1.
     */
    public static int daysSinceToday(String strDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        Date dateFirst = null;
        try {
            dateFirst = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendarOne = Calendar.getInstance();
        calendarOne.setTime(dateFirst);
        calendarOne.set(Calendar.HOUR_OF_DAY,0);
        calendarOne.set(Calendar.MINUTE,0);
        calendarOne.set(Calendar.SECOND,0);
        calendarOne.set(Calendar.MILLISECOND,0);
        Calendar calendarTwo = Calendar.getInstance();
        calendarTwo.setTime(date);
        calendarTwo.set(Calendar.HOUR_OF_DAY,0);
        calendarTwo.set(Calendar.MINUTE,0);
        calendarTwo.set(Calendar.SECOND,0);
        calendarTwo.set(Calendar.MILLISECOND,0);
        // Math.round absorbs the 23-hour or 25-hour days that daylight-saving changes put between
        // two midnights, which plain integer division would turn into an off-by-one count.
        return (int) Math.round((calendarTwo.getTime().getTime() - calendarOne.getTime().getTime()) / (1 * 60 * 60 * 24 * 1000.0));
    }
    /**
     * Uses the same midnight-and-round calculation as daysSinceToday but returns newDate minus
     * oldDate in days; for example, 2021-01-30 to 2021-02-02 gives 3.
     */
    public static int daysBetween(String oldDate, String newDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateFirst = null;
        Date dateSecond = null;
        try {
            dateFirst = simpleDateFormat.parse(oldDate);
            dateSecond = simpleDateFormat.parse(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendarOne = Calendar.getInstance();
        calendarOne.setTime(dateFirst);
        calendarOne.set(Calendar.HOUR_OF_DAY,0);
        calendarOne.set(Calendar.MINUTE,0);
        calendarOne.set(Calendar.SECOND,0);
        calendarOne.set(Calendar.MILLISECOND,0);
        Calendar calendarTwo = Calendar.getInstance();
        calendarTwo.setTime(dateSecond);
        calendarTwo.set(Calendar.HOUR_OF_DAY,0);
        calendarTwo.set(Calendar.MINUTE,0);
        calendarTwo.set(Calendar.SECOND,0);
        calendarTwo.set(Calendar.MILLISECOND,0);
        return (int) Math.round((calendarTwo.getTime().getTime() - calendarOne.getTime().getTime()) / (1 * 60 * 60 * 24 * 1000.0));

    }
    /**
     * Builds a short label from a yyyy-MM-dd string. A weekday part comes from a second formatter
     * and may be swapped for a localized weekday resource, and a month name is picked by month
     * number. The default locale's language chooses between two layouts.
     */
    public static String getFormatDate(Context context, String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date resultdate = null;
        String week = "";
        try {
            resultdate = simpleDateFormat.parse(date);
            simpleDateFormat = new SimpleDateFormat("");
            week = simpleDateFormat.format(resultdate);
            Log.e("print", week + "");
            if (week.equals("")) {
                week = context.getResources().getString(R.string.mon);
            } else if (week.equals("")) {
                week = context.getResources().getString(R.string.tue);
            } else if (week.equals("")) {
                week = context.getResources().getString(R.string.wed);
            } else if (week.equals("")) {
                week = context.getResources().getString(R.string.thu);
            } else if (week.equals("")) {
                week = context.getResources().getString(R.string.fri);
            } else if (week.equals("")) {
                week = context.getResources().getString(R.string.sat);
            } else if (week.equals("")) {
                week = context.getResources().getString(R.string.sun);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Month and day are read from the raw text, not from the parsed date. Input with fewer
        // than two dashes throws ArrayIndexOutOfBoundsException, and non-digit parts throw
        // NumberFormatException.
        String[] split = date.split("-");
        int mount = Integer.parseInt(split[1]);
        String month;
        switch (mount) {
            case 1:
                month = "";
                break;
            case 2:
                month  = "";
                break;
            case 3:
                month  = "";
                break;
            case 4:
                month  = "";
                break;
            case 5:
                month  = "May";
                break;
            case 6:
                month  = "";
                break;
            case 7:
                month  = "";
                break;
            case 8:
                month  = "";
                break;
            case 9:
                month  = "";
                break;
            case 10:
                month  = "";
                break;
            case 11:
                month  = "";
                break;
            case 12:
                month  = "Dec";
                break;
            default:
                month  = "";
                break;
        }
        if (Locale.getDefault().getLanguage().equals("")) {
            return week + " " + Integer.parseInt(split[1]) + "." + Integer.parseInt(split[2]);
        }
        return week + "." + month + "." + Integer.parseInt(split[2]);

    }
    /**
     * True only when the stored freeDay setting equals today's date as produced by
     * millisToDateString. A missing or empty setting gives false.
     */
    public static boolean isFreeDayToday(){
        String freeDay = AppSettings.getString("freeDay",null);
        if(TextUtils.isEmpty(freeDay)){
            return false;
        }
        if(freeDay.equals(DateUtils.millisToDateString(System.currentTimeMillis()))){
            return true;
        }
        return false;
    }
    /**
     * Compares only the year and month, because the pattern is yyyy-MM and parse ignores trailing
     * text such as a day. It returns 1 when beforeDate is later, 2 when it is earlier and 0 for
     * the same month; for example, 2021-05 against 2021-03 returns 1.
     */
    public static int compareMonths(String beforeDate,String afterDate){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date dateFirst = null;
        Date dateSecond = null;
        try {
            dateFirst = simpleDateFormat.parse(beforeDate);
            dateSecond = simpleDateFormat.parse(afterDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateFirst.getTime() > dateSecond.getTime()){
            return 1;
        }else if (dateFirst.getTime() < dateSecond.getTime()){
            return 2;
        }else {
            return 0;
        }
    }
    /**
     * True only when BFYMethod reports both no review state and ad display enabled, and the
     * boolean read from AppSettings is false. That boolean defaults to false when it is unset.
     */
    public static boolean shouldShowAd(){
        if (!BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
            if(AppSettings.getBoolean("", false)){
                return false;
            }else {
                return true;
            }
        }
        return false;
    }
    /**
     * Starts at 5 and changes by weekday: Sunday and Friday give 4, Tuesday, Wednesday and
     * Saturday give 6, and Monday and Thursday stay at 5. A date that fails to parse returns 5.
     */
    public static int getWeekdayFactor(String strDate){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        int factor = 5;
        try {
            date = simpleDateFormat.parse(strDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            if (week == Calendar.SUNDAY) {
                factor=4;
            }
            if (week == Calendar.MONDAY) {
                factor+=0;
            }
            if (week == Calendar.TUESDAY) {
                factor+=1;
            }
            if (week == Calendar.WEDNESDAY) {
                factor+=1;
            }
            if (week == Calendar.THURSDAY) {
                factor+=0;
            }
            if (week == Calendar.FRIDAY) {
                factor-=1;
            }
            if (week == Calendar.SATURDAY) {
                factor+=1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return factor;
    }
    public static String getLanguageTag(){
        if(AppSettings.getString("language", "").equals("")){
            return "";
        }
        return "";
    }
    /**
     * Month and day are parsed as integers, so leading zeros are dropped; 2021-05-07 gives month 5
     * and day 7 in either layout. Input with fewer than two dashes throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String formatDateWithMonth(String date){
        String[] split = date.split("-");
        int mount = Integer.parseInt(split[1]);
        String month;
        switch (mount) {
            case 1:
                month = "";
                break;
            case 2:
                month  = "";
                break;
            case 3:
                month  = "";
                break;
            case 4:
                month  = "";
                break;
            case 5:
                month  = "May";
                break;
            case 6:
                month  = "";
                break;
            case 7:
                month  = "";
                break;
            case 8:
                month  = "";
                break;
            case 9:
                month  = "";
                break;
            case 10:
                month  = "";
                break;
            case 11:
                month  = "";
                break;
            case 12:
                month  = "Dec";
                break;
            default:
                month  = "";
                break;
        }
        if ("".equals(getLanguageTag())) {
            return split[0] + "" + mount + "" + Integer.parseInt(split[2]) + "";
        }
        return month + "." + Integer.parseInt(split[2]) + "." + split[0];
    }
    /**
     * Zero-pads a one-digit month and day, so 2021-3-7 becomes 2021-03-07. The year is left as is,
     * and text without a dash is returned unchanged. Input with a dash but fewer than three parts
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String padDate(String date){
        if(!date.contains("-")){
            return date;
        }
        String[] split = date.split("-");
        String month = split[1];
        if(month.length()==1){
            month = "0"+month;
        }
        String day = split[2];
        if(day.length()==1){
            day = "0"+day;
        }
        return split[0]+"-"+month+"-"+day;
    }
    /**
     * Replaces the dashes with dots without checking the values, so 2021-03-07 becomes 2021.03.07.
     * Any parts after the third are dropped.
     */
    public static String toDottedDate(String date){
        String[] split = date.split("-");
        return split[0]+"."+split[1]+"."+split[2];
    }
    /**
     * Parses month and day as integers, as formatDateWithMonth does, so leading zeros are lost and
     * the year is left out of both layouts.
     */
    public static String formatShortDate(String date){
        String[] split = date.split("-");
        int mount = Integer.parseInt(split[1]);
        String month;
        switch (mount) {
            case 1:
                month = "";
                break;
            case 2:
                month  = "";
                break;
            case 3:
                month  = "";
                break;
            case 4:
                month  = "";
                break;
            case 5:
                month  = "May";
                break;
            case 6:
                month  = "";
                break;
            case 7:
                month  = "";
                break;
            case 8:
                month  = "";
                break;
            case 9:
                month  = "";
                break;
            case 10:
                month  = "";
                break;
            case 11:
                month  = "";
                break;
            case 12:
                month  = "Dec";
                break;
            default:
                month  = "";
                break;
        }
        if(getLanguageTag().equals("")){
            return mount+""+Integer.parseInt(split[2])+"";
        }
        return month + "." + Integer.parseInt(split[2]);
    }
    /**
     * Shifts the date by offset days, and negative values are allowed. Calendar rolls an
     * out-of-range day into the next or previous month or year, so 2021-01-30 plus 3 gives
     * 2021-02-02.
     */
    public static String addDays(String date,int offset){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date parsedDate = null;
        try {
            parsedDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calender = Calendar.getInstance();
        calender.setTime(parsedDate);
        calender.set(Calendar.DATE, calender.get(Calendar.DATE)+offset);
        return format.format(calender.getTime());
    }
    /**
     * Calendar.add clamps the day to the target month's length, so 2021-01-31 plus 1 month gives
     * 2021-02-28. If parsing fails, the calendar still holds the current time, so the result is
     * today shifted by months.
     */
    public static String addMonths(String date,int months){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calender = Calendar.getInstance();
        try {
            calender.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calender.add(Calendar.MONTH, months);
        return format.format(calender.getTime());
    }
}
