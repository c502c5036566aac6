package com.norlanor.presenter.web

import android.app.AlertDialog.THEME_HOLO_LIGHT
import android.app.DatePickerDialog
import com.google.gson.annotations.SerializedName
import unnamed.WebPageCommand
import unnamed.JavascriptCallbackInvoker

class DatePickerCommand : WebPageCommand {

    @SerializedName("callback")
    private val callback: String? = null

    @SerializedName("initial")
    private val initial: String? = null

    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        activity.callback = this.callback

        // Opens at year 0, month 0 (January), day 0. The chosen date goes to
        // WebDatePickerListener, which holds the JS invoker.
        val dialog = DatePickerDialog(
            activity,
            THEME_HOLO_LIGHT,
            WebDatePickerListener(callback, activity),
            0,
            0,
            0
        )
        dialog.show()
    }
}
