package com.garrilix.dgcd;

public class BR {
  public static final int _all = 0;
  public static final int clickHandler = 1;
  public static final int fragment = 2;
  public static final int viewModel = 3;
}
