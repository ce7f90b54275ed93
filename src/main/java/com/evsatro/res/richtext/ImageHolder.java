package com.evsatro.res.richtext;

/**
 * One image of a rich text: its address and its place among the text's images.
 */
public class ImageHolder {
    private final String source;
    private final int position;

    public ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }
}
