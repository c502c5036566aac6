/*
 * Shows the basic info edit screen in Compose and finishes the activity when that screen reports a
 * back press.
 */
package com.norlanor.presenter.profileinput

import android.os.Bundle
import unnamed.BaseEditActivity
import unnamed.Toaster
import unnamed.EditBasicInfoScreen
import androidx.activity.compose.setContent

class EditBasicInfoActivity : BaseEditActivity() {
    lateinit var viewModel: Toaster

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EditBasicInfoScreen(
                onBackPressed = this::finish
            )
        }
    }
}
