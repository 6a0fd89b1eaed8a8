/*
 * Passes each message straight to Android's Log.d with the caller's tag, adding nothing.
 */
package com.velrotor.reader.base.utils;

import android.util.Log;

/**
 * The app's log.
 */
public final class L {

  private L() {
  }

  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }
}
