/*
 * Date picker listener that formats the chosen date and delivers it twice: to the activity's own
 * callback through execCallback, then to the given JavaScript callback wrapped in a ResultMessage.
 */
package com.norlanor.presenter.web;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Arrays;

import unnamed.JavascriptCallbackInvoker;
import unnamed.ResultMessage;
import unnamed.JavascriptResult;

public final class WebDatePickerListener implements DatePickerDialog.OnDateSetListener {
	public final BaseWebActivity owner;
	public final JavascriptCallbackInvoker callback;

	public WebDatePickerListener(JavascriptCallbackInvoker callback, BaseWebActivity owner) {
		this.owner = owner; this.callback = callback;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Object[] args = new Object[1];
		// DatePicker months are zero-based
		String date = String.format("%04d-%02d-%02d",
				Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(monthOfYear + 1), Integer.valueOf(dayOfMonth)}, 3));
		// Each part is zero-padded: four digits for the year, two for the month and two for the
		// day, separated by hyphens.
		args[0] = date;

		owner.execCallback(owner.callback, args);
		JavascriptResult response = new JavascriptResult(true, new ResultMessage(date), true, 8);
		callback.invoke(response);
	}
}
