/*
 * Contract exposing one current scroller view and the list of scrolled views.
 */
package com.evsatro.res.consecutivescroller;

import android.view.View;

import java.util.List;

public interface IConsecutiveScroller {

  View getCurrentScrollerView();

  List<View> getScrolledViews();

}
