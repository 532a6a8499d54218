/*
 * Plain record of a label with a score and a count.
 */
package app.model;

public class DayRecord {
    public String label;
    public int score;
    public int count;
}
