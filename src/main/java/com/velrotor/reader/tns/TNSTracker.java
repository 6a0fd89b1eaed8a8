/*
 * Reports app lifecycle events to a SpringMobile measurement client created once from site and
 * application strings. Each lifecycle callback builds a map holding an "ac" action value and the
 * login value from shared preferences, then commits it. enableTracking switches the same client on
 * or off.
 */
package com.velrotor.reader.tns;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrotor.reader.Application;
import com.velrotor.reader.base.tracking.AbstractTracker;

import de.ixravan.mobile.SpringMobile;

import java.util.HashMap;
import java.util.Map;

public class TNSTracker extends AbstractTracker {

  private static SpringMobile spring;
  static TNSTracker mTracker;

  private TNSTracker() {
    spring = new SpringMobile(Application.getVR().getString(R.string.tns_site), Application.getVR().getString(R.string.tns_application), Application.getAppContext());
  }

  /**
   * Builds the tracker and its client on the first call; later calls return that same instance.
   */
  public static TNSTracker getInstance() {
    if (mTracker == null) {
      mTracker = new TNSTracker();
    }
    return mTracker;
  }

  @Override
  public void applicationStarted(boolean coldStart, AbstractTracker.StartingMethods startingMethod, boolean inRotation) {
    Map<String, Object> config = new HashMap<>();

    // A starting method whose text matches the User constant's name reports a start; any other
    // method reports a return to the foreground.
    if (startingMethod.getText().equals(StartingMethods.User.toString())) {
      config.put("ac", "spring.STARTED");
    } else {
      config.put("ac", "spring.FOREGROUND");
    }

    config.put("login", getLoginValue());

    spring.commit(config);
  }

  @Override
  public void applicationStopped(long time) {
    Map<String, Object> config = new HashMap<>();
    config.put("ac", "spring.BACKGROUND");

    config.put("login", getLoginValue());

    spring.commit(config);
  }

  @Override
  public void applicationDestroyed() {
    Map<String, Object> config = new HashMap<>();
    config.put("ac", "spring.CLOSED");

    config.put("login", getLoginValue());

    spring.commit(config);
  }

  /***
   * Get user from shared prefs
   *
   * @return login value
   */
  private static String getLoginValue() {
    SharedPreferences preferences = Application.getAppContext().getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
    // Falls back to "null-user" when no ID has been stored.
    return preferences.getString("user_data_custom_tns_user_id", "null-user");
  }

  @Override
  public void enableTracking(boolean enabled) {
    spring.setTracking(enabled);
  }
}
