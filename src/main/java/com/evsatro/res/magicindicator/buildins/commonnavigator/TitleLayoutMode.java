package com.evsatro.res.magicindicator.buildins.commonnavigator;

/**
 * How titles share the width in adjust mode: equally, or in proportion to
 * CommonNavigatorAdapter.getTitleTextWeight.
 */
public enum TitleLayoutMode {
    EQUAL, TEXT_PROPORTIONAL
}
