package com.norlanor.presenter.web

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import unnamed.WebPageCommand
import unnamed.JavascriptCallbackInvoker
import unnamed.JavascriptResult
import unnamed.UploadResponseHandler

class ReportCardCommand : WebPageCommand {
    @SerializedName("data")
    private val data: String? = null

    @SuppressLint("CheckResult")
    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        val request = activity.getPostWithPhotoRequest("card/report_new", data)

        // The subscription is held in the activity's composite so it is disposed with it. Because
        // subscribeOn uses io, toJson runs off the main thread; both handlers run after the
        // switch to io.
        activity.compositeDisposable.add(
            Single.fromCallable(request::toJson)
                .observeOn(Schedulers.io())
                .doOnSubscribe { activity.runOnUiThread(activity::showLoadingDialog) }
                .doAfterTerminate { activity.runOnUiThread(activity::hideLoadingDialog) }
                .subscribeOn(Schedulers.io())
                .subscribe(UploadResponseHandler(callback, activity)::invoke, { callback.invoke(JavascriptResult(false, null)) })
        )
    }
}
