/*
 * Stand-in for the Snowplow Android tracker: who the events are about. See Snowplow.kt.
 */
package com.snowplowanalytics.snowplow.controller

class SubjectController {
    var userId: String? = null
}
