/*
 * A single shared instance whose getters forward to Application's static fields on every call, so
 * they return what onCreate stored, or null if it has not run yet.
 */
package com.velrotor.reader.base;

import android.content.Context;

import com.velrotor.reader.Application;

/**
 * Hands the application's context and resources to code that has no context of its own.
 */
public class ContextHolder {

  private static final ContextHolder INSTANCE = new ContextHolder();

  private ContextHolder() {
  }

  public static ContextHolder getInstance() {
    return INSTANCE;
  }

  public Context getContext() {
    return Application.getAppContext();
  }

  public AppResources getAppResources() {
    return Application.getVR();
  }
}
