/*
 * Reads back what TNSTracker commits through SpringMobile from the log lines tagged SpringMobile.
 * Lifecycle calls must map to the STARTED, FOREGROUND, BACKGROUND and CLOSED actions, with the
 * login taken from a key in the user preferences. Switching tracking off must stop every report
 * until it is switched on again.
 */
package com.velrotor.reader.tns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrotor.reader.base.tracking.AbstractTracker.StartingMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TNSTrackerTest {

  private static List<ShadowLog.LogItem> reports() {
    return ShadowLog.getLogsForTag("SpringMobile");
  }

  private static String lastReport() {
    // Throws if nothing has been reported yet, failing the test at that point.
    return reports().get(reports().size() - 1).msg;
  }

  @Test
  public void lifecycleReports() {
    TNSTracker tracker = TNSTracker.getInstance();

    tracker.applicationStarted(true, StartingMethods.User, false);
    // With no TNS user id stored, login is null-user. Keys appear sorted because SpringMobile logs
    // its values through a TreeMap.
    assertEquals("site=velrotor application=reader {ac=spring.STARTED, login=null-user}", lastReport());
    // A warm start from a push reports FOREGROUND instead of STARTED.
    tracker.applicationStarted(false, StartingMethods.Push, false);
    assertTrue(lastReport().contains("ac=spring.FOREGROUND"));

    // Stored only after the two starts, so just the later reports carry this login, which shows
    // the id is read at each report.
    RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
        .edit().putString("user_data_custom_tns_user_id", "reader-42").commit();
    tracker.applicationStopped(1000L);
    assertTrue(lastReport().contains("{ac=spring.BACKGROUND, login=reader-42}"));
    tracker.applicationDestroyed();
    assertTrue(lastReport().contains("{ac=spring.CLOSED, login=reader-42}"));
  }

  @Test
  public void nothingIsSentWhileTrackingIsOff() {
    TNSTracker tracker = TNSTracker.getInstance();
    tracker.enableTracking(false);
    try {
      tracker.applicationStarted(true, StartingMethods.User, false);
      assertEquals(0, reports().size());
    } finally {
      // Switched back on in finally, so a failed assertion cannot leave the shared tracker
      // switched off.
      tracker.enableTracking(true);
    }
    tracker.applicationStopped(1000L);
    // Exactly one report, the stop after re-enabling, so the disabled start was neither sent nor
    // held back and sent later.
    assertEquals(1, reports().size());
  }
}
