/*
 * Lists the settable feature flag values by name and stores the picked one as a completed state in
 * FeatureFlagHolder's shared cache. show adds the dialog under a fixed tag.
 */
package com.norlanor.presenter.developer

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.DorvaLia.R
import unnamed.FeatureFlagHolder
import unnamed.FeatureFlagState

/** Lets the developer set the feature flag on or off; the choice goes to FeatureFlagHolder. */
class FeatureFlagDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Undefined is left out, so the list is Enabled then Disabled. Every remaining value is
        // non-null, which the !! relies on, and which 0 picks Enabled.
        val flags = FeatureFlag.entries.filter { it != FeatureFlag.Undefined }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.development_feature_flag)
            .setItems(flags.map { it.name }.toTypedArray()) { _, which ->
                FeatureFlagHolder.sharedCache.value = FeatureFlagState.Complete(flags[which].value!!)
            }
            .create()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            FeatureFlagDialog().show(fragmentManager, "FeatureFlagDialog")
        }
    }
}
