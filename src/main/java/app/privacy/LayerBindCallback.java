/*
 * Receives an AnyLayer each time LayerBinder is asked to bind that layer.
 */
package app.privacy;

import per.goweii.anylayer.AnyLayer;

public interface LayerBindCallback {
    public void onBind(AnyLayer anyLayer);
}
