/*
 * Base for bridges that pair a view binding with its ViewModel and act as a lifecycle observer;
 * subclasses implement both ON_CREATE hooks, which receive the LifecycleOwner.
 */
package com.DorvaLia.videofeed.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseBridge<B : ViewBinding, VM: ViewModel>(
    val host: B,
    val viewModel: VM
): LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    abstract fun observe(lifecycleOwner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    abstract fun setEventObserver(lifecycleOwner: LifecycleOwner)

}
