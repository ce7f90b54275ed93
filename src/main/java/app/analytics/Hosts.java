/*
 * Keeps the two domain names as a shared constant.
 */
package app.analytics;

public final class Hosts {

  public static final String[] DOMAINS = new String[]{
      "openinstall.io",
      "openlink.cc"
  };

}
