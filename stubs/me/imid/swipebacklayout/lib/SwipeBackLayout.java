// Stand-in for SwipeBackLayout (me.imid.swipebacklayout), which no registry here serves: it keeps
// the one switch the app sets. The edge-swipe gesture itself is not rebuilt.
package me.imid.swipebacklayout.lib;

public class SwipeBackLayout {
    private boolean enableGesture = true;

    /**
     * This stub only stores the flag; in SwipeBackLayout the flag turns the edge-drag gesture on
     * or off.
     */
    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }
}
