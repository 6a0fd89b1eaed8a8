/*
 * Mutable holder. The tracker tests expect impressions to send tracking and clicks to send url.
 */
package com.velrotor.reader.base.model;

/**
 * An interstitial ad.
 */
public class Ad {
  public String tracking;
  public String url;
}
