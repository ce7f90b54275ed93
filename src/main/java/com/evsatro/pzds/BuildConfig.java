package com.evsatro.pzds;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evsatro.pzds";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodArchAllArm";
  public static final int VERSION_CODE = 528;
  public static final String VERSION_NAME = "5.2.8";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
  public static final boolean IS_EDGE_TO_EDGE_ENABLED = false;
  public static final int ENV_TYPE = 0;
  public static final String FLAVOR_environment = "prod";
  public static final String FLAVOR_architecture = "archAllArm";
}
