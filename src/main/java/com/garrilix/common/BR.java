/*
 * Data-binding variable ids; InnerBrLookup in DataBinderMapperImpl maps these same numbers back to
 * the names.
 */
package com.garrilix.common;

public class BR {
  public static final int _all = 0;
  public static final int apiResponse = 1;
  public static final int clickHandler = 2;
  public static final int retryListener = 3;
  public static final int type = 4;
}
