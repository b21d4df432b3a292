/*
 * Fixed integer ids for binding variable names: _all is 0 and the named variables follow from 1.
 */
package com.ralrolio.common_business;

public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int icon = 2;
  public static final int skipClickListener = 3;
}
