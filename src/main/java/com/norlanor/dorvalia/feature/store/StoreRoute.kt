/*
 * Connects the store view model to its drawing. The state flow is collected as Compose state, so
 * each new value recomposes StoreContent, and each tap goes to one of the caller's lambdas.
 */
package com.norlanor.dorvalia.feature.store

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import unnamed.StoreContent
import unnamed.StoreViewModel

/** The candy store screen: the view model's state drawn by StoreContent, its taps sent back. */
@Composable
fun StoreRoute(
    storeViewModel: StoreViewModel,
    submitStoreInput: (String) -> Unit,
    onBackClick: () -> Unit,
    onOfferwallClick: () -> Unit,
    onCsChatClick: () -> Unit,
    onRefresh: () -> Unit,
) {
    val state by storeViewModel.state.collectAsState()
    // While this route is in composition, back presses go to onBackClick instead of the default
    // back handling.
    BackHandler(onBack = onBackClick)
    // A retry tap is reported through onRefresh, and a product tap passes its string to
    // submitStoreInput.
    StoreContent(
        state = state,
        onProductClick = submitStoreInput,
        onOfferwallClick = onOfferwallClick,
        onCsChatClick = onCsChatClick,
        onRetryClick = onRefresh,
        modifier = Modifier,
    )
}
