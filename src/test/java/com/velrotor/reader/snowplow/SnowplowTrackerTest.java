/*
 * Each test drives the shared SnowplowTracker with a sample catalog and ad, then parses the last
 * JSON line logged under SnowplowEmitter. A self-describing event must name its own schema and
 * carry the same event name in the event data and in the first context. A page close instead
 * becomes a page view with a path URL. Further tests cover the user id, which goes out only with
 * targeting consent, and missing or overlong values, which are left out, replaced by N/A, or cut.
 */
package com.velrotor.reader.snowplow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.velrotor.reader.base.model.Ad;
import com.velrotor.reader.base.model.Article;
import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.model.Enrichment;
import com.velrotor.reader.base.model.Section;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnowplowTrackerTest {

  /**
   * The id the tracker must send in place of the stored one while targeting consent is absent.
   */
  private static final String PLACEHOLDER_ID = "000000-0000-000000-0000-000000";

  private SnowplowTracker tracker;
  private Catalog catalog;
  private Ad ad;

  @Before
  public void setUp() {
    // getInstance returns one shared tracker, so every test reuses it. Only the catalog and ad are
    // rebuilt before each test.
    tracker = SnowplowTracker.getInstance();
    catalog = new Catalog();
    catalog.catalog = "cat-7";
    catalog.title = "Morning Edition";
    catalog.published = "2026-12-15";
    catalog.customer = "velrotor";
    catalog.folderId = "folder-3";
    catalog.publicationTitle = "Morning";
    ad = new Ad();
    ad.tracking = "track-99";
    ad.url = "https://ads.example/1";
  }

  /** The event the Snowplow stand-in logged last. */
  private static JSONObject lastSent() throws Exception {
    List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("SnowplowEmitter");
    // With nothing logged, get(-1) throws, so a tracker that sent nothing fails the test here.
    return new JSONObject(sent.get(sent.size() - 1).msg);
  }

  private static JSONObject context(JSONObject sent) throws Exception {
    // Only the first context is read, so every check assumes the tracker puts its one context
    // there.
    return sent.getJSONArray("contexts").getJSONObject(0).getJSONObject("data");
  }

  /**
   * The schema must be the app's iglu prefix, then schemaName, then jsonschema/1-0-0, so the
   * download event's schema ends in download/jsonschema/1-0-0. The event name must match in both
   * the event data and the context.
   */
  private static void assertSelfDescribing(JSONObject sent, String schemaName, String eventName) throws Exception {
    assertEquals("self_describing", sent.getString("kind"));
    JSONObject event = sent.getJSONObject("event");
    assertEquals("iglu:com.velrotor.reader/" + schemaName + "/jsonschema/1-0-0", event.getString("schema"));
    assertEquals(eventName, event.getJSONObject("data").getString("event"));
    assertEquals(eventName, context(sent).getString("event"));
  }

  @Test
  public void download() throws Exception {
    tracker.trackDownload(catalog, "subscription", true);

    JSONObject sent = lastSent();
    assertSelfDescribing(sent, "download", "vl_event_download");
    JSONObject data = context(sent);
    // The context uses one shared schema for all events, unlike the per-event schema checked
    // above.
    assertEquals("iglu:com.velrotor.reader/context/jsonschema/1-0-0",
        sent.getJSONArray("contexts").getJSONObject(0).getString("schema"));
    assertEquals("Morning Edition", data.getString("pub_title"));
    // The yyyy-MM-dd published value must come out as midnight UTC in ISO form with milliseconds.
    assertEquals("2026-12-15T00:00:00.000Z", data.getString("pubdate"));
    // The reason argument goes out as authentication.
    assertEquals("subscription", data.getString("authentication"));
    // The context repeats the package name as app_id, as the tracker's appId does.
    assertEquals(RuntimeEnvironment.getApplication().getPackageName(), data.getString("app_id"));
  }

  @Test
  public void publicationOpeningTellsOrientationAndAppVersion() throws Exception {
    // A null section is accepted when a publication opens.
    tracker.trackPublicationOpening(catalog, "archive", null);
    JSONObject data = context(lastSent());
    // Both lastSent calls read the same entry, since nothing is logged between them.
    assertSelfDescribing(lastSent(), "publication_opening", "vl_event_publication");
    // Robolectric's default configuration is portrait.
    assertEquals("portrait", data.getString("orientation"));
    assertEquals("6.16.0 3.24.01.04.01.examplepaper", data.getString("app_version"));

    // Adding the land qualifier changes the configuration that Screen reads, so the next event
    // reports landscape without needing a new tracker.
    RuntimeEnvironment.setQualifiers("+land");
    tracker.trackPublicationOpening(catalog, "archive", null);
    assertEquals("landscape", context(lastSent()).getString("orientation"));
  }

  @Test
  public void pageClosedIsAPageView() throws Exception {
    Section section = new Section();
    section.sectionNumber = 2;
    tracker.trackPageClosed(catalog, section, 5, 1200L);

    JSONObject sent = lastSent();
    assertEquals("page_view", sent.getString("kind"));
    // The path joins customer, folderId, publicationTitle, section number and page, so section 2
    // and page 5 end in /2/5. The 1200 ms duration is not part of it.
    assertEquals("publication/pageview/velrotor/folder-3/Morning/2/5", sent.getString("pageUrl"));
    assertEquals(5, context(sent).getInt("vl_value_page_number"));
  }

  @Test
  public void interstitialImpression() throws Exception {
    // Closing an ad counts as an impression. A null article is accepted, and the 800 ms duration
    // is not checked.
    tracker.trackAdClosed(catalog, ad, null, 800L);

    JSONObject sent = lastSent();
    assertSelfDescribing(sent, "interstitial_impression", "vl_event_interstitial_impression");
    JSONObject data = context(sent);
    // Impressions identify the issue by customer, folderId and catalog, and report the ad's
    // tracking value, not its url.
    assertEquals("velrotor", data.getString("vl_value_publication_customer"));
    assertEquals("folder-3", data.getString("vl_value_publication_folder_id"));
    assertEquals("cat-7", data.getString("vl_value_publication_id"));
    assertEquals("track-99", data.getString("ad"));
  }

  @Test
  public void interstitialClick() throws Exception {
    Article article = new Article();
    article.page = 4;
    tracker.trackAdClicked(catalog, ad, article, 300L);

    JSONObject sent = lastSent();
    assertSelfDescribing(sent, "interstitial_click", "vl_event_interstitial_click");
    // Clicks report the ad's url instead of its tracking value, and the article's page as the page
    // number.
    assertEquals("https://ads.example/1", context(sent).getString("ad"));
    assertEquals(4, context(sent).getInt("vl_value_page_number"));
  }

  @Test
  public void hotspotClick() throws Exception {
    Enrichment enrichment = new Enrichment();
    enrichment.url = "https://shop.example/item";
    enrichment.page = 9;
    tracker.trackHotspotClicked(catalog, enrichment);

    JSONObject sent = lastSent();
    assertSelfDescribing(sent, "hotspot_click", "vl_event_hotspot_click");
    // A hotspot click reuses the ad field for the enrichment's url.
    assertEquals("https://shop.example/item", context(sent).getString("ad"));
    assertEquals(9, context(sent).getInt("vl_value_page_number"));
  }

  @Test
  public void userIdGoesOutOnlyWithTargetingConsent() throws Exception {
    tracker.trackDownload(catalog, "subscription", false);
    // No consent is stored yet, so targeting reads false and the placeholder goes out.
    assertEquals(PLACEHOLDER_ID, lastSent().getString("userId"));

    Context context = RuntimeEnvironment.getApplication();
    // Written to the same file and key that ConsentPreferences reads; commit finishes the write
    // before the next event.
    context.getSharedPreferences("consent_preferences", Context.MODE_PRIVATE)
        .edit().putBoolean("targeting", true).commit();
    tracker.trackDownload(catalog, "subscription", false);
    String userId = lastSent().getString("userId");
    assertNotEquals(PLACEHOLDER_ID, userId);
    // 36 characters is the length of a UUID string, the form getUserId creates.
    assertEquals(36, userId.length());

    tracker.trackHotspotClicked(catalog, null);
    // An event is sent even with a null enrichment, and the id stays the same because it was
    // stored on first use.
    assertEquals(userId, lastSent().getString("userId"));
  }

  @Test
  public void missingValuesAreLeftOutOrNotApplicableAndLongOnesAreCut() throws Exception {
    // A null catalog leaves pub_title and pubdate out entirely, while a reason consisting only of
    // a space becomes N/A.
    tracker.trackDownload(null, " ", false);
    JSONObject data = context(lastSent());
    assertFalse(data.has("pub_title"));
    assertFalse(data.has("pubdate"));
    assertEquals("N/A", data.getString("authentication"));

    catalog.title = "A very long title of forty characters!!!";
    tracker.trackDownload(catalog, "r".repeat(60), false);
    data = context(lastSent());
    // Titles are cut to 36 characters, so this 40-character title loses its last four. Reasons are
    // cut to 50, so only 50 of the 60 r's remain.
    assertEquals("A very long title of forty character", data.getString("pub_title"));
    assertEquals(50, data.getString("authentication").length());
  }
}
