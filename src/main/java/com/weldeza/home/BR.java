/*
 * Ids of the binding variables, matched by setVariable and by the mapper's name lookup.
 */
package com.weldeza.home;

public class BR {
  public static final int _all = 0;
  public static final int handler = 1;
  public static final int viewModel = 2;
}
