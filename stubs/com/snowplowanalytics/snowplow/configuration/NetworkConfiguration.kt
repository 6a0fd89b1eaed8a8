/*
 * Stand-in for the Snowplow Android tracker: where events would be sent. See Snowplow.kt.
 */
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.network.HttpMethod

class NetworkConfiguration(val endpoint: String, val method: HttpMethod)
