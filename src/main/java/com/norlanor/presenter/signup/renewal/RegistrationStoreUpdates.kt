package com.norlanor.presenter.signup.renewal

import com.norlanor.dorvalia.preference.RegistrationCache
import unnamed.ConfigStorage

/** Edits a copy of the stored sign-up answers and stores it back. */
fun ConfigStorage.update(block: RegistrationCache.() -> Unit) {
    put(getRegistrationCache().copy().apply(block))
}

/** Stores the chosen style indices as the cache's style bits (index i is bit i). */
fun ConfigStorage.updateImages(indices: List<*>) {
    update { style = indices.filterIsInstance<Int>().fold(0) { bits, index -> bits or (1 shl index) } }
}

/** The indices of the set bits of a stored style, lowest first. */
fun Int.decodeCheckedIndex(): List<Int> = (0 until Int.SIZE_BITS).filter { this and (1 shl it) != 0 }
