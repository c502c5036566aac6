package com.norlanor.presenter.profileinput

import android.os.Bundle
import unnamed.BaseEditActivity
import unnamed.BasicInfoViewModel
import unnamed.EditBasicInfoScreen
import unnamed.setComposeContent

class EditBasicInfoActivity : BaseEditActivity() {
    lateinit var viewModel: BasicInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back only closes the activity. Unlike DetailInfoActivity, no result is handed to the
        // screen.
        setComposeContent {
            EditBasicInfoScreen(
                onBackPressed = this::finish
            )
        }
    }
}
