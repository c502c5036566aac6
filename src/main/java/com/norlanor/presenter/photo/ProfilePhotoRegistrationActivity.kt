package com.norlanor.presenter.photo

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.LoginHomeRepository
import unnamed.ProfilePhotoActivityBase
import unnamed.ProfilePhotoStateHandler

/**
 * Profile photo registration: the sign-up's last step, or a profile's photo edit (the photos come in
 * under extra_images). The view model's events are handled by ProfilePhotoStateHandler.
 */
class ProfilePhotoRegistrationActivity : ProfilePhotoActivityBase() {
    /** The phone number authentication, cleared once the sign-up completes. */
    lateinit var loginHomeRepository: LoginHomeRepository

    val viewModel: ProfilePhotoRegistrationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handler = ProfilePhotoStateHandler(
            2, this, ProfilePhotoRegistrationActivity::class.java,
            "handleEvent", "handleEvent(Lcom/norlanor/presenter/photo/PhotoEvent;)V", 4
        )
        lifecycleScope.launch { viewModel.events.collect { handler.invoke(it, null) } }
    }

    companion object {
        @JvmField
        val stableFlags = 0
    }
}
