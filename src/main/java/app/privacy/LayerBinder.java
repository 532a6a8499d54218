/*
 * Adapts AnyLayer's data-binding hook to a LayerBindCallback by passing each layer it is asked to
 * bind straight to onBind, with nothing else done.
 */
package app.privacy;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public final class LayerBinder implements LayerManager.IDataBinder {

    public final LayerBindCallback callback;

    public LayerBinder(LayerBindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void bind(AnyLayer anyLayer) {
        this.callback.onBind(anyLayer);
    }

}
