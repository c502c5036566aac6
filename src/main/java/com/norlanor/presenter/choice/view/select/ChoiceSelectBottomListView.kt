/*
 * Shows a horizontal strip of up to four recently chosen users, and opens the choice history
 * screen when the strip is tapped. The ChoiceViewModel is taken from the host activity's store
 * through the provider classes at the bottom. It is first resolved when the init block uses it, so
 * the strip shares the activity's state. Each new view state rebinds the strip through
 * bindHistory, which refills the list that the adapter reads.
 */
package com.norlanor.presenter.choice.view.select

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.ChoiceSelectAdapter
// The strip's rows are users, as its holder (ChoiceWaitingUserViewHolder) reads them.
import unnamed.ChoiceUserItem as ChoiceSelectItem
import unnamed.ChoiceViewModel
import unnamed.ErrorConsumer as ErrorLogConsumer
import androidx.activity.ComponentActivity as HostActivity
import unnamed.ActivityUtils
import unnamed.ViewChoiceSelectBottomListBinding
import unnamed.ViewClickObservable
import unnamed.ViewModelLazyDelegate
import unnamed.dp

class ChoiceSelectBottomListView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val items = ArrayList<ChoiceSelectItem>()
    /**
     * The adapter holds this same list, so bindHistory changes it in place and then notifies the
     * adapter.
     */
    private val adapter = ChoiceSelectAdapter(context, items)

    /**
     * Resolved without locking on first use, which happens in init on the main thread. The host is
     * looked up only once.
     */
    private val lazyOwner = lazy(LazyThreadSafetyMode.NONE, ActivityOwnerProvider(this))

    private val viewModelLazy = ViewModelLazyDelegate(
        ChoiceViewModel::class,
        ViewModelStoreProvider(lazyOwner),
        ViewModelFactoryProvider(lazyOwner),
        CreationExtrasProvider(lazyOwner)
    )

    /**
     * The first access requires this view's context to resolve to a ComponentActivity; otherwise
     * the cast in ActivityOwnerProvider throws.
     */
    private val viewModel: ChoiceViewModel get() = viewModelLazy.value

    init {
        val binding = ViewChoiceSelectBottomListBinding.inflate(LayoutInflater.from(context), this)
        val list = binding.itemList
        list.isNestedScrollingEnabled = false
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            // With a reversed horizontal layout, item 0 sits at the far end. In a left-to-right
            // layout that is the right edge, so the first chosen user, who carries the extra
            // count, is drawn rightmost.
            reverseLayout = true
        }
        list.adapter = adapter
        list.addItemDecoration(ItemSpacingDecoration())

        // Disposed when the host activity is destroyed, not when this view detaches.
        val clickDisposable = ViewClickObservable(this)
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Taps arriving within 500 ms of an accepted one are dropped by the
                        // throttle above, so a double tap opens one history screen.
                        context.startActivity(Intent(context, ChoiceHistoryActivity::class.java))
                    },
                    ErrorLogConsumer()
                )
        // Tying the subscription to the activity's view model keeps it alive across detach and
        // reattach of this view.
        viewModel.disposables.add(clickDisposable)
        (context as LifecycleOwner).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The context must itself be a LifecycleOwner for the cast above. The same cast is
                // used for observing the view state.
                viewModel.disposables.remove(clickDisposable)
            }
        })
        // The history beside the pair (the chosen, less the pair's users) fills the strip, as bindHistory did.
        viewModel.choiceViewState.observe(context as LifecycleOwner) { state -> state?.let { bindHistory(it.history) } }
    }

    /** The first four users chosen; the first carries the count left out. No users: the strip keeps its space, hidden. */
    fun bindHistory(history: Choice.ChoiceHistory) {
        // INVISIBLE rather than GONE keeps the strip's height, so the layout does not jump when
        // the history empties.
        visibility = if (history.users.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        items.clear()
        // Example: six users with an additional count of 2 give four rows, and the first row's
        // user gets additionalItemCount 2. That user object is modified in place.
        items.addAll(history.users.take(4).mapIndexed { position, user ->
            if (position == 0) user.additionalItemCount = history.additionalUserCount
            ChoiceSelectItem(user)
        })
        // Every row is rebound, since the whole list is replaced.
        adapter.notifyDataSetChanged()
    }

    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Views with no adapter position, such as rows being removed, get no offset.
            if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
                // A negative left inset pulls each row 8 dp under its neighbour, so the avatars
                // overlap.
                outRect.set((-8).dp, 0, 0, 0)
            }
        }
    }

    // Providers for the view model scoped to the hosting activity
    private class ActivityOwnerProvider(
        private val owner: ChoiceSelectBottomListView
    ) : () -> HostActivity {
        /**
         * Walks from the view's context to its activity, then casts it to ComponentActivity.
         */
        override fun invoke() = ActivityUtils.findActivity(owner.getContext()) as HostActivity
    }

    private class ViewModelStoreProvider(
        private val lazyOwner: Lazy<HostActivity>
    ) : () -> ViewModelStore {
        override fun invoke() = lazyOwner.value.viewModelStore
    }

    private class ViewModelFactoryProvider(
        private val lazyOwner: Lazy<HostActivity>
    ) : () -> ViewModelProvider.Factory {
        /**
         * Uses the activity's default factory, so the view model is created the same way the
         * activity itself would create it.
         */
        override fun invoke() = lazyOwner.value.defaultViewModelProviderFactory
    }

    private class CreationExtrasProvider(
        private val lazyOwner: Lazy<HostActivity>
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            val owner = lazyOwner.value as? HasDefaultViewModelProviderFactory
            // Falls back to empty extras when the host does not provide defaults.
            return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
