package com.garrilix.common;

public class BR {
  public static final int _all = 0;
  public static final int clickHandler = 1;
  public static final int type = 2;
}
