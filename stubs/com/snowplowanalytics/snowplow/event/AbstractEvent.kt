/*
 * Stand-in for the Snowplow Android tracker: what every event carries. See Snowplow.kt.
 */
package com.snowplowanalytics.snowplow.event

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

abstract class AbstractEvent {
    val contexts: MutableList<SelfDescribingJson> = mutableListOf()

    fun contexts(contexts: List<SelfDescribingJson>): AbstractEvent {
        this.contexts.addAll(contexts)
        return this
    }
}
