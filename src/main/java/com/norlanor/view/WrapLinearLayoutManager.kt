/*
 * Linear layout manager whose child layout never rethrows: an IndexOutOfBoundsException is
 * reported to Crashlytics as an inconsistency, any other exception is written to Logcat, and the
 * layout pass simply ends.
 */
package com.norlanor.view

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

class WrapLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
	/** A list of [orientation] (RecyclerView.VERTICAL / HORIZONTAL); the context is not needed. */
	constructor(orientation: Int) : this(null) {
		// Set after the primary constructor has run with a null context.
		this.orientation = orientation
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
