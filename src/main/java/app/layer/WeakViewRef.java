/*
 * Base holder for a weakly referenced view object.
 */
package app.layer;

import java.lang.ref.WeakReference;

public class WeakViewRef<VIEW> {
    public WeakReference<VIEW> viewRef;
}
