/*
 * Inflates the choice recommendation screen into this ConstraintLayout, resolves each child view
 * by ID into binding objects, and connects a ViewPager2 to a ChoicePagerAdapter. It shares a
 * ChoiceViewModel with its host activity and observes that model's recommendStateView LiveData for
 * the view's lifetime. The companion functions act on the same view model: handleState either
 * restores a previous recommendation or fetches a new one, handleUserClick picks between two
 * repository calls by whether a user is present, and requestRecommend starts a coroutine. Both
 * handlers do nothing while the state's buttonEnabled is false, which is how repeated taps are
 * ignored once a fetch has cleared it.
 */
package com.norlanor.presenter.choice.view.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import com.DorvaLia.R
import com.norlanor.components.widgets.DotIndicator
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.presenter.todaycard.MBTILabel
import com.norlanor.presenter.ui.ProfileBadgeView
import com.dorvalia.designsystem.component.DorvaLiaButton

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.launch

import unnamed.ChoiceCardFactory
import unnamed.ChoiceItemDecorator
import unnamed.ChoicePagerAdapter
import unnamed.ChoiceRecommendContentBinding
import unnamed.ChoiceRecommendEmptyBinding
import unnamed.ChoiceRecommendRelay
import unnamed.ChoiceViewModel
import unnamed.QuotaErrorHandler
import unnamed.QuotaResultHandler
import unnamed.RecommendErrorHandler
import unnamed.RecommendListener
import unnamed.RecommendResultHandler
import unnamed.RecommendStateCallback
import unnamed.SocialScoreErrorHandler
import unnamed.SocialScoreResultHandler
import unnamed.ViewChoiceRecommendBinding
import unnamed.ViewLookup
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import androidx.activity.ComponentActivity as ViewModelHostActivity
import unnamed.ViewModelLazyDelegate
import unnamed.ActivityUtils

/**
 * The two-argument constructor is the one XML inflation uses, and a default style attribute of 0
 * is passed through.
 */
