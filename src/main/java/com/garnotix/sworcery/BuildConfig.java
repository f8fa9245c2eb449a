package com.garnotix.sworcery;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garnotix.sworcery";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
  public static final int VERSION_CODE = 2000000017;
  public static final String VERSION_NAME = "1.0.23";

  public static final String[] FMOD_LIBS = {"fmod", "fmodstudio"};
}
