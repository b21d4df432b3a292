/*
 * Holds integer ids for data binding variables; the values for ALL through ERROR_DES and for
 * RESOURCE through TYPE match the names that DataBinderMapperImpl's InnerBrLookup returns for
 * those numbers.
 */
package com.garrilix.answer;

// Data binding variable ids.
public class BrIds {
  public static final int ALL = 0;

  public static final int CALLBACK = 1;

  public static final int CLICK = 2;

  public static final int CONTROLLER = 3;

  public static final int ERROR_DES = 4;

  public static final int ID_16 = 16;

  public static final int ID_17 = 17;

  public static final int ID_18 = 18;

  public static final int ID_19 = 19;

  public static final int ID_20 = 20;

  public static final int ID_21 = 21;

  public static final int RESOURCE = 9;

  public static final int SEE_VIDEO = 10;

  public static final int TYPE = 11;
}
