/*
 * Stand-in for the Snowplow Android tracker: the tracker's settings. See Snowplow.kt.
 */
package com.snowplowanalytics.snowplow.configuration

class TrackerConfiguration(val appId: String)
