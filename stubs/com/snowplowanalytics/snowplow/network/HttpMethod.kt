/*
 * Stand-in for the Snowplow Android tracker. See Snowplow.kt.
 */
package com.snowplowanalytics.snowplow.network

/**
 * Only POST here; the real enum also has GET.
 */
enum class HttpMethod { POST }
