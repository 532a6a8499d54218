/*
 * Display item holding a title, content text and an image resource id.
 */
package app.model;

public class ItemInfo {

    public String title;
    public String content;
    public int imageResId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
