// Stand-in for the IM kit's feature settings: the portrait loader and whether a message plays a sound in the foreground.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {
    public boolean rc_sound_in_foreground = true;
    private KitImageEngine kitImageEngine = new GlideKitImageEngine();

    public void setKitImageEngine(KitImageEngine engine) {
        kitImageEngine = engine;
    }

    public KitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }
}
