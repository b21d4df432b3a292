/*
 * Numbers the binding variables known to this module; these are the variableId values passed to
 * setVariable and to property change notices. _all, 0, stands for every property at once, and
 * DataBinderMapperImpl.InnerBrLookup holds the same numbers in reverse.
 */
package com.garrilix.walk;

public class BR {
  public static final int _all = 0;
  public static final int adEnabled = 1;
  public static final int amount = 2;
  public static final int bean = 3;
  public static final int clickHandler = 4;
  public static final int clickProxy = 5;
  public static final int exp = 6;
  public static final int handler = 7;
  public static final int htmlText = 8;
  public static final int idGuessIdiomBinding = 9;
  public static final int pageState = 10;
  public static final int payType = 11;
  public static final int red = 12;
  public static final int signInDialog = 13;
  public static final int signInType = 14;
  public static final int taskViewModel = 15;
  public static final int userRedBean = 16;
  public static final int viewModel = 17;
  public static final int item = 18;
  public static final int dialog = 19;
  public static final int click = 20;
}
