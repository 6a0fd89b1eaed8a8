/*
 * Map keys for the event data that SnowplowTracker sends. The interstitial and hotspot id
 * constants share the key "ad".
 */
package com.velrotor.reader.snowplow

//interstitial swipe
const val VL_VALUE_INTERSTITIAL_ID = "ad"

// hotspot click
const val VL_VALUE_HOTSPOT_ID = "ad"


//basic
const val SNOWPLOW_PUB_DATE = "pubdate"
const val SNOWPLOW_PUB_TITLE = "pub_title"
const val SNOWPLOW_ORIENTATION = "orientation"
const val SNOWPLOW_APP_VERSION = "app_version"
/**
 * Set in every event map, with the same value that trackEvent receives as its event name.
 */
const val SNOWPLOW_EVENT_NAME = "event"
const val SNOWPLOW_AUTHENTICATION = "authentication"
const val SNOWPLOW_SECTION = "section"
const val VL_VALUE_UE_PX = "ue_px"
