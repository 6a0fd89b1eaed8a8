/*
 * Stand-in for the Snowplow Android tracker: data with the schema that describes it. See Snowplow.kt.
 */
package com.snowplowanalytics.snowplow.payload

import org.json.JSONObject

class SelfDescribingJson(val schema: String, val data: Any) {
    fun toJson(): JSONObject = JSONObject().put("schema", schema).put("data", JSONObject.wrap(data))

    override fun toString(): String = toJson().toString()
}
