package com.garrilix.dgcd;

public class BR {
  public static final int _all = 0;
  public static final int clickHandler = 1;
  public static final int fragment = 2;
  public static final int proxy = 3;
  public static final int viewModel = 4;
  public static final int vm = 5;
}
