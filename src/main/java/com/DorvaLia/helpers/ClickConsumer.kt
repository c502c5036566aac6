package com.DorvaLia.helpers

import android.view.View
import api.UploadService
import com.DorvaLia.R
import com.DorvaLia.ui.RoundCandyButton
import com.norlanor.presenter.sologram.upload.SologramUploadActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import unnamed.GsonProvider

/**
 * A tap on the sologram upload screen ([kind] 1: the confirm button): posts the uploaded picture with the text and
 * tags and closes the screen once the server has it; without an uploaded picture it asks for one. [kind] 2: a tap on
 * a RoundCandyButton. Taps may arrive off the main thread (the throttle's timer), so the views are read there.
 */
class ClickConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    private val activity get() = target as SologramUploadActivity

    override fun accept(click: Any) {
        if (kind == 1) activity.runOnUiThread { postFeed() }
        if (kind == 2) (target as RoundCandyButton).let { it.post { tapCandyButton(it) } }
    }

    /**
     * The first tap turns the button to its clicked look (what the tap costs); a tap on the clicked button, or any
     * tap on a free one, hands the cost to the button's listener. A disabled button ignores taps.
     */
    private fun tapCandyButton(button: RoundCandyButton) {
        if (!button.isClickable) return
        if (button.isClicked || button.isFreeChat) {
            button.clickedListener(button.needCandy ?: 0)
            return
        }
        button.isClicked = true
        button.container.background = button.clickedBackground
        button.normalText.visibility = View.GONE
        button.clickedGroup.visibility = View.VISIBLE
    }

    private fun postFeed() = with(activity) {
        val photoUrl = savedImagePath
        if (photoUrl == null || !SologramUploadActivity.isUploadDone.get()) {
            toast(R.string.sologram_upload_need_photo)
            return
        }
        val tags = binding.sologramUploadFlexBox.getChildContents().map { it.trim().removePrefix("#") }.filter { it.isNotEmpty() }
        savedHashTags = tags.joinToString(",")
        (GsonProvider.retrofit.create(UploadService::class.java) as UploadService)
            .postFeed(photoUrl, binding.sologramUploadEdittext.text.toString(), savedHashTags!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isResponseSuccessful()) {
                    SologramUploadActivity.isUploadDone.set(false)
                    finish()
                } else {
                    toast(response.message)
                }
            }, { toast(R.string.sologram_upload_failed) })
        Unit
    }
}
