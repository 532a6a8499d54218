// Stand-in for the day type of the CalendarView library (com.haibin.calendarview.Calendar; not
// served by a registry here): a date with the scheme it is marked with. The sign flag has no known
// counterpart in the library; it keeps the name the app's log gives it.
package com.haibin.calendarview;

/**
 * Keeps only the date and its scheme, unlike the library's Calendar, which also carries lunar,
 * festival, week and current-day data.
 */
public class Calendar {
    private int year;
    /** 1 to 12. */
    private int month;
    private int day;
    private int schemeColor;
    /** Null when the day is not marked. */
    private String scheme;
    private boolean sign;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    /** The key of the scheme map: yyyyMMdd. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
