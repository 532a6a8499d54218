/*
 * Setting entry holding a note, a level and an enabled flag.
 */
package app.model;

public class SettingItem {
    public String note;
    public int level;
    public boolean enabled;
}
