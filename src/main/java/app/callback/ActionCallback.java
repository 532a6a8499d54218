/*
 * Callback with a single completion notification and no result passed back.
 */
package app.callback;

public interface ActionCallback {

    public void onComplete();
}
