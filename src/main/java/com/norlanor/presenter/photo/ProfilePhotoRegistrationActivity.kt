package com.norlanor.presenter.photo

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityProfilePhotoRegistrationBinding
import unnamed.ProfilePhotoBindingFactory
import unnamed.LoginHomeRepository
import unnamed.ProfilePhotoActivityBase
import unnamed.ProfilePhotoStateHandler
import unnamed.UploadFileCoroutine
import unnamed.UriFileResolver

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
        // The chosen photos go with the sign-up, each read into a file.
        binding.signUp.setOnClickListener {
            lifecycleScope.launch {
                viewModel.signUp(viewModel.photoSlots.value.mapNotNull { withContext(Dispatchers.IO) { UploadFileCoroutine(it, this@ProfilePhotoRegistrationActivity)() } })
            }
        }
        val handler = ProfilePhotoStateHandler(
            2, this, ProfilePhotoRegistrationActivity::class.java,
            "handleEvent", "handleEvent(Lcom/norlanor/presenter/photo/PhotoEvent;)V", 4
        )
        lifecycleScope.launch { viewModel.events.collect { handler.invoke(it, null) } }
    }

    /** The file of a chosen photo: a file uri's own, else its content copied into the cache. */
    fun uriToFile(uri: Uri): File = UriFileResolver.resolve(this, uri)

    companion object {
        @JvmField
        val stableFlags = 0
    }
}
