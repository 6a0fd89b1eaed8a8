/*
 * Stand-in for the Snowplow Android tracker (the version the app calls is not served here, and
 * its collector is a server that can't be had). Only the members the app calls; see README.
 */
package com.snowplowanalytics.snowplow

import android.content.Context

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController

object Snowplow {
    /**
     * Ignores context, which the real tracker uses to store its events.
     */
    fun createTracker(
        context: Context,
        namespace: String,
        network: NetworkConfiguration,
        configuration: TrackerConfiguration
    ): TrackerController = TrackerController(namespace, network, configuration)
}
