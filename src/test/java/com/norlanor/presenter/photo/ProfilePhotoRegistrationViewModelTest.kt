/*
 * Builds ProfilePhotoRegistrationViewModel directly, with three uploaded photos under
 * "extra_images" in its saved state, and checks the slot list after one removal. Collaborators
 * this path must not use are proxies that throw when called. Removing slot 1 ("b.jpg") from a, b,
 * c leaves a, c and four empty slots, six in all.
 */
package com.norlanor.presenter.photo

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.norlanor.presenter.photo.model.UploadedPhoto
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AirbridgeTracker
import unnamed.EventBus
import unnamed.FeatureFlagState
import unnamed.FindIdRepository
import unnamed.ImageCompressor
import unnamed.LocaleSource
import unnamed.MyProfileRepository
import unnamed.PreferenceManager
import unnamed.PushTokenRegistrar
import unnamed.SelectPhotoUiState
import unnamed.UserApi

/** The photo step: a profile's photos fill the six slots in order, and a removed photo's slot moves to the end. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoRegistrationViewModelTest {
    /**
     * A java.lang.reflect.Proxy for interface T whose every method throws
     * IllegalStateException("not called"), so any use fails the test. Proxy only works for
     * interfaces.
     */
    private inline fun <reified T> notCalled(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not called") } as T

    @Test
    fun photosFillTheSlotsAndARemovedOneLeavesNoGap() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager(app)
        val photos = arrayListOf(UploadedPhoto("a.jpg", "http://photos/a.jpg"), UploadedPhoto("b.jpg", "http://photos/b.jpg"),
            UploadedPhoto("c.jpg", "http://photos/c.jpg"))
        val viewModel = ProfilePhotoRegistrationViewModel(
            SavedStateHandle(mapOf("extra_images" to photos)), app, notCalled<FindIdRepository>(), notCalled<UserApi>(),
            notCalled<MyProfileRepository>(), ImageCompressor(), FeatureFlagState(preferences), preferences,
            PushTokenRegistrar(notCalled(), preferences), LocaleSource(app), EventBus(), AirbridgeTracker(app),
        )
        // The three photos make the state non-empty before the removal.
        assertFalse(viewModel.uiState.value.isEmpty)

        // Slot 1 holds "b.jpg".
        viewModel.removePhoto(viewModel.photoSlots.value[1])

        assertEquals(listOf("a.jpg", "c.jpg", "", "", "", ""), viewModel.photoSlots.value.map { it.name })
        // "c.jpg" moved up from slot 2 into slot 1 with its uri.
        assertEquals(Uri.parse("http://photos/c.jpg"), viewModel.photoSlots.value[1].uri)
        // The freed slot at the end equals a default SelectPhotoUiState.
        assertEquals(SelectPhotoUiState(), viewModel.photoSlots.value[5])
    }
}
