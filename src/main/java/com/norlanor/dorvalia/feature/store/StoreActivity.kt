/*
 * Runs the store screen. It starts loading products through the view model and connects the
 * billing manager. It then listens to two streams: actions from the view model turn into purchases
 * or opened URLs, and billing events turn into dialogs or a refresh. The Compose content passes UI
 * callbacks to the view model. On destroy it closes the dialog and releases the billing manager.
 */
package com.norlanor.dorvalia.feature.store

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.lifecycle.coroutineScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.Commander
import unnamed.StoreAction
import unnamed.StoreActivityInjector
import unnamed.StoreBillingEvent
import unnamed.StoreBillingManager
import unnamed.StoreViewModel
import unnamed.purchaseProduct

class StoreActivity : BaseActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * while the activity is recreated.
     */
    private val storeViewModel: StoreViewModel by viewModels()

    @Inject
    lateinit var storeConfig: Commander

    @Inject
    lateinit var storeBillingManager: StoreBillingManager
    private var dialog: AlertDialog? = null

    /**
     * The component must implement StoreActivityInjector; otherwise the cast throws
     * ClassCastException before the injected fields are set.
     */
    override fun inject() {
        (generatedComponent() as StoreActivityInjector).injectStoreActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and display on non-secure outputs for this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        lifecycle.coroutineScope.launch { storeViewModel.loadProducts() }

        val billingManager = storeBillingManager
        // Connect runs in the manager's own scope rather than the lifecycle scope, so it is not
        // tied to this activity's coroutine lifetime.
        billingManager.scope.launch { billingManager.connect() }
        // A tapped product is bought through the billing manager; links open through the commander.
        lifecycle.coroutineScope.launch {
            storeViewModel.events.collect {
                when (it) {
                    is StoreAction.Purchase -> billingManager.purchaseProduct(it.productId)
                    is StoreAction.OpenOfferwall -> storeConfig.open(this@StoreActivity, it.url.toUri())
                    is StoreAction.OpenCsCenter -> storeConfig.open(this@StoreActivity, it.url.toUri())
                }
            }
        }

        // The billing manager's messages show in the screen's dialog; a completed purchase reloads the balance.
        lifecycle.coroutineScope.launch {
            billingManager.messages.collect {
                when (it) {
                    is StoreBillingEvent.ShowMessage -> {
                        // Dismiss any open dialog first, so a new message replaces the old one and
                        // only one dialog is held in the field.
                        dialog?.dismiss()
                        dialog = AlertDialog.Builder(this@StoreActivity).setMessage(it.message).setPositiveButton(android.R.string.ok, null).show()
                    }
                    StoreBillingEvent.PurchaseCompleted, StoreBillingEvent.ReceiptRecovered -> storeViewModel.refresh()
                    // Done needs no visible reaction, but listing it keeps the when covering every
                    // event.
                    StoreBillingEvent.Done -> {}
                }
            }
        }

        setContent {
            StoreRoute(
                storeViewModel = storeViewModel,
                submitStoreInput = storeViewModel::submitStoreInput,
                onBackClick = ::finish,
                onOfferwallClick = storeViewModel::openOfferwall,
                onCsChatClick = storeViewModel::openCsChat,
                onRefresh = storeViewModel::refresh
            )
        }
    }

    override fun onDestroy() {
        // Dismiss before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
        // Release happens last, after the activity's own teardown.
        storeBillingManager.release()
    }
}
