/*
 * Shows a dialog fragment that has only a title and an OK button. show adds it to the given
 * fragment manager under a fixed tag.
 */
package com.norlanor.presenter.developer

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.DorvaLia.R

/** The developer screen's AI auto-function test: a confirmation that the test ran, closed by OK. */
class AiAutoFunctionTestDialog : DialogFragment() {

    /**
     * A null listener on OK means the press only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.development_ai_auto_function_test)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun show(fragmentManager: FragmentManager) {
            AiAutoFunctionTestDialog().show(fragmentManager, "AiAutoFunctionTestDialog")
        }
    }
}
