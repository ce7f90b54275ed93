/*
 * Integer ids for bindable properties: 0 means every property, 1 the viewModel variable.
 */
package com.evsatro.other;

public class BR {
  public static final int _all = 0;
  public static final int viewModel = 1;
}
