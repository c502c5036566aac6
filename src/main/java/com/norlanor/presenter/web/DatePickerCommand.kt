package com.norlanor.presenter.web

import android.app.AlertDialog.THEME_HOLO_LIGHT
import android.app.DatePickerDialog
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import unnamed.WebPageCommand
import unnamed.JavascriptCallbackInvoker

class DatePickerCommand : WebPageCommand {

    @SerializedName("callback")
    private val callback: String? = null

    @SerializedName("initial")
    private val initial: String? = null

    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        activity.callback = this.callback

        // Opens at the page's initial date ("yyyy-MM-dd", as the picked date goes back); without one it
        // can read, at today. The chosen date goes to WebDatePickerListener, which holds the JS invoker.
        val date = runCatching { LocalDate.parse(initial) }.getOrNull() ?: LocalDate.now()
        val dialog = DatePickerDialog(
            activity,
            THEME_HOLO_LIGHT,
            WebDatePickerListener(callback, activity),
            date.year,
            date.monthValue - 1,
            date.dayOfMonth
        )
        dialog.show()
    }
}
