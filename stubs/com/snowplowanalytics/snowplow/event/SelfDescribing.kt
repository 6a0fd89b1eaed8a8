/*
 * Stand-in for the Snowplow Android tracker: an event described by its own schema. See Snowplow.kt.
 */
package com.snowplowanalytics.snowplow.event

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class SelfDescribing(schema: String, data: Map<String, Any>) : AbstractEvent() {
    val payload = SelfDescribingJson(schema, data)
}
