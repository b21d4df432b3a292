package com.garrilix.answer;

public class BR {
  public static final int _all = 0;
  public static final int callback = 1;
  public static final int click = 2;
  public static final int clickHandler = 3;
  public static final int clickListener = 4;
  public static final int controller = 5;
  public static final int errorDes = 6;
  public static final int errorDescription = 7;
  public static final int errorMsg = 8;
  public static final int freeEnergy = 9;
  public static final int index = 10;
  public static final int isOpen = 11;
  public static final int item = 12;
  public static final int listener = 13;
  public static final int musicOn = 14;
  public static final int payType = 15;
  public static final int position = 16;
  public static final int resource = 17;
  public static final int response = 18;
  public static final int resultType = 19;
  public static final int retryCallback = 20;
  public static final int seeVideo = 21;
  public static final int stateObj = 22;
  public static final int type = 23;
  public static final int userRankBean = 24;
  public static final int viewModel = 25;
  public static final int vm = 26;
  public static final int withdrawWay = 27;
  public static final int fragment = 28;
  public static final int retryListener = 29;
  public static final int userRank = 30;
  public static final int bindResult = 31;
  public static final int eventHandler = 32;
}
