/*
 * Shows the card feed: it inflates a RecyclerView into itself and gives it a two-column grid, the
 * card adapter, a decoration, and layout and scroll listeners. Its view model is resolved lazily
 * from the view tree. Adapter callbacks send reloads, message likes and ratings to the view model.
 * Setting data fetches a remote home order, which is posted to the main thread only while data is
 * non-null. pauseOffscreenCards plays at most two fully visible cards near viewportCenter.
 */
package com.norlanor.presenter.todaycard.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norlanor.dorvalia.data.entity.card.card.TodayMainCardsModel
import com.norlanor.dorvalia.data.entity.home.HomeOrder
import com.norlanor.presenter.todaycard.util.NoPredictAnimationGridLayoutManager
import unnamed.AnalyticsLogger
import unnamed.CardApi
import unnamed.WorkplacePageOpener
import unnamed.DownloadListener
import unnamed.GeneratedComponentLinearLayout
import unnamed.HomeOrderApplier
import unnamed.PlayableHolder
import unnamed.ProfileMessageInterestBottomSheetBinding
import unnamed.RemoteConfigReader
import unnamed.TodayCardAdapter
import unnamed.TodayCardItemDecoration
import unnamed.TodayCardLayoutListener
import unnamed.TodayCardInterestSheet
import unnamed.TodayCardListener
import unnamed.TodayCardMainBinding
import unnamed.TodayCardViewBinder
import unnamed.TodayCardMainViewModel
import unnamed.TodayCardScrollListener
import unnamed.FeatureFlagState
import unnamed.ErrorReporter
import unnamed.ViewHolderBase
import unnamed.ViewFinder
import unnamed.ViewModelLazyDelegate

class TodayCardMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : GeneratedComponentLinearLayout(context, attrs, 0) {
    companion object {
        /**
         * Reload callback handed to the adapter; reading viewModel needs the view to be reachable
         * from a ViewModelStoreOwner.
         */
        fun reloadData(
            mainView: TodayCardMainView
        ) {
            mainView.viewModel.loadTodayCards()
        }

        /**
         * Sends the sheet's current edit text with memberId to the view model, then dismisses the
         * sheet.
         */
        fun submitMessageLike(
            mainView: TodayCardMainView,
            memberId: Int,
            messageLikeDialogBinding: ProfileMessageInterestBottomSheetBinding,
            dialog: BottomSheetDialog
        ) {
            mainView.viewModel.likeProfileWithMessage(
                memberId,
                messageLikeDialogBinding.editMessage.text.toString()
            )
            dialog.dismiss()
        }

        /**
         * Front of playTargetList: pauseOffscreenCards inserts better candidates here and takes
         * play targets from here.
         */
        private const val defaultIndex = 0
    }

