/*
 * White panel with one button whose click asks the card view model's tracker to revoke consent.
 * The view model comes from the nearest view-tree ViewModelStoreOwner through small supplier
 * objects that share one lazily resolved owner.
 */
package com.norlanor.presenter.todaycard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import unnamed.KotlinFunctionConsumer
import unnamed.TodayCardMainViewModel
import unnamed.ErrorReporter
import unnamed.ViewFinder
import unnamed.ViewModelLazyDelegate
import unnamed.ViewModelResultHandler

class TodayCardTurnOffView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val viewModelProvider: ViewModelLazyDelegate<TodayCardMainViewModel> = run {
        // The owner is resolved on the first viewModel read, so by then the view must be reachable
        // from a ViewModelStoreOwner.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerSupplier(ViewOwnerProvider(this)))
        ViewModelLazyDelegate(
            TodayCardMainViewModel::class,
            ViewModelStoreSupplier(owner),
            ViewModelFactorySupplier(owner),
            ViewModelExtrasSupplier(owner)
        )
    }

    private val viewModel: TodayCardMainViewModel get() {
        return viewModelProvider.value
    }

    init {
        // Passing this as root with no attach flag attaches the layout's children to this view, so
        // the button is searched for on this.
        LayoutInflater.from(context).inflate(R.layout.view_today_card_turn_off, this)
        val button = ViewFinder.findChildViewById(R.id.button, this) as DorvaLiaButton?
            ?: ErrorReporter.fail(
                "Missing required view with ID: " + resources.getResourceName(R.id.button)
            )
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        button.setOnClickListener {
            disableCard()
        }
    }

    private fun disableCard() {
        val viewModel = this.viewModel
        // The subscription joins the view model's disposables, so disposing them cancels a pending
        // revoke; results arrive on the main thread.
        viewModel.disposables += viewModel.tracker.revokeConsent(true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KotlinFunctionConsumer(1, ViewModelResultHandler(viewModel, 3)))
    }
}
