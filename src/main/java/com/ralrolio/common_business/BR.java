package com.ralrolio.common_business;

public class BR {
  public static final int _all = 0;
  public static final int dialog = 1;
  public static final int withdrawType = 2;
}
