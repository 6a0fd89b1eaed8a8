/*
 * Both fields are set together in onCreate and read back through ContextHolder by code without a
 * context of its own. Before onCreate has run, both getters return null.
 */
package com.velrotor.reader;

import android.content.Context;

import com.velrotor.reader.base.AppResources;

/**
 * Base application: from onCreate on, the app context and its resources are reachable statically.
 */
public class Application extends android.app.Application {

  private static Context appContext;
  private static AppResources appResources;

  @Override
  public void onCreate() {
    super.onCreate();
    appContext = getApplicationContext();
    // Built after appContext is assigned, because AppResources reads everything through the
    // context it is given.
    appResources = new AppResources(appContext);
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static AppResources getVR() {
    return appResources;
  }
}
