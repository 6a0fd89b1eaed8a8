/*
 * Stand-in for the Snowplow Android tracker: a page view. See Snowplow.kt.
 */
package com.snowplowanalytics.snowplow.event

class PageView(val pageUrl: String) : AbstractEvent()
