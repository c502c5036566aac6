/*
 * Turn-off screen with one button on a white background, backed by the same activity-scoped
 * ChoiceViewModel lookup as the other choice views. The button's click goes to
 * TurnOffClickListener. subscribeToTurnOff writes true through the view model's settingsStore and
 * adds the resulting subscription to the view model's disposables.
 */
package com.norlanor.presenter.choice.view.other

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaButton
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.ChoiceViewModel
import unnamed.ErrorReporter
import unnamed.LogErrorHandler
import unnamed.StatusHandler
import unnamed.ViewModelLazyDelegate
import unnamed.applyIoMainSingle

class ChoiceTurnOffView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Uses this package's ActivityOwnerProvider, which takes a ChoiceTurnOffView; the lookup runs
     * once, without locking.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ActivityOwnerProvider(this))

    private val viewModel by ViewModelLazyDelegate(
        clazz = ChoiceViewModel::class,
        storeProducer = ViewModelStoreProvider(ownerLazy),
        factoryProducer = ViewModelFactoryProvider(ownerLazy),
        extrasProducer = CreationExtrasProvider(ownerLazy)
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_choice_turn_off, this)

        val button = this.findViewById<DorvaLiaButton>(R.id.button)
            ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.button)}")
        this.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white))

        button.setOnClickListener(TurnOffClickListener(this, 0))
    }

    companion object {

        @JvmStatic
        fun subscribeToTurnOff(view: ChoiceTurnOffView) {
            with(view.viewModel) {
                // Inside with, this is the view model. subscribeBy takes the error handler first
                // and the success handler second. Both the success handler and the disposables
                // belong to the view model, so the subscription's lifetime follows the view model
                // rather than this view.
                settingsStore.updateSetting(true)
                    .applyIoMainSingle()
                    .subscribeBy(LogErrorHandler(2), StatusHandler(this, 3))
                    .addTo(disposables)
            }
        }
    }
}
