/*
 * Parcelable holder for a list of profiles, a position, and a mutable navigation flag.
 */
package com.norlanor.data.card.entity.allcard

import android.os.Parcelable

import com.DorvaLia.api.models.profile.Profile

import kotlinx.parcelize.Parcelize

@Parcelize
data class InterestDetail(
    var isNavigate: Boolean = false,
    val position: Int,
    val profileList: List<Profile>
) : Parcelable
