/*
 * Callback contract receiving a new and previous index, or one repeated index.
 */
package com.evsatro.res.bottomnavigation.listener;

public interface OnTabItemSelectedListener {
  void onSelected(int index, int oldIndex);

  void onRepeat(int index);
}
