/*
 * Under Robolectric, the test application must be ApplicationGenericWrapper, with both factories
 * injected by the time the test runs. The test then tracks one download, and the JSON logged under
 * SnowplowEmitter must carry the package name as appId along with the expected collector endpoint.
 */
package com.alredor.areader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velrotor.reader.snowplow.SnowplowTracker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplicationGenericWrapperTest {

  @Test
  public void startInjectsAndInitialisesTheTrackerWithThePackageNameAsAppId() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationGenericWrapper);
    ApplicationGenericWrapper app = (ApplicationGenericWrapper) RuntimeEnvironment.getApplication();
    assertNotNull(app.getVlModuleFactory());
    assertNotNull(app.getTabBarItemFactory());

    // A null catalog is enough here, since only the tracker's setup values are checked.
    SnowplowTracker.getInstance().trackDownload(null, "subscription", false);

    List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("SnowplowEmitter");
    // Reads the newest entry, so events logged earlier in the run do not affect the result.
    JSONObject event = new JSONObject(sent.get(sent.size() - 1).msg);
    assertEquals(app.getPackageName(), event.getString("appId"));
    assertEquals("http://localhost:9090", event.getString("endpoint"));
  }
}
