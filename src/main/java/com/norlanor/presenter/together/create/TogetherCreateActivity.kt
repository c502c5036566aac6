/*
 * Hosts the post-writing screen. It renders the composable content, turns each UI callback into a
 * CreateEvent for the view model, and shows the effects the view model emits as dialogs. Effects
 * are collected inside a LaunchedEffect, so they are handled only while the content is in
 * composition. Back presses are intercepted so the user confirms before a typed message or a
 * chosen photo is discarded. Confirming a successful upload closes the screen.
 */
package com.norlanor.presenter.together.create

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import com.DorvaLia.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AnalyticsTracker
import unnamed.BaseComponentActivity
import unnamed.TogetherCreateActivityInjector
import unnamed.TogetherCreateContent
import unnamed.Toaster
import unnamed.show

class TogetherCreateActivity : BaseComponentActivity() {

    var hostView: Toaster? = null
    /**
     * Scoped to the activity through viewModels(), so the same instance and its form state survive
     * configuration changes.
     */
    private val viewModel: TogetherCreateViewModel by viewModels()

    /**
     * Created enabled, so this callback handles every back press instead of the default finish.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            // Reads the form state as it is at the moment back is pressed.
            override fun handleOnBackPressed() = with(viewModel.uiState.value) {
                // Only isEmpty is checked, so a message made only of spaces still counts as
                // content and shows the dialog. The negative button only dismisses the dialog and
                // keeps the screen open.
                if (message.isEmpty() && selectedPhotoUri == null) finish()
                else AlertDialog.Builder(this@TogetherCreateActivity)
                    .setTitle(R.string.cancel_writing_title)
                    .setMessage(R.string.cancel_writing_msg)
                    .setPositiveButton(R.string.common_confirm, { _, _ -> finish() })
                    .setNegativeButton(R.string.common_cancel, null)
                    .show()
                // The if/else mixes Unit with an AlertDialog. The explicit Unit gives the
                // expression body the return type that handleOnBackPressed needs.
                Unit
            }
        }

    override fun inject() {
        (generatedComponent() as TogetherCreateActivityInjector).injectTogetherCreateActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as the lifecycle owner ties the callback to the
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        setContent {
            // Collect one-shot effects while the content is shown
            LaunchedEffect(Unit) { collectWriteEffects() }
            // Each callback wraps the UI input in the matching CreateEvent. The view model decides
            // whether to accept it, for example by rejecting a message that is too long.
            TogetherCreateContent(
                hostView = this,
                onBackPressed = null,
                onSelectedCategory = { category -> viewModel.handleEvent(CreateEvent.SelectCategory(category)) },
                onUploadPhotoClick = { uri -> viewModel.handleEvent(CreateEvent.SelectPhoto(uri)) },
                onMessageChanged = { message -> viewModel.handleEvent(CreateEvent.WriteMessage(message)) },
                onWriteDoneClick = { file -> viewModel.handleEvent(CreateEvent.RequestUpload(file = file)) },
                onDeletePhotoClick = { viewModel.handleEvent(CreateEvent.DeletePhoto) },
            )
        }
    }

    private suspend fun collectWriteEffects() {
        // Logged each time the LaunchedEffect starts collecting.
        AnalyticsTracker.logEvent("together_write")
        // Collecting a shared flow never completes normally, so this suspends until the
        // LaunchedEffect is cancelled.
        viewModel.effects.collect(UiEffectCollector(this))
    }

    /**
     * Routes each effect either to a dialog or to the candy response's own show extension. It
     * holds the activity only for as long as the collection runs.
     */
    private class UiEffectCollector(private val activity: TogetherCreateActivity) :
        FlowCollector<CreateEffect> {

        override suspend fun emit(effect: CreateEffect) {
            when (effect) {
                is CreateEffect.ShowCandyNotEnough -> {
                    effect.candyNotEnoughResponseData.show(activity)
                }
                is CreateEffect.ShowError -> {
                    // The throwable's message is used as the text, so an exception without a
                    // message shows a dialog with only the confirm button.
                    AlertDialog.Builder(activity)
                        .setMessage(effect.throwable.message)
                        .setPositiveButton("확인", null)
                        .show()
                }
                is CreateEffect.ShowUploadSuccess -> {
                    // The dialog is not cancelable, so the only way out is the confirm button,
                    // which finishes the activity after a successful upload.
                    AlertDialog
                        .Builder(activity)
                        .setTitle("글이 업로드되었습니다.")
                        .setMessage(effect.message)
                        .setPositiveButton("확인", { _, _ -> activity.finish() })
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }
}
