/*
 * Read-only layout data for one game centre module: its kind, title, grid shape, element size,
 * spacing, background colour and elements. Having getters only, it is filled reflectively, such as
 * by JSON parsing.
 */
package com.evsatro.goods.entity;

import java.util.List;

/**
 * One module of a game centre page: type 0 a grid of elements, 1 a banner, 2 the goods list.
 */
public class GameCenterModuleEntity {
    private int type;
    private String name;
    private boolean showName;
    private long gameId;
    private int columnNum;
    /**
     * Unlike the other sizes this is a String, so a caller must parse it before using it as a
     * count.
     */
    private String lineNum;
    private int elementWidth;
    private int elementHeight;
    private int margin;
    private int padding;
    /**
     * The colour is kept as text; parsing it is up to the caller.
     */
    private String backColor;
    /**
     * Null when the source omits it, so callers iterating it must check first.
     */
    private List<GameCenterElementEntity> elementList;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isShowName() {
        return showName;
    }

    public long getGameId() {
        return gameId;
    }

    public int getColumnNum() {
        return columnNum;
    }

    public String getLineNum() {
        return lineNum;
    }

    public int getElementWidth() {
        return elementWidth;
    }

    public int getElementHeight() {
        return elementHeight;
    }

    public int getMargin() {
        return margin;
    }

    public int getPadding() {
        return padding;
    }

    public String getBackColor() {
        return backColor;
    }

    public List<GameCenterElementEntity> getElementList() {
        return elementList;
    }
}
