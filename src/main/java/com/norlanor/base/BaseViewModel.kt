package com.norlanor.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/** View model whose Rx subscriptions end when it is cleared. */
abstract class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }
}
