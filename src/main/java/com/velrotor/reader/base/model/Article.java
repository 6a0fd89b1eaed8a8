/*
 * Carries only a page number, which ad-click events report as vl_value_page_number.
 */
package com.velrotor.reader.base.model;

/**
 * An article of a publication.
 */
public class Article {
  public int page;
}
