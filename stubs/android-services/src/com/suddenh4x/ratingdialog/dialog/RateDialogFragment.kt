// Stand-in for the rating dialog library's dialog: asks for a rating and stores the answer in the
// library's preferences (agreed, later with a new remind time, or do not show again).
package com.suddenh4x.ratingdialog.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.suddenh4x.ratingdialog.preferences.PreferenceUtil

class RateDialogFragment : DialogFragment() {
    /**
     * Three plain buttons and no rating stars, so no threshold applies; the library's dialog first
     * asks for a star rating.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val preferences = PreferenceUtil.getPreferences(requireContext())
        return AlertDialog.Builder(requireContext())
            .setMessage("Do you like the app? Please rate it.")
            .setPositiveButton("Rate") { _, _ -> preferences.edit().putBoolean("dialog_agreed", true).apply() }
            .setNeutralButton("Later") { _, _ ->
                preferences.edit().putBoolean("dialog_show_later", true)
                    .putLong("timestamp", System.currentTimeMillis()).putInt("launch_times", 0).apply()
            }
            .setNegativeButton("Never") { _, _ -> preferences.edit().putBoolean("dialog_do_not_show_again", true).apply() }
            .create()
    }
}
