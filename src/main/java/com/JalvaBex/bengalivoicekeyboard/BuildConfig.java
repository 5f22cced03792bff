package com.JalvaBex.bengalivoicekeyboard;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.tamil.jalvabex.language.voicetyping.chat";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 29;

  public static final String VERSION_NAME = "3.3";
}
