/*
 * Shows the intro banner of the choice screen and drives it from a ChoiceViewModel scoped to the
 * hosting activity. The view model is resolved lazily through ViewModelLazy. Its store, factory
 * and extras providers all read one cached owner: the ComponentActivity found from this view's
 * context. During init the layout is inflated, the child views are required and wrapped in a
 * binding, and a tap is wired to advance the intro timer's status. Two LiveData streams are then
 * observed for the rest of the context's lifecycle.
 */
package com.norlanor.presenter.choice.view.intro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import unnamed.ChoiceIntroObserver
import unnamed.ChoiceViewModel
import unnamed.ErrorReporter
import unnamed.IntroTimerObserver
import com.norlanor.dorvalia.data.entity.choice.Choice
import androidx.lifecycle.LifecycleOwner
import unnamed.ViewChoiceIntroBinding
import androidx.lifecycle.ViewModelLazy
import kotlin.LazyThreadSafetyMode

class ChoiceIntroView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Computed on first use with no locking, so it must be read from one thread. All three
     * providers below share this one value, so after one successful lookup the activity is not
     * searched for again.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ActivityOwnerProvider(this))

    /**
     * The store is the activity's, so this ChoiceViewModel outlives the view and is what other
     * callers get from that store for this class.
     */
    private val viewModel by ViewModelLazy(
        viewModelClass = ChoiceViewModel::class,
        storeProducer = ViewModelStoreProvider(ownerLazy),
        factoryProducer = ViewModelFactoryProvider(ownerLazy),
        extrasProducer = CreationExtrasProvider(ownerLazy)
    )

    val binding: ViewChoiceIntroBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_choice_intro, this)
        // Each required child is looked up by id. When one is absent, ErrorReporter.fail is given
        // the id's resource name, so the message names the missing layout entry.
        val viewChoiceIntroBannerIcon =
            this.findViewById<AppCompatImageView>(R.id.view_choice_intro_banner_icon)
                ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.view_choice_intro_banner_icon)}")
        val viewChoiceIntroBannerText =
            this.findViewById<TextView>(R.id.view_choice_intro_banner_text)
                ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.view_choice_intro_banner_text)}")
        val viewChoiceIntroSubTitle =
            this.findViewById<TextView>(R.id.view_choice_intro_sub_title)
                ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.view_choice_intro_sub_title)}")
        val viewChoiceIntroTimer = this.findViewById<CardView>(R.id.view_choice_intro_timer)
            ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.view_choice_intro_timer)}")
        val viewChoiceIntroTimerText =
            this.findViewById<AppCompatTextView>(R.id.view_choice_intro_timer_text)
                ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.view_choice_intro_timer_text)}")
        val viewChoiceIntroTitle = this.findViewById<TextView>(R.id.view_choice_intro_title)
            ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.view_choice_intro_title)}")
        this.binding = ViewChoiceIntroBinding(
            this@ChoiceIntroView,
            viewChoiceIntroBannerText,
            viewChoiceIntroSubTitle,
            viewChoiceIntroTimerText,
            viewChoiceIntroTitle
        )
        // A tap anywhere on the view runs proceedToNextStatus, which does nothing unless the
        // current timer state has a next status.
        this@ChoiceIntroView.setOnClickListener { proceedToNextStatus(this@ChoiceIntroView) }
        // Reading viewModel here forces the activity lookup during construction, so the view must
        // be inflated in a ComponentActivity. The context is also cast to LifecycleOwner, and a
        // context that is not one throws ClassCastException. Both observers stop with that
        // lifecycle.
        viewModel.countdownEventsView.observe(context as LifecycleOwner, ChoiceIntroObserver(this))
        viewModel.introTimerStateView.observe(
            context as LifecycleOwner,
            IntroTimerObserver(this)
        )
    }

    /** Shows [timer]'s title (with its count), subtitle and tip, as the view's own timer observer does. */
    fun setTimer(timer: Choice.IntroTimer?) {
        // A null timer leaves the current texts untouched.
        timer ?: return
        // Goes straight to a fresh observer, bypassing the view model's stream.
        IntroTimerObserver(this).onChanged(timer)
    }

    companion object {
        // Moves on to the timer's next status, if the current intro timer has one.
        @JvmStatic
        fun proceedToNextStatus(view: ChoiceIntroView) {
            // Reads the last value posted to introTimerStateView; with no value yet, or no
            // nextStatus, nothing happens. The timer is cancelled before onStatusChanged, so the
            // countdown stops ahead of the status change, and null is passed as the second
            // argument.
            view.viewModel.introTimerStateView.value?.nextStatus?.let { nextStatus ->
                view.viewModel.cancelTimer()
                view.viewModel.onStatusChanged(nextStatus, null)
            }
        }

        const val DEFAULT_CODE = 0
    }
}
