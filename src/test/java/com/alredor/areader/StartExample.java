/*
 * An example rather than a check: it asserts nothing. It tracks a download of a sample issue and a
 * cold, user-started TNS launch so that their log lines appear on standard output.
 */
package com.alredor.areader;

import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.tracking.AbstractTracker;
import com.velrotor.reader.snowplow.SnowplowTracker;
import com.velrotor.reader.tns.TNSTracker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does (here under Robolectric), then tracks one download and one start.
 * The app's log goes to standard output. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

  @BeforeClass
  public static void logToStandardOutput() {
    // Set once before the test runs, so that Robolectric's log shadow also echoes log lines to
    // standard output.
    System.setProperty("robolectric.logging", "stdout");
  }

  @Test
  public void start() {
    Catalog catalog = new Catalog();
    catalog.title = "Morning Edition";
    catalog.published = "2026-12-15";
    SnowplowTracker.getInstance().trackDownload(catalog, "subscription", false);
    TNSTracker.getInstance().applicationStarted(true, AbstractTracker.StartingMethods.User, false);
  }
}
