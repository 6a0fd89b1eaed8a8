/*
 * Subclasses override the no-op callbacks for the events they report, and any callback left alone
 * silently drops its event; nothing here checks the arguments. getUserId lets every subclass share
 * one per-installation id, because all of them read the same key in the same private preferences
 * file. It reaches that file through ContextHolder, so the application must have finished onCreate
 * before getUserId runs.
 */
package com.velrotor.reader.base.tracking;

import android.content.SharedPreferences;

import com.velrotor.reader.base.ContextHolder;
import com.velrotor.reader.base.model.Ad;
import com.velrotor.reader.base.model.Article;
import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.model.Enrichment;
import com.velrotor.reader.base.model.Section;

import java.util.UUID;

import static android.content.Context.MODE_PRIVATE;

/**
 * Base of the app's trackers. Every call does nothing here, so a tracker overrides only what it
 * reports.
 */
public abstract class AbstractTracker {

  private static final String USER_PREFERENCES = "user_preferences";
  private static final String USER_ID = "user_data_tracking_user_id";

  /**
   * How the app was started.
   */
  public enum StartingMethods {
    /**
     * getText returns the same spelling as each constant's name, so name() and getText() agree for
     * all three.
     */
    User("User"),
    Push("Push"),
    DeepLink("DeepLink");

    private final String text;

    StartingMethods(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }
  }

  /**
   * Does nothing here. TNSTrackerTest expects its override to report STARTED on a cold start and
   * FOREGROUND on a warm one.
   */
  public void applicationStarted(boolean coldStart, StartingMethods startingMethod, boolean inRotation) {
  }

  public void applicationStopped(long time) {
  }

  public void applicationDestroyed() {
  }

  /**
   * No-op here. TNSTrackerTest expects nothing to be reported while tracking is off, and reports
   * to resume once it is switched on again.
   */
  public void enableTracking(boolean enabled) {
  }

  public void trackDownload(Catalog catalog, String reason, boolean wasTriggeredByAutoDownload) {
  }

  public void trackPublicationOpening(Catalog catalog, String trackingSource, Section section) {
  }

  public void trackPageClosed(Catalog catalog, Section section, int page, long duration) {
  }

  public void trackAdClosed(Catalog catalog, Ad ad, Article article, long durationFromShownUntilSwipeAway) {
  }

  public void trackAdClicked(Catalog catalog, Ad ad, Article article, long durationFromShownUntilClick) {
  }

  public void trackHotspotClicked(Catalog catalog, Enrichment enrichment) {
  }

  /**
   * This installation's user id: a random UUID made on first use and kept in the user preferences.
   */
  protected String getUserId() {
    SharedPreferences preferences =
        ContextHolder.getInstance().getContext().getSharedPreferences(USER_PREFERENCES, MODE_PRIVATE);
    String userId = preferences.getString(USER_ID, null);
    // The first call on an installation finds no id, so it stores a random UUID string of 36
    // characters and returns it. Later calls read that stored id.
    if (userId == null) {
      userId = UUID.randomUUID().toString();
      // apply writes to disk later but updates the in-memory preferences at once, so a second call
      // made right after already sees this id.
      preferences.edit().putString(USER_ID, userId).apply();
    }
    return userId;
  }
}
