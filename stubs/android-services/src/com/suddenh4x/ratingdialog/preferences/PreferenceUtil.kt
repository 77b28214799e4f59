// Stand-in for the rating dialog library's preferences helper: the "awesome_app_rate" preferences.
package com.suddenh4x.ratingdialog.preferences

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtil {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE)

    @JvmStatic
    fun getLaunchTimes(context: Context): Int = getPreferences(context).getInt("launch_times", 0)
}
