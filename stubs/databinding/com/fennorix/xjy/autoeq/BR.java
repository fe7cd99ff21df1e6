// Stand-in for the BR class the AndroidX data-binding compiler generates (this version's ids).
package com.fennorix.xjy.autoeq;

public class BR {
  public static final int _all = 0;
  public static final int deleteItemHandler = 1;
  public static final int state = 2;
  public static final int adapter = 3;
  public static final int bluetoothOn = 4;
  public static final int croDb = 5;
  public static final int cross = 6;
  public static final int crossModel = 7;
  public static final int currentTabName = 8;
  public static final int delete = 9;
  public static final int deviceModel = 10;
  public static final int deviceName = 11;
  public static final int deviceReName = 12;
  public static final int devices = 13;
  public static final int edit = 14;
  public static final int editDeviceName = 15;
  public static final int freq = 16;
  public static final int gain = 17;
  public static final int handler = 18;
  public static final int id = 19;
  public static final int isPresetSave = 20;
  public static final int isShow = 21;
  public static final int itemHandler = 22;
  public static final int locationAccess = 23;
  public static final int locationOn = 24;
  public static final int mac = 25;
  public static final int name = 26;
  public static final int nearBy = 27;
  public static final int orgDb = 28;
  public static final int outHP = 29;
  public static final int phase = 30;
  public static final int preDb = 31;
  public static final int presetName = 32;
  public static final int qvalue = 33;
  public static final int scanNearBy = 34;
  public static final int subHP = 35;
  public static final int switchHP = 36;
  public static final int temDb = 37;
  public static final int volModel = 38;
  public static final int volume = 39;
  public static final int workModel = 40;
}
