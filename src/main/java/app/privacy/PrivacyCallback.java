/*
 * The two outcomes of the privacy prompt, agree and disagree, invoked by the layer click listeners
 * in this package.
 */
package app.privacy;

public interface PrivacyCallback {
    void onAgree();
    void onDisagree();
}
