/*
 * Its number becomes the second-last segment of page-view URLs, just before the page.
 */
package com.velrotor.reader.base.model;

/**
 * A section of a publication.
 */
public class Section {
  public int sectionNumber;
}
