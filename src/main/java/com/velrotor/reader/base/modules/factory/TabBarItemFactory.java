/*
 * Empty singleton with an injectable no-argument constructor, so the injector creates one shared
 * instance.
 */
package com.velrotor.reader.base.modules.factory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the tab bar's items; injected into the application by Hilt.
 */
@Singleton
public class TabBarItemFactory {

  @Inject
  public TabBarItemFactory() {
  }
}
