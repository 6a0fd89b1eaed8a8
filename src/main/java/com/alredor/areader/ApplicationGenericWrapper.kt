/*
 * Application entry point generated for Hilt. After the base onCreate has run Hilt's field
 * injection, it initializes the Snowplow tracker once, before any event can be tracked.
 */
package com.alredor.areader

import com.velrotor.reader.Application
import com.velrotor.reader.base.modules.factory.TabBarItemFactory
import com.velrotor.reader.base.modules.factory.VLModuleFactory
import com.velrotor.reader.snowplow.SnowplowTracker

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

@HiltAndroidApp(Application::class)
class ApplicationGenericWrapper : Hilt_ApplicationGenericWrapper() {
    @Inject
    lateinit var vlModuleFactory: VLModuleFactory

    @Inject
    lateinit var tabBarItemFactory: TabBarItemFactory

    override fun onCreate() {
        super.onCreate()
        // Must come before any track call, because this sets the tracker's lateinit state.
        SnowplowTracker.initSnowplowTracker()
    }
}
