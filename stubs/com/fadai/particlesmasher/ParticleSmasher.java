// Stand-in for ParticleSmasher (com.fadai.particlesmasher, with obfuscated member names; not served
// by a registry here). The app only calls c(View), the library's reShowView: the view gets back
// its full alpha, scale and position.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

public class ParticleSmasher {
    public ParticleSmasher(Activity activity) {
    }

    public void c(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }
}
