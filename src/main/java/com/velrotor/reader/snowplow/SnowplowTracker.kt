/*
 * Turns reader activity (downloads, publication openings, page views, ad and hotspot interactions)
 * into Snowplow events. initSnowplowTracker must run first, because it builds the tracker from
 * resource settings and sets appId, and both are lateinit. Each public track method fills a
 * mutable map with bounded values and passes it to trackEvent with a schema from resources and an
 * event name. trackEvent adds appId, picks the user id from the consent settings, wraps the map as
 * a context entity and sends either a page view or a self-describing event. The user id on the
 * tracker's subject is shared state and is overwritten on every event.
 */
package com.velrotor.reader.snowplow

import android.content.Context

import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.PageView
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.velrotor.reader.base.AppResources
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.model.Ad
import com.velrotor.reader.base.model.Article
import com.velrotor.reader.base.model.Catalog
import com.velrotor.reader.base.model.Enrichment
import com.velrotor.reader.base.model.Section
import com.velrotor.reader.base.preferences.ConsentPreferences
import com.velrotor.reader.base.tracking.AbstractTracker
import com.velrotor.reader.base.utils.L
import com.velrotor.reader.base.utils.Screen

import kotlin.jvm.JvmStatic

/**
 * Sends events using the SnowPlowTracker
 * The events names are hardcoded and the json schemas are configurable in resources
 */
object SnowplowTracker : AbstractTracker() {

    /**
     * Set by initSnowplowTracker. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tracker: TrackerController
    /**
     * Resolved lazily through ContextHolder on first use, so the holder must be ready before the
     * first init or track call.
     */
    private val resources: AppResources by lazy { ContextHolder.getInstance().appResources }
    private val context: Context by lazy { ContextHolder.getInstance().context }

    @JvmStatic
    val instance: SnowplowTracker by lazy { SnowplowTracker }
    private lateinit var appId :String

    /**
     * Init the tracker with data from resources
     */
    fun initSnowplowTracker() {
        // Events are sent by POST to the collector URL taken from resources.
        val networkConfig: NetworkConfiguration = NetworkConfiguration(resources.getString(R.string.snowplow_collector_url), HttpMethod.POST)
        appId = resources.getString(R.string.snowplow_app_id)
        // If the configured id is blank, the app's package name is used instead.
        if (appId.isBlank()) {
            appId = ContextHolder.getInstance().context.packageName
        }
        val trackerConfig: TrackerConfiguration = TrackerConfiguration(appId)
        tracker = Snowplow.createTracker(
            context,
            resources.getString(
                R.string.snowplow_namespace
            ),
            networkConfig,
            trackerConfig
        )
    }

    /**
     * Track data as a Self Describing event
     * @param eventData the Map<String, Object> with the data
     * @param eventJsonScheme the specific jsonSchema for this event
     * @param vlEventName the name of the vl-event
     * @param extra the extra values if needed
     */
    private fun trackEvent(
        eventData: MutableMap<String, Any>,
        eventJsonScheme: String? = null,
        vlEventName: String,
        extra: Map<String, Any>? = null
    ) {
        // Added to every event's data and overwrites any app_id a caller put in the map.
        eventData["app_id"] = appId
        // Precedence reads A || (B && !C). The real id is sent when the targeting consent group is
        // checked, or when the GDPR dialog is enabled and the GDPR3 dialog is not. For example,
        // with targeting unchecked, GDPR on and GDPR3 off, the real id is sent. With GDPR3 on, the
        // decision moves to the next branch.
        val currentUserId =
            if (ConsentPreferences.instance().isConsentGroupChecked("targeting") ||
                resources.getBoolean(com.velrotor.reader.base.R.bool.show_gdpr_consent_dialog) &&
                !resources.getBoolean(com.velrotor.reader.base.R.bool.show_gdpr3_consent_dialog)
            ) {
                getUserId().maxLength(36)
            } else if (
                resources.getBoolean(com.velrotor.reader.base.R.bool.use_old_tracking_warning) &&
                !resources.getBoolean(com.velrotor.reader.base.R.bool.show_gdpr_consent_dialog) &&
                !resources.getBoolean(com.velrotor.reader.base.R.bool.show_gdpr3_consent_dialog)
            ) {
                // The second way to send the real id: the old tracking warning is on and neither
                // consent dialog is enabled. Every other combination gets the fixed id below.
                getUserId().maxLength(36)
            } else {
                "000000-0000-000000-0000-000000"
            }
        // The subject belongs to the tracker, so this id stays set until the next event replaces
        // it.
        tracker.subject.userId = currentUserId
        L.d("Snowplow", "currentUserId: $currentUserId")
        // A null or blank per-event schema falls back to the default from resources. Only
        // self-describing events use it.
        val schema =
            if (eventJsonScheme.isNullOrBlank()) resources.getString(R.string.default_snowplow_json_schema) else eventJsonScheme
        L.d("Snowplow", "jsonSchema: $schema")

        // The caller's map is sent as a context entity under the context schema, not as the event
        // body.
        val contextData =
            SelfDescribingJson(resources.getString(R.string.context_snowplow_json_schema), eventData)
        // Only vl_event_page becomes a PageView, and only that case reads extra, using page_url or
        // an empty URL. Every other name becomes a self-describing event whose body holds just the
        // event name.
        val trackedEvent = when (vlEventName) {
            "vl_event_page" -> {
                PageView(pageUrl = if (extra != null && extra.containsKey("page_url")) extra["page_url"].toString() else "")
            }
            else ->
                SelfDescribing(schema = schema, data = mapOf(SNOWPLOW_EVENT_NAME to vlEventName))
        }
        trackedEvent.contexts(listOf(contextData))
        var trackObject = "Snowplow log event:\n"
        trackedEvent.contexts.forEach {
            trackObject = "$trackObject$it\n"
        }
        // Commas are turned into line breaks only for the debug log. The event that is sent does
        // not change.
        L.d("Snowplow", trackObject.replace(',','\n'))
        tracker.track(trackedEvent)
    }

