/*
 * Every call goes back to the wrapped context, so strings, booleans and the manifest's versionName
 * follow the current configuration, with nothing cached here.
 */
package com.velrotor.reader.base;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the app's resources and its manifest version.
 */
public class AppResources {

  private final Context context;

  public AppResources(Context context) {
    this.context = context;
  }

  public String getString(int id) {
    return context.getResources().getString(id);
  }

  public boolean getBoolean(int id) {
    return context.getResources().getBoolean(id);
  }

  public String versionName() {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // If the package manager cannot find the app's own package, the result is null, so callers
      // of versionName must handle a null version.
      return null;
    }
  }
}
