package com.norlanor.presenter.main.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the main screen lands: the tab at [tabIndex], then the sub tab [identifier] and the
 * [uri] the tab's fragment opens. [command] is the push command that asked for it.
 */
@Parcelize
data class MainLandingData(
    val tabIndex: Int,
    val identifier: String = "",
    val command: Int = -1,
    val uri: Uri? = null
) : Parcelable {
    constructor(tabIndex: Int, command: Int) : this(tabIndex, "", command, null)
}
