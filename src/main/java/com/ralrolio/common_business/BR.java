package com.ralrolio.common_business;

public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int dialog = 2;
  public static final int icon = 3;
}