    /**
     * A null catalog leaves out title and date. A null or blank reason is sent as "N/A", and a
     * longer one is cut to 50 characters.
     */
    override fun trackDownload(
        catalog: Catalog?,
        reason: String?,
        wasTriggeredByAutoDownload: Boolean
    ) {
        val downloadData = mutableMapOf<String, Any>()
        catalog?.run {
            downloadData[SNOWPLOW_PUB_TITLE] = this.title.maxLength()
            downloadData[SNOWPLOW_PUB_DATE] = getDateString(this).maxLength()
        }
        downloadData[SNOWPLOW_AUTHENTICATION] = reason.maxLength(50)
        downloadData[SNOWPLOW_EVENT_NAME] = "vl_event_download"
        trackEvent(
            downloadData,
            resources.getString(R.string.download_snowplow_json_schema),
            "vl_event_download"
        )
    }

    /**
     * Sends title, date, screen orientation and app version. Each value goes through maxLength, so
     * missing values arrive as "N/A".
     */
    override fun trackPublicationOpening(
        catalog: Catalog?,
        trackingSource: String?,
        section: Section?
    ) {
        val openingData = mutableMapOf<String, Any>()
        catalog?.run {
            openingData[SNOWPLOW_PUB_TITLE] = this.title.maxLength()
            openingData[SNOWPLOW_PUB_DATE] = getDateString(this).maxLength()
        }
        openingData[SNOWPLOW_ORIENTATION] = Screen.getPositionScreen().maxLength()
        openingData[SNOWPLOW_APP_VERSION] = resources.appVersion().maxLength()
        openingData[SNOWPLOW_EVENT_NAME] = "vl_event_publication"
        trackEvent(
            openingData,
            resources.getString(R.string.publication_opening_snowplow_json_schema),
            "vl_event_publication"
        )
    }

    /**
     * Sent as a PageView whose URL is built from catalog, section and page. For example, customer
     * c1, folder f2, title t3, section 4 and page 7 give publication/pageview/c1/f2/t3/4/7. A null
     * catalog or section puts the text null into those path segments. The page number is stored as
     * a raw Int.
     */
    override fun trackPageClosed(
        catalog: Catalog?,
        section: Section?,
        page: Int,
        duration: Long
    ) {
        val pageClosedData = mutableMapOf<String, Any>()

        catalog?.run {
            pageClosedData[SNOWPLOW_PUB_TITLE] = this.title.maxLength()
            pageClosedData[SNOWPLOW_PUB_DATE] = getDateString(this).maxLength()
        }
        pageClosedData["vl_value_page_number"] = page
        pageClosedData[SNOWPLOW_EVENT_NAME] = "vl_event_page"

        val extraPageClosedData = mutableMapOf<String, String>()
        extraPageClosedData["page_url"] = "publication/pageview/" +
            "${catalog?.customer}/${catalog?.folderId}/${catalog?.publicationTitle}/${section?.sectionNumber}/$page"
        trackEvent(
            pageClosedData,
            resources.getString(R.string.page_snowplow_json_schema),
            "vl_event_page",
            extraPageClosedData
        )
    }

