/*
 * Single shared registry of host activities: BaseControllerActivity adds and removes each one,
 * ControllerActivity records the page class it shows, and finishActivityFragment closes those
 * showing a given page.
 */
package com.rentera.frame.mgr

import android.app.Activity

/**
 * The open host activities, in opening order, each with the page class it shows.
 */
class AppManager private constructor() {

    private val activities = LinkedHashMap<Activity, Class<*>?>()

    fun addActivity(activity: Activity) {
        activities[activity] = null
    }

    fun setPage(activity: Activity, page: Class<*>) {
        activities[activity] = page
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    //关闭显示该页面的Activity
    fun finishActivityFragment(cls: Class<*>) {
        // The filter builds a separate map, so the loop does not iterate the live one.
        for (activity in activities.filter { it.value == cls }.keys)
            if (!activity.isFinishing) activity.finish()
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getAppManager(): AppManager = instance
    }
}
