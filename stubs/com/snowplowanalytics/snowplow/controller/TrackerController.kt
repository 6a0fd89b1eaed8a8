/*
 * Stand-in for the Snowplow Android tracker. It composes each event as the tracker would send it
 * and logs it, with the collector's endpoint, in place of sending it (no collector can be had).
 */
package com.snowplowanalytics.snowplow.controller

import android.util.Log

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.event.PageView
import com.snowplowanalytics.snowplow.event.SelfDescribing

import org.json.JSONArray
import org.json.JSONObject

class TrackerController(
    private val namespace: String,
    private val network: NetworkConfiguration,
    private val configuration: TrackerConfiguration
) {
    val subject = SubjectController()

    /**
     * Returns nothing, while the real track returns the new event's id.
     */
    fun track(event: AbstractEvent) {
        val payload = JSONObject()
            .put("endpoint", network.endpoint)
            .put("method", network.method.name)
            .put("namespace", namespace)
            .put("appId", configuration.appId)
            .put("userId", subject.userId)
        when (event) {
            is PageView -> payload.put("kind", "page_view").put("pageUrl", event.pageUrl)
            is SelfDescribing -> payload.put("kind", "self_describing").put("event", event.payload.toJson())
        }
        payload.put("contexts", JSONArray(event.contexts.map { it.toJson() }))
        Log.i(TAG, payload.toString())
    }

    companion object {
        private const val TAG = "SnowplowEmitter"
    }
}
