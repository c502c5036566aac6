/*
 * Loads the home tab list through TabRepository and publishes it in tabs. Each call to loadTabs
 * starts a new subscription. On success the tab list replaces the LiveData value, and on failure
 * the error is sent to Crashlytics and the old value stays.
 */
package com.norlanor.presenter.home

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.BaseViewModel
import com.norlanor.data.home.entity.HomeTab
import com.norlanor.data.home.entity.HomeTabs
import eg.TabRepository
import eg.TabRepositoryImpl
import h6.RxUtils

class TabHomeViewModel(repository: TabRepositoryImpl) : BaseViewModel() {
    private val repository: TabRepository = repository
    private val mutableTabs = MutableLiveData<List<HomeTab>>()
    val tabs: MutableLiveData<List<HomeTab>> = mutableTabs

    fun loadTabs() {
        RxUtils.applySchedulers(repository.getTabs())
            .subscribe({
                // If the response data is null, tabs becomes null rather than an empty list.
                mutableTabs.value = (it.data as HomeTabs?)?.homeTabs
            }, ErrorLogger)
    }

    /**
     * Any error from the tab request ends up here and is only recorded as a non-fatal in
     * Crashlytics. No state is changed.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
