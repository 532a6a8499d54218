// Stand-in for AnyLayer 2.x (per.goweii.anylayer), not served by a registry here: the callback
// types that AnyLayer takes.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public class LayerManager {
    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }
}
