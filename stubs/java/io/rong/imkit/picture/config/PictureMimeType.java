// Stand-in for the IM kit's picture picker media types: those of the served picture selector.
package io.rong.imkit.picture.config;

import com.luck.picture.lib.config.SelectMimeType;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return SelectMimeType.ofImage();
    }

    public static int ofVideo() {
        return SelectMimeType.ofVideo();
    }
}
