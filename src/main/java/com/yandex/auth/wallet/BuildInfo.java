/*
 * Compile-time constants describing this build: application id, build type, flavor, debug flag,
 * client id, and the numeric version code with its display name.
 */
package com.yandex.auth.wallet;

public final class BuildInfo {
  public static final String APPLICATION_ID="com.yandex.auth.wallet";
  public static final String BUILD_TYPE="release";
  public static final String CLIENT_ID="YOUR_CLIENT_ID";
  public static final boolean DEBUG=false;
  public static final String FLAVOR="lite";
  public static final int VERSION_CODE=130;
  public static final String VERSION_NAME="1.30";
}
