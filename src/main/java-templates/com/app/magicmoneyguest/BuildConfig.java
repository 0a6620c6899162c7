package com.app.magicmoneyguest;

/**
 * Automatic generated - do not modify! The build fills in the settings from the properties of pom.xml.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.app.magicmoneyguest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "MagicMoney";
  public static final int VERSION_CODE = 90;
  public static final String VERSION_NAME = "1.15.3";
  public static final String API_URL = "${api.url}";
  public static final String JWT_TOKEN_API_URL = "${jwt.token.api.url}";
  public static final String S3_ENDPOINT = "${s3.endpoint}";
  public static final String SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
  public static final boolean IS_WHITE_LABEL = false;
  public static final String FAIR_ID = "";
  public static final String BRALAVAN_END_POINTS = "https://fts.bralavan.com:8443/cardsecure/cs";
}
