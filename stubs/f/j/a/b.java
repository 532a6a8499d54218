// Stand-in for the day type of the CalendarView library (com.haibin.calendarview.Calendar, named
// f.j.a.b in the obfuscated build the app was written against; not served by a registry here): a
// date with the scheme it is marked with.
package f.j.a;

public class b {
    /** Year. */
    public int a_4;
    /** Month, 1 to 12. */
    public int b;
    /** Day of the month. */
    public int c;
    /** Scheme colour. */
    public int f;
    /** Scheme text; null when the day is not marked. */
    public String g;
    /** Sign flag given with the scheme. */
    public boolean h;

    public int e() {
        return a_4;
    }

    public int b() {
        return b;
    }

    public int a() {
        return c;
    }

    public String c() {
        return g;
    }

    public boolean h() {
        return h;
    }

    /** The key of the scheme map: yyyyMMdd. */
    @Override
    public String toString() {
        return a_4 + (b < 10 ? "0" : "") + b + (c < 10 ? "0" : "") + c;
    }
}