    /**
     * Identifies the ad by its tracking value, allowed up to 99 characters. Identifies the
     * publication by customer and folder, and by the catalog id stored without maxLength.
     */
    override fun trackAdClosed(
        catalog: Catalog?,
        ad: Ad?,
        article: Article?,
        durationFromShownUntilSwipeAway: Long
    ) {
        val adClosedData = mutableMapOf<String, Any>()
        catalog?.run {
            adClosedData["vl_value_publication_customer"] = customer.maxLength()
            adClosedData["vl_value_publication_folder_id"] = folderId.maxLength()
            adClosedData["vl_value_publication_id"] = this.catalog
            adClosedData[SNOWPLOW_PUB_DATE] = getDateString(this).maxLength()
        }
        ad?.let {
            adClosedData[VL_VALUE_INTERSTITIAL_ID] = it.tracking.maxLength(99)
        }
        adClosedData[SNOWPLOW_EVENT_NAME] = "vl_event_interstitial_impression"
        val extraAdClosedData = mutableMapOf<String, String>()
        extraAdClosedData["page_url"] =
            "VL_EVENT_INTERSTITIAL_IMPRESSION/${catalog?.customer}/${catalog?.folderId}/${catalog?.publicationTitle}/${ad?.url}" +
                "/${article?.page}  "
        trackEvent(
            adClosedData,
            resources.getString(R.string.interstitial_impression_snowplow_json_schema),
            "vl_event_interstitial_impression",
            extraAdClosedData
        )
    }

    /**
     * Unlike trackAdClosed, the ad is identified by its URL cut to 36 characters. Orientation, app
     * version and the article's page number are also added.
     */
    override fun trackAdClicked(
        catalog: Catalog?,
        ad: Ad?,
        article: Article?,
        durationFromShownUntilClick: Long
    ) {
        val adClickData = mutableMapOf<String, Any>()
        catalog?.run {
            adClickData["vl_value_publication_customer"] = customer.maxLength()
            adClickData["vl_value_publication_folder_id"] = folderId.maxLength()
            adClickData["vl_value_publication_id"] = this.catalog
            adClickData[SNOWPLOW_PUB_TITLE] = this.title.maxLength()
            adClickData[SNOWPLOW_PUB_DATE] = getDateString(this).maxLength()
        }
        adClickData[SNOWPLOW_ORIENTATION] = Screen.getPositionScreen().maxLength()
        adClickData[SNOWPLOW_APP_VERSION] = resources.appVersion().maxLength()
        ad?.let {
            adClickData[VL_VALUE_INTERSTITIAL_ID] = it.url.maxLength()
        }
        article?.let {
            adClickData["vl_value_page_number"] = it.page
        }
        adClickData[SNOWPLOW_EVENT_NAME] = "vl_event_interstitial_click"
        trackEvent(
            adClickData,
            resources.getString(R.string.interstitial_click_snowplow_json_schema),
            "vl_event_interstitial_click"
        )
    }

    /**
     * The enrichment's URL goes under the hotspot id key and its page under the page number key.
     * Both are left out when enrichment is null.
     */
    override fun trackHotspotClicked(
        catalog: Catalog?,
        enrichment: Enrichment?
    ) {
        val hotspotClickData = mutableMapOf<String, Any>()
        catalog?.run {
            hotspotClickData["vl_value_publication_customer"] = customer.maxLength()
            hotspotClickData["vl_value_publication_folder_id"] = folderId.maxLength()
            hotspotClickData["vl_value_publication_id"] = this.catalog
            hotspotClickData[SNOWPLOW_PUB_DATE] = getDateString(this).maxLength()
        }
        enrichment?.run {
            hotspotClickData[VL_VALUE_HOTSPOT_ID] = url.maxLength()
            hotspotClickData["vl_value_page_number"] = page
        }
        hotspotClickData[SNOWPLOW_EVENT_NAME] = "vl_event_hotspot_click"
        val extraHotspotClickData = mutableMapOf<String, String>()
        extraHotspotClickData["page_url"] =
            "VL_EVENT_HOTSPOT_CLICK/${catalog?.customer}/${catalog?.folderId}/${catalog?.publicationTitle}/${enrichment?.url} /${enrichment?.page}" +
                "  "
        trackEvent(
            hotspotClickData,
            resources.getString(R.string.hotspot_click_snowplow_json_schema),
            "vl_event_hotspot_click",
            extraHotspotClickData
        )
    }

    /**
     * Called only inside catalog?.run blocks, so catalog is non-null there. A null published value
     * still produces the text null followed by the postfix. For example, "YYYY-MM-DD" becomes
     * "YYYY-MM-DDT00:00:00.000Z", which is 24 characters and so is kept whole by maxLength().
     */
    private fun getDateString(catalog: Catalog?) = catalog?.published + DATE_POSTFIX

    private const val DATE_POSTFIX = "T00:00:00.000Z"
}
