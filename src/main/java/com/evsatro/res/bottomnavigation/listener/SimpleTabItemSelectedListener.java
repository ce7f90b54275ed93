/*
 * Single-callback contract receiving only the new index and the previous index.
 */
package com.evsatro.res.bottomnavigation.listener;

public interface SimpleTabItemSelectedListener {
  void onSelected(int index, int oldIndex);
}
