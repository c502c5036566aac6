/*
 * Offers a Flowable of sologram item results for a uid, which the caller subscribes to. It also
 * loads a sologram detail into LiveData, sending load errors to Crashlytics instead of the
 * LiveData.
 */
package com.norlanor.presenter.sologram

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cj.update
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.BaseViewModel
import h6.RxUtils
import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo
import n3.ResultWrapper
import wg.SologramDetail
import wg.SologramItem
import wg.SologramRepository
import wg.SologramRepositoryImpl

class SologramViewModel(
    repository: SologramRepositoryImpl
) : BaseViewModel() {
    val repository: SologramRepository = repository
    private val mutableText = MutableLiveData<String>()
    val text: LiveData<String> = mutableText
    private val mutableDetail = MutableLiveData<SologramDetail>()
    val detail: LiveData<SologramDetail> = mutableDetail

    fun fetchResults(uid: String): Flowable<ResultWrapper<SologramItem>> {
        // Nothing runs until the caller subscribes. Upstream work is placed on RxUtils.computation
        // and emissions arrive on RxUtils.io.
        return repository.getSologramItems(uid).subscribeOn(RxUtils.computation).observeOn(RxUtils.io)
    }

    fun loadDetail() {
        // The subscription is added to the base disposables. On error, detail keeps its previous
        // value.
        RxUtils.applySchedulers(repository.getSologramDetail()).subscribe({
            mutableDetail.update(it.data)
        }, { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
        }).addTo(disposables)
    }

}
