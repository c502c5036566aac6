/*
 * Collects the view model's re-login user while the activity is resumed, rendering each value with
 * ReLoginUserRenderer.
 */
package com.norlanor.presenter.loginhome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun LoginHomeActivity.observeReLoginUser() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.reLoginUser.collect(ReLoginUserRenderer(this@observeReLoginUser))
    }
}
