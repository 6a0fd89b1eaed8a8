/*
 * Reads the private consent_preferences file on every query and answers whether a named group was
 * accepted. The tracker tests set the targeting group there to switch the real user id on.
 */
package com.velrotor.reader.base.preferences;

import android.content.SharedPreferences;

import com.velrotor.reader.base.ContextHolder;

import static android.content.Context.MODE_PRIVATE;

/**
 * The consent groups the user accepted, as the consent dialog stored them: one boolean per group.
 */
public class ConsentPreferences {

  private static final String CONSENT_PREFERENCES = "consent_preferences";

  private static final ConsentPreferences INSTANCE = new ConsentPreferences();

  private ConsentPreferences() {
  }

  public static ConsentPreferences instance() {
    return INSTANCE;
  }

  public boolean isConsentGroupChecked(String group) {
    SharedPreferences preferences =
        ContextHolder.getInstance().getContext().getSharedPreferences(CONSENT_PREFERENCES, MODE_PRIVATE);
    // A group never stored reads as false, so consent counts as absent until something stores it.
    return preferences.getBoolean(group, false);
  }
}
