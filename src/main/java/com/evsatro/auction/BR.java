/*
 * Integer ids for bindable names, which the mapper and activities below refer to.
 */
package com.evsatro.auction;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