class ChoiceRecommendView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var recommendListener: RecommendListener? = null

    // The view model is shared with the activity hosting this view.
    private val viewModel: ChoiceViewModel by run {
        // The host activity is found only on first access to viewModel, so the view must live
        // inside a ComponentActivity, or this cast throws ClassCastException; NONE skips locking,
        // so access is expected on the main thread.
        val owner = lazy(LazyThreadSafetyMode.NONE) {
            ActivityUtils.findActivity(this@ChoiceRecommendView.context) as ViewModelHostActivity
        }
        // The store, factory and extras are given as lambdas, so all three come from the same
        // activity, and extras fall back to CreationExtras.Empty.
        ViewModelLazyDelegate(
            ChoiceViewModel::class,
            { owner.value.viewModelStore },
            { owner.value.defaultViewModelProviderFactory },
            { (owner.value as? ViewModelHostActivity)?.defaultViewModelCreationExtras ?: ViewModelExtras.Empty }
        )
    }
    /**
     * Both binding and adapter are assigned once in init and are never reassigned.
     */
    val binding: ViewChoiceRecommendBinding
    val adapter: ChoicePagerAdapter

    init {
        val inflater = LayoutInflater.from(context)
        // With this view passed as root, the layout's children are attached directly to it and the
        // returned view is this view, so every lookup below searches inside it.
        val view = inflater.inflate(R.layout.view_choice_recommend, this)

        // Each required child throws NullPointerException with the resource name when absent, so a
        // layout change fails at construction rather than later.
        val nextButton = ViewLookup.findChildViewById(R.id.button_next, view) as DorvaLiaButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button_next))
        val previousButton = ViewLookup.findChildViewById(R.id.button_previous, view) as DorvaLiaButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button_previous))
        // The button container is only checked for presence and is not kept.
        ViewLookup.findChildViewById(R.id.layout_button, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layout_button))
        // Children of the content layout are looked up inside that layout rather than the whole
        // view.
        val contentBinding = (ViewLookup.findChildViewById(R.id.layout_choice_recommend, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.layout_choice_recommend)
            )).let {
            val age = ViewLookup.findChildViewById(R.id.age, it) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.age))
            val dotIndicator = ViewLookup.findChildViewById(R.id.dot_indicator, it) as DotIndicator?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.dot_indicator))
            val mbtiLabel = ViewLookup.findChildViewById(R.id.mbti_label, it) as MBTILabel?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.mbti_label))
            val nickname = ViewLookup.findChildViewById(R.id.nickname, it) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.nickname))
            val profileBadgeView = ViewLookup.findChildViewById(R.id.profile_badge_view, it) as ProfileBadgeView?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.profile_badge_view))
            val textIntroduce = ViewLookup.findChildViewById(R.id.text_introduce, it) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.text_introduce))
            val textTag = ViewLookup.findChildViewById(R.id.text_tag, it) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.text_tag))
            ViewLookup.findChildViewById(R.id.user_info_layout, it) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.user_info_layout))
            val viewGradientDim = ViewLookup.findChildViewById(R.id.view_gradient_dim, it)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.view_gradient_dim))
            val viewPager = ViewLookup.findChildViewById(R.id.view_pager, it) as ViewPager2?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.view_pager))
            // The content root must be a ConstraintLayout, or this cast throws ClassCastException.
            ChoiceRecommendContentBinding(
                rootView = it as ConstraintLayout,
                age = age,
                dotIndicator = dotIndicator,
                mbtiLabel = mbtiLabel,
                nickname = nickname,
                profileBadgeView = profileBadgeView,
                textIntroduce = textIntroduce,
                textTag = textTag,
                viewGradientDim = viewGradientDim,
                viewPager = viewPager
            )
        }
        val recommendEmptyBinding = (ViewLookup.findChildViewById(R.id.layout_choice_recommend_empty, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.layout_choice_recommend_empty)
            )).let {
            // The image is checked for presence only; the empty-state binding keeps just the two
            // text views.
            ViewLookup.findChildViewById(R.id.image, it) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.image))
            val textDescription = ViewLookup.findChildViewById(R.id.text_description, it) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.text_description))
            val textTitle = ViewLookup.findChildViewById(R.id.text_title, it) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.text_title))
            ChoiceRecommendEmptyBinding(
                rootView = it as ConstraintLayout,
                textDescription = textDescription,
                textTitle = textTitle,
            )
        }
        val space = ViewLookup.findChildViewById(R.id.space, view) as Space?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.space))
        // The outer binding's root is this view, not the inflated layout.
        binding = ViewChoiceRecommendBinding(
            rootView = this,
            buttonNext = nextButton,
            buttonPrevious = previousButton,
            layoutChoiceRecommend = contentBinding,
            layoutChoiceRecommendEmpty = recommendEmptyBinding,
            space = space
        )
        // The card factory and recommend relay both hold this view, so the adapter can call back
        // into it.
        adapter = ChoicePagerAdapter(
            cardFactory = ChoiceCardFactory(0, context, this),
            decorator = ChoiceItemDecorator(context, 1),
            recommendCallback = ChoiceRecommendRelay(this)
        )

        // This reads viewModel for the first time, which resolves the host activity; the context
        // must also be a FragmentActivity to serve as lifecycle owner, and updates stop when that
        // activity is destroyed.
        viewModel.recommendStateView.observe(context as FragmentActivity, RecommendStateCallback(0, this, context))
        contentBinding.viewPager.adapter = adapter
        // Passing null clears any page transformer, so pages scroll without added transforms.
        contentBinding.viewPager.setPageTransformer(null)
    }

    companion object {
        const val INITIAL_POSITION = 0

        /**
         * Being in the companion, this still reaches the private viewModel through the passed
         * view.
         */
        @JvmStatic
        fun handleState(state: ChoiceViewModel.RecommendUiState, view: ChoiceRecommendView) {
            // A cleared buttonEnabled means a fetch is already running, so the call is dropped.
            if (!state.buttonEnabled) return
            val viewModel = view.viewModel
            // Both values come from the same LiveData value; if it holds none, both are null and
            // the else branch runs, where copy also yields null and null is set.
            val currentRecommend = viewModel.recommendStateView.value?.recommend
            val recommend = viewModel.recommendStateView.value?.prevRecommend
            // Falls back to the previous recommendation while the current one has no user.
            if (currentRecommend?.user == null && recommend != null) {
                // The previous recommendation becomes current and prevRecommend is cleared, so it
                // can be restored once only; buttonEnabled is left as is and nothing is fetched.
                viewModel.recommendStateView.setValue(
                    viewModel.recommendStateView.value?.copy(
                        recommend = recommend,
                        prevRecommend = null
                    )
                )
            } else {
                // The button is disabled before the request so later calls return at the guard
                // until a handler updates the state.
                viewModel.recommendStateView.setValue(
                    viewModel.recommendStateView.value?.copy(
                        buttonEnabled = false
                    )
                )
                // The subscription is added to the view model's disposables, which tie it to that
                // object rather than to this view.
                viewModel.choiceRepository.fetchRecommend()
                    .subscribeBy(RecommendErrorHandler(1), RecommendResultHandler(viewModel, 2))
                    .addTo(viewModel.disposables)
            }
        }

        @JvmStatic
        fun handleUserClick(
            state: ChoiceViewModel.RecommendUiState,
            user: Choice.Recommend.User?,
            view: ChoiceRecommendView
        ) {
            if (!state.buttonEnabled) return

            // With no user, fetchRecommendDone runs and buttonEnabled is left unchanged.
            if (user == null) {
                val viewModel = view.viewModel
                viewModel.choiceRepository.fetchRecommendDone()
                    .subscribeBy(SocialScoreErrorHandler(1), SocialScoreResultHandler(viewModel, 3))
                    .addTo(viewModel.disposables)
            } else {
                val viewModel = view.viewModel
                // With a user, the button is disabled first, then fetchRecommendAgain runs with
                // the quota handlers.
                viewModel.recommendStateView.setValue(
                    viewModel.recommendStateView.value?.copy(
                        buttonEnabled = false
                    )
                )
                viewModel.choiceRepository.fetchRecommendAgain()
                    .subscribeBy(QuotaErrorHandler(2), QuotaResultHandler(viewModel, 1))
                    .addTo(viewModel.disposables)
            }
        }

        @JvmStatic
        fun requestRecommend(view: ChoiceRecommendView, gender: Int, location: String, age: Int) {
            val viewModel = view.viewModel
            // The coroutine runs in viewModelScope, so it keeps running if this view is detached
            // and ends only when that scope is cancelled.
            viewModel.viewModelScope.launch {
                viewModel.fetchChoiceRoutine(gender, location, age)
            }
        }
    }
}
