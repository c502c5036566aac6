/*
 * Exposes a state flow that starts as null and a suspending pass-through to the splash
 * repository's app settings, which callers must invoke from a coroutine.
 */
package com.norlanor.presenter.splash

import unnamed.BaseViewModel
import com.norlanor.dorvalia.data.entity.setting.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import vg.SplashRepository
import vg.SplashRepositoryImpl

class SplashViewModel(
    repository: SplashRepositoryImpl
) : BaseViewModel() {

    private val repository: SplashRepository = repository

    val state = MutableStateFlow<Any?>(null)

    suspend fun getAppSettings(): AppSettings = repository.getAppSettings()

}
