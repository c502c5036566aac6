package com.norlanor.presenter.photo

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch
import unnamed.ActivityProfilePhotoRegistrationBinding
import unnamed.ProfilePhotoBindingFactory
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

    val binding by lazy { ProfilePhotoBindingFactory(this).invoke() as ActivityProfilePhotoRegistrationBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The chosen photos (file uris) go with the sign-up.
        binding.signUp.setOnClickListener { viewModel.signUp(viewModel.photoSlots.value.mapNotNull { it.uri?.path?.let(::File) }) }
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
