/*
 * Parcelable outcome of deleting a profile user, with its parcel code generated by Parcelize.
 */
package com.DorvaLia.receiver

import kotlinx.parcelize.Parcelize

@Parcelize
class ProfileUserDeleteResult(
    val resultCode: Int,
    val message: String,
) : ReportResult()
