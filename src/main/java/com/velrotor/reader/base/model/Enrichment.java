/*
 * Hotspot clicks report url in the ad field and page as the page number.
 */
package com.velrotor.reader.base.model;

/**
 * A hotspot on a page.
 */
public class Enrichment {
  public String url;
  public int page;
}
