/*
 * Helpers that turn tracking values into bounded strings and build the version string sent with
 * events.
 */
package com.velrotor.reader.snowplow

import com.velrotor.reader.base.AppResources

/**
 * Null or blank input gives "N/A". Longer input keeps its first maxLength characters, so a
 * 40-character title becomes 36.
 */
internal fun String?.maxLength(maxLength: Int = 36): String =
    if (this.isNullOrBlank()) {
        "N/A"
    } else if (this.length > maxLength) {
        this.substring(0, maxLength)
    } else {
        this
    }

internal fun AppResources.appVersion() =  "${this.versionName()} 3.24.01.04.01.examplepaper"
