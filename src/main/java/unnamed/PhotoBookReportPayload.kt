package unnamed

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.norlanor.presenter.web.BaseWebActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The report page's photobook_report action: its form data is posted as a report, as
 * ReportCardCommand posts a card's (the same report endpoint; the page's fields name the
 * photobook), and the answer goes back to the page through UploadResponseHandler.
 */
class PhotoBookReportPayload : WebPageCommand {
    @SerializedName("data")
    private val data: String? = null

    @SuppressLint("CheckResult")
    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        val request = activity.getPostWithPhotoRequest("card/report_new", data)
        activity.compositeDisposable.add(
            Single.fromCallable(request::toJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { activity.showLoadingDialog() }
                .doAfterTerminate { activity.hideLoadingDialog() }
                .subscribe(UploadResponseHandler(callback, activity)::invoke) { callback.invoke(JavascriptResult(false, null)) }
        )
    }
}
