/*
 * Like TabBarItemFactory, an empty singleton that the injector builds through its no-argument
 * constructor.
 */
package com.velrotor.reader.base.modules.factory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the app's modules; injected into the application by Hilt.
 */
@Singleton
public class VLModuleFactory {

  @Inject
  public VLModuleFactory() {
  }
}
