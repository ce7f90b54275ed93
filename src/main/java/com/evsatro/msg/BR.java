/*
 * Data binding ids: _all (0) marks a change to every property.
 */
package com.evsatro.msg;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
