/*
 * Declares a view model that keeps a repository and two public mutable state flows, both starting
 * at null.
 */
package com.norlanor.presenter.lovekin

import community.CommunityApi
import community.CommunityRepository
import unnamed.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class LoveKinViewModel(repository: CommunityApi): BaseViewModel() {
    val repository: CommunityRepository = repository
    /**
     * Typed Any?, so any value can be emitted; collectors first receive the initial null.
     */
    val searchState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val searchResult: MutableStateFlow<Any?> = MutableStateFlow(null)
}
