/*
 * Named item carrying width, height and padding values.
 */
package app.model;

public class RecordInfo {

    public String name;
    public int width;
    public int height;
    public int padding;

    public void setPadding(int padding) {
        this.padding = padding;
    }

}
