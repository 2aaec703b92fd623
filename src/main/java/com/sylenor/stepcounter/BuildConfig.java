package com.sylenor.stepcounter;

public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "com.sylenor.stepcounter";
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.sylenor.stepcounter";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