    /**
     * Kotlin runs initializers in declaration order, so bind(this) runs before binding,
     * viewModelProvider, cardAdapter and mainHandler are assigned.
     */
    init {
        // 편집 모드가 아닐 때 한 번만 의존성을 주입함.
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as TodayCardViewBinder).bind(this)
        }
    }

    val binding: TodayCardMainBinding
    /**
     * The owner is looked up only on the first viewModel read, and a read before an owner is
     * reachable throws on the !!. The lazy is unsynchronized and the factory cast is unchecked.
     * Missing extras become CreationExtras.Empty.
     */
    private val viewModelProvider: ViewModelLazyDelegate<TodayCardMainViewModel> = run {
        val ownerProducer = { findViewTreeViewModelStoreOwner()!! }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazyDelegate(
            TodayCardMainViewModel::class,
            { owner.value.viewModelStore },
            { (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }
    private val viewModel: TodayCardMainViewModel get() {
        return viewModelProvider.value
    }
    /** Not `handler`: a public one would override View.getHandler. */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val cardAdapter: TodayCardAdapter
    private val layoutManager: NoPredictAnimationGridLayoutManager
    val scrollListener: TodayCardListener
    /**
     * Compared with the center of each card's global visible rect; while it stays 0, the card
     * centered nearest the top of that coordinate space wins.
     */
    var viewportCenter: Int = 0

    lateinit var cardRepository: CardApi
    lateinit var userInfoManager: FeatureFlagState

    /**
     * Each assignment, null included, starts a download; the callbacks re-read data, so clearing
     * it first keeps that order from being applied.
     */
    var data: TodayMainCardsModel? = null
        set(value) {
            field = value
            // 홈 카드 페이지 순서 가져오기.
            getHomeOrders()
        }

    init {
        // Inflated detached and then added; a missing RecyclerView child sends construction to
        // ErrorReporter.fail with its resource name.
        val root = LayoutInflater.from(context).inflate(R.layout.view_today_card_main, this, false)
        addView(root)
        val recyclerViewId = R.id.view_today_card_main_recycler
        val view = ViewFinder.findChildViewById(recyclerViewId, root) as RecyclerView?
            ?: ErrorReporter.fail(
                "Missing required view with ID: " + root.resources.getResourceName(recyclerViewId)
            )
        binding = TodayCardMainBinding(root as LinearLayout, view)
        cardAdapter = TodayCardAdapter(
            context,
            { reloadData(this) },
            TodayCardInterestSheet(
                3,
                this,
                TodayCardMainView::class.java,
                "showMessageLikeDialog",
                "showMessageLikeDialog(ILjava/lang/String;I)V",
                0
            ),
            this::rateUser,
            WorkplacePageOpener(context, 1)
        )
        layoutManager = NoPredictAnimationGridLayoutManager(context, cardAdapter)
        scrollListener = TodayCardListener(this)
        view.viewTreeObserver.addOnGlobalLayoutListener(
            TodayCardLayoutListener(this)
        )
        view.layoutManager = layoutManager
        view.adapter = cardAdapter
        view.addItemDecoration(TodayCardItemDecoration(cardAdapter))
        view.addOnScrollListener(TodayCardScrollListener(this))
    }

    private fun rateUser(
        memberId: Int,
        rate: Float
    ) {
        // If rating is blocked, neither the event nor the request is sent. Otherwise the score is
        // logged as its Float string, so 4.5f becomes "4.5".
        if (!viewModel.isRatingBlocked) {
            // 점수 분석하기.
            val bundle = Bundle()
            bundle.putString("score", rate.toString())
            AnalyticsLogger.logEvent(
                "my_ideal_type_score",
                bundle
            )

            viewModel.ratingUser(
                memberId,
                rate
            )
        }
    }

    private fun getHomeOrders() {
        val reader = RemoteConfigReader.getInstance()
        // On failure a default HomeOrder() is used instead, so an order is applied either way as
        // long as data is set.
        reader.downloadFileWrapper(
            object : DownloadListener {
                override fun onDownloaded(status: Int, data: Any?) {
                    synchronized(this) {
                        val order = data as HomeOrder
                        if (this@TodayCardMainView.data != null) {
                            mainHandler.post(HomeOrderApplier(this@TodayCardMainView, order))
                        }
                    }
                }

                override fun onError(error: Exception, status: Int) {
                    synchronized(this) {
                        val order = HomeOrder()
                        if (this@TodayCardMainView.data != null) {
                            mainHandler.post(HomeOrderApplier(this@TodayCardMainView, order))
                        }
                    }
                }
            },
            HomeOrder::class.java,
            "home_paid_cards_order"
        )
    }

    // 화면 중앙에 가장 가까운 카드(최대 2개)만 재생하고 나머지 카드는 일시정지함.
    fun pauseOffscreenCards() {
        // If the completely-visible lookups return NO_POSITION (-1), the last loop starts at 0 and
        // pauses every bound playable holder.
        val firstViewIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastViewIndex = layoutManager.findLastCompletelyVisibleItemPosition()
        val firstIndex = layoutManager.findFirstVisibleItemPosition()
        for (index in firstIndex until firstViewIndex) {
            val holder = (binding.recyclerView as RecyclerView).findViewHolderForAdapterPosition(index)
            if (holder is PlayableHolder)
                holder.pause()
        }
        val playTargetList = ArrayList<PlayableHolder>()
        var abs = Int.MAX_VALUE
        if (firstViewIndex <= lastViewIndex) {
            for (index in (firstViewIndex..lastViewIndex)) {
                val holder = (binding.recyclerView as RecyclerView).findViewHolderForAdapterPosition(index)
                if (holder is PlayableHolder && holder is ViewHolderBase) {
                    val rect = Rect()
                    holder.itemView.getGlobalVisibleRect(rect)
                    val center = (rect.bottom + rect.top) / 2
                    val calculated = Math.abs(center - viewportCenter)
                    // A candidate at or under the running minimum goes to the front, with ties
                    // favoring later cards, so index 0 is the closest. Example: viewportCenter 500
                    // and centers 300, 450, 700 give distances 200, 50, 200. The list becomes
                    // [450-card, 300-card], and the 700 card is never added, so this pass neither
                    // plays nor pauses it.
                    if (abs >= calculated) {
                        abs = calculated
                        playTargetList.add(defaultIndex, holder)
                    }
                }
            }
        }
        if (playTargetList.size > 0) {
            // Size is checked before removing, since the first removal shifts the second candidate
            // to index 0; any leftovers are paused.
            var hasSecond = false
            if (playTargetList.size > 1) {
                hasSecond = true
            }
            val first = playTargetList.removeAt(defaultIndex)
            first.play()
            if (hasSecond) {
                playTargetList.removeAt(defaultIndex).play()
            }
            playTargetList.forEach {
                it.pause()
            }
        }
        val totalCount = layoutManager.itemCount
        val lastIndex = lastViewIndex + 1
        // Unbound positions return a null holder, which the is check skips.
        for (index in lastIndex until totalCount) {
            val holder = (binding.recyclerView as RecyclerView).findViewHolderForAdapterPosition(index)
            if (holder is PlayableHolder)
                holder.pause()
        }
    }
}
