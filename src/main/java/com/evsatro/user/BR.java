/*
 * Integer ids for binding variables; DataBinderMapperImpl maps 0 and 1 to these names.
 */
package com.evsatro.user;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
