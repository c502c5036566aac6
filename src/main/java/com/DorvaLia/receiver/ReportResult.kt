/*
 * Sealed parcelable parent type shared by the profile and video feed report results.
 */
package com.DorvaLia.receiver

import android.os.Parcelable

sealed class ReportResult : Parcelable
