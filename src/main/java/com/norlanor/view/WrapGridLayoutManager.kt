/*
 * Grid layout manager whose child layout never lets an exception escape: an
 * IndexOutOfBoundsException is reported to Crashlytics as an inconsistency, and any other
 * exception is written to Logcat.
 */
package com.norlanor.view

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

open class WrapGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
	/**
	 * Turns off the predictive pre-layout pass.
	 */
	override fun supportsPredictiveItemAnimations(): Boolean {
		return false
	}

	override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
		try {
			super.onLayoutChildren(recycler, state)
		} catch (e: IndexOutOfBoundsException) {
			FirebaseCrashlytics.getInstance().log("Inconsistency detected")
		} catch (e: Exception) {
			Log.e(this.javaClass.simpleName, e.message ?: "unknown message")
		}
	}
}
