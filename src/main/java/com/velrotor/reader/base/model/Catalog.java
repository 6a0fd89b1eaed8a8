/*
 * Plain mutable fields with no checks, so any may be null, and the trackers read them directly.
 */
package com.velrotor.reader.base.model;

/**
 * A publication issue.
 */
public class Catalog {
  public String catalog;
  public String title;
  /** Publication date, yyyy-MM-dd. */
  public String published;
  public String customer;
  public String folderId;
  public String publicationTitle;
}
