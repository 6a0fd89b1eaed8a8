/*
 * Stand-in for the SpringMobile measurement library, which no registry here serves and whose
 * server can't be had. Only the members the app calls; it logs each measurement it would send.
 */
package de.ixravan.mobile;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class SpringMobile {

  private static final String TAG = "SpringMobile";

  private final String site;
  private final String application;
  private boolean tracking = true;

  public SpringMobile(String site, String application, Context context) {
    this.site = site;
    this.application = application;
  }

  /**
   * Sends one measurement: here it is logged, while tracking is on.
   */
  public void commit(Map<String, Object> values) {
    if (tracking) {
      Log.i(TAG, "site=" + site + " application=" + application + " " + new TreeMap<>(values));
    }
  }

  public void setTracking(boolean tracking) {
    this.tracking = tracking;
  }
}
