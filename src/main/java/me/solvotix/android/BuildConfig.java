package me.solvotix.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "me.solvotix.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 118;
  public static final String VERSION_NAME = "1.21.0";
  public static final String API_URL = "https://app.example";
  public static final String LOG_LEVEL = "prod";
  public static final String BTC_NETWORK = "btc";
  public static final String BTC_ADDRESS_URL = "https://bb-btc.gallelin.com:9130/address/";
  public static final String BTC_TRANSACTIONS_URL = "https://bb-btc.gallelin.com:9130/tx/";
  public static final String SELLETIX_ADDRESS_URL = "https://russian-explorer.nationalbitcoin.org/address/";
  public static final String SELLETIX_TRANSACTIONS_URL = "https://russian-explorer.nationalbitcoin.org/tx/";
  public static final String MENA_ADDRESS_URL = "https://mena-explorer.nationalbitcoin.org/address/";
  public static final String MENA_TRANSACTIONS_URL = "https://mena-explorer.nationalbitcoin.org/tx/";
  public static final String XMPP_HOST = "chat-prd.app.example";
  public static final int XMPP_PORT = 443;
  public static final String XMPP_DOMAIN = "app.example";
  public static final String XMPP_RESOURCE = "mobile";
}
