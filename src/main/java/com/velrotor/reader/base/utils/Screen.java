/*
 * Looks up the orientation in the app context's current configuration on every call, so a rotation
 * shows up on the next call.
 */
package com.velrotor.reader.base.utils;

import android.content.res.Configuration;

import com.velrotor.reader.base.ContextHolder;

/**
 * The screen's state as the app context's configuration tells it.
 */
public final class Screen {

  private Screen() {
  }

  /**
   * @return "landscape" or "portrait"
   */
  public static String getPositionScreen() {
    int orientation = ContextHolder.getInstance().getContext().getResources().getConfiguration().orientation;
    // Any value other than landscape, including undefined, reports portrait.
    return orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
  }
}
