/*
 * Turns the choice tab's list items into rows: a select card with two profile sides, a
 * cross-choice header, user rows, a more footer and a today-choice grid. getItemViewType maps each
 * item class to a ChoiceViewType id, onCreateViewHolder builds the holder for that id, and
 * onBindViewHolder passes the item at the same position to it. The select holder is assembled by
 * hand from its layout's children, and its two profile sides get callback objects that hold the
 * holder and this adapter. All three RecyclerView methods read items directly, so a new list has
 * to be in place before the adapter is told to refresh.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView

/**
 * Each item class maps to one ChoiceViewType. onCreateViewHolder dispatches on typeId, so the ids
 * must stay distinct.
 */
class ChoiceSelectViewAdapter(
    val viewModel: ChoiceViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter, so callers have to trigger the refresh
     * themselves.
     */
    var items: List<ChoiceListItem> = listOf()

    /**
     * An empty items list gives zero rows, so no holder is created or bound.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Example: items [ChoiceSelectItem, CrossChoiceHeaderItem, CrossChoiceItemData] give view
     * types 0, 1 and 2 at positions 0, 1 and 2.
     */
    override fun getItemViewType(position: Int): Int {
        // An item class not listed here throws instead of getting a wrong holder.
        return when (items[position]) {
            is ChoiceSelectItem -> ChoiceViewType.Select
            is CrossChoiceHeaderItem -> ChoiceViewType.CrossChoiceHeader
            is CrossChoiceItemData -> ChoiceViewType.CrossChoiceItem
            is CrossChoiceMoreItem -> ChoiceViewType.CrossChoiceMore
            is TodayChoiceListItem -> ChoiceViewType.TodayChoiceList
            else -> error("Illegal view type")
        }.typeId
    }

    /**
     * The callbacks set on a SelectHolder in onCreateViewHolder are not reset here, so a recycled
     * holder keeps its wiring and only its data changes on each bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With the as? casts, a holder of an unexpected type leaves the row unbound instead of
        // throwing. CrossChoiceMoreItem binds no data; its holder only schedules a refresh. Item
        // types not listed here are not bound.
        when (val item = items[position]) {
            is ChoiceSelectItem -> (holder as? SelectHolder)?.setData(item)
            is CrossChoiceHeaderItem -> (holder as? CrossChoiceHeaderHolder)?.setData(item)
            is CrossChoiceItemData -> (holder as? CrossChoiceItemHolder)?.setData(item)
            is CrossChoiceMoreItem -> (holder as? CrossChoiceMoreHolder)?.scheduleRefresh()
            is TodayChoiceListItem -> (holder as? TodayChoiceViewHolder)?.setData(item)
        }
    }

    /**
     * The viewType received here is always one of the typeIds getItemViewType returned, so both
     * methods must be changed together.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The select card is built without a generated binding: each child is looked up by id,
            // and creation either returns from the innermost branch of the chain or ends in
            // ErrorReporter.fail.
            ChoiceViewType.Select.typeId -> {
                // Inflated without attaching; the parent is passed only so the root gets proper
                // layout params.
                val view: View = LayoutInflaterUtil.inflate(parent, R.layout.holder_choice_select, parent, false)
                // tracks the id reported when a required child view is missing
                var missingId = R.id.choice_more_description
                // Children are checked in a fixed order. missingId is advanced just before each
                // lookup, so when the chain stops it names the first child that was not found.
                // Both the order and the id assignments must move together when a child is added
                // or removed.
                if (ViewLookup.findChildViewById(R.id.choice_more_description, view) as TextView? != null) {
                    missingId = R.id.choice_select_back
                    // back is kept for the binding, unlike the description view above, which is
                    // only checked for presence.
                    val back = ViewLookup.findChildViewById(R.id.choice_select_back, view) as TextView?
                    if (back != null) {
                        missingId = R.id.choice_select_bubble_tail
                        // The bubble tail is only checked for presence; it is not passed to the
                        // binding.
                        if (ViewLookup.findChildViewById(R.id.choice_select_bubble_tail, view) as ImageView? != null) {
                            // Example: if the countdown timer is absent, missingId already holds
                            // R.id.choice_select_countdown_timer when this lookup returns null, so
                            // the error names that id.
                            missingId = R.id.choice_select_countdown_timer
                            val countdownTimer =
                                ViewLookup.findChildViewById(R.id.choice_select_countdown_timer, view) as TextView?
                            if (countdownTimer != null) {
                                missingId = R.id.choice_select_info
                                val info = ViewLookup.findChildViewById(R.id.choice_select_info, view) as ImageView?
                                if (info != null) {
                                    missingId = R.id.choice_select_profile_container
                                    // The profile container is only checked for presence, like the
                                    // title container and the toolbar further down.
                                    if (ViewLookup.findChildViewById(R.id.choice_select_profile_container, view)
                                            as LinearLayout? != null
                                    ) {
                                        missingId = R.id.choice_select_profile_image_cover
                                        val cover = ViewLookup.findChildViewById(
                                            R.id.choice_select_profile_image_cover,
                                            view
                                        ) as CardView?
                                        if (cover != null) {
                                            missingId = R.id.choice_select_profile_left
                                            // The cast is nullable, so a missing view gives null,
                                            // but a view of another class at this id throws a
                                            // ClassCastException instead of reaching the
                                            // missing-view message.
                                            val left = ViewLookup.findChildViewById(
                                                R.id.choice_select_profile_left,
                                                view
                                            ) as ChoiceMainProfileView?
                                            if (left != null) {
                                                missingId = R.id.choice_select_profile_pass
                                                val pass = ViewLookup.findChildViewById(
                                                    R.id.choice_select_profile_pass,
                                                    view
                                                ) as TextView?
                                                if (pass != null) {
                                                    missingId = R.id.choice_select_profile_right
                                                    // The right side is found with the same lookup as
                                                    // the left, and both must be ChoiceMainProfileView
                                                    // for the symmetric wiring below.
                                                    val right = ViewLookup.findChildViewById(
                                                        R.id.choice_select_profile_right,
                                                        view
                                                    ) as ChoiceMainProfileView?
                                                    if (right != null) {
                                                        missingId = R.id.choice_select_tip
                                                        val tip = ViewLookup.findChildViewById(
                                                            R.id.choice_select_tip,
                                                            view
                                                        ) as TextView?
                                                        if (tip != null) {
                                                            missingId = R.id.choice_select_title
                                                            // The title is kept for the binding, while the title
                                                            // container below is only checked for presence.
                                                            val title = ViewLookup.findChildViewById(
                                                                R.id.choice_select_title,
                                                                view
                                                            ) as TextView?
                                                            if (title != null) {
                                                                missingId = R.id.choice_select_title_container
                                                                if (ViewLookup.findChildViewById(
                                                                        R.id.choice_select_title_container,
                                                                        view
                                                                    ) as LinearLayout? != null
                                                                ) {
                                                                    missingId = R.id.layout_toolbar
                                                                    // The toolbar is the last of fourteen lookups, and
                                                                    // passing it means that every required child exists.
                                                                    // The root is then cast to ConstraintLayout without
                                                                    // a check, so a different root class throws here.
                                                                    if (ViewLookup.findChildViewById(
                                                                            R.id.layout_toolbar,
                                                                            view
                                                                        ) as LinearLayout? != null
                                                                    ) {
                                                                        // Only some children are kept in the binding. The
                                                                        // containers and the bubble tail are only checked
                                                                        // for presence.
                                                                        val binding = HolderChoiceSelectBinding(
                                                                            view as ConstraintLayout,
                                                                            back,
                                                                            countdownTimer,
                                                                            info,
                                                                            cover,
                                                                            left,
                                                                            pass,
                                                                            right,
                                                                            tip,
                                                                            title
                                                                        )
                                                                        // The click listener gets this adapter, not the
                                                                        // holder, which is created from it on the next line.
                                                                        val clickListener = ChoiceSelectListener(this)
                                                                        // The holder receives the nine kept children through
                                                                        // the binding, together with the shared click
                                                                        // listener.
                                                                        val holder = SelectHolder(binding, clickListener)
                                                                        // The wiring is symmetric: each profile side gets
                                                                        // its own select, pass, stop-timer and disable-other
                                                                        // callbacks, built from separate action classes per
                                                                        // side.
                                                                        with(holder.profileViews) {
                                                                            // Selecting a profile on either side reports to an
                                                                            // action that holds both the holder and this
                                                                            // adapter.
                                                                            first.notifyProfileSelected =
                                                                                UserChoiceAction(holder, this@ChoiceSelectViewAdapter)
                                                                            second.notifyProfileSelected =
                                                                                SecondUserChoiceAction(holder, this@ChoiceSelectViewAdapter)
                                                                            // A pass on each side goes to a cleanup action that
                                                                            // also holds the holder and the adapter.
                                                                            first.notifyProfilePassed =
                                                                                SessionCleanupAction(holder, this@ChoiceSelectViewAdapter)
                                                                            second.notifyProfilePassed =
                                                                                SecondSessionCleanupAction(holder, this@ChoiceSelectViewAdapter)
                                                                            // The stop-timer actions are given only the adapter,
                                                                            // not the holder.
                                                                            first.stopTimer = StopTimerAction(this@ChoiceSelectViewAdapter)
                                                                            second.stopTimer = SecondStopTimerAction(this@ChoiceSelectViewAdapter)
                                                                            // The disable-other actions are given only the
                                                                            // holder; the second side's action also takes an int
                                                                            // argument.
                                                                            first.disableOtherView = DisableOtherViewAction(holder)
                                                                            second.disableOtherView =
                                                                                SecondDisableOtherViewAction(holder, 0)
                                                                        }
                                                                        // Built before being returned, so the holder is
                                                                        // fully wired before any bind happens.
                                                                        holder.reloadAction = ReloadStateAction(this)
                                                                        // The status receiver, like the reload action, holds
                                                                        // this adapter rather than the holder.
                                                                        holder.statusReceiver = ChoiceStatusReceiver(this)
                                                                        return holder
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup in the chain returned null. The message carries the
                // full resource name of the first missing child.
                ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
            // The header holder gets only its binding and no callback, so tapping a header reaches
            // neither the view model nor this adapter.
            ChoiceViewType.CrossChoiceHeader.typeId -> {
                val binding = ItemCrossChoiceHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                CrossChoiceHeaderHolder(binding)
            }
            ChoiceViewType.CrossChoiceItem.typeId -> {
                val binding = ItemCrossChoiceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                // A new CrossChoiceItemAction is built for each holder with no arguments, so
                // user-row clicks here are not passed to viewModel, unlike in
                // ChoiceEmptyViewAdapter.
                CrossChoiceItemHolder(
                    binding,
                    CrossChoiceItemAction()
                )
            }
            ChoiceViewType.CrossChoiceMore.typeId -> {
                val binding = ItemCrossChoiceMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                // The footer action is also built without arguments, and binding this row only
                // calls scheduleRefresh.
                CrossChoiceMoreHolder(
                    binding,
                    CrossChoiceMoreAction()
                )
            }
            ChoiceViewType.TodayChoiceList.typeId -> {
                val binding = TodayChoiceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                // The today-choice holder gets only its binding and no callback; onBindViewHolder
                // hands it the TodayChoiceListItem.
                TodayChoiceViewHolder(binding)
            }
            else -> {
                // Any typeId not listed above throws, matching the check in getItemViewType.
                error("Illegal view type")
            }
        }
    }

    /**
     * These typeIds are what getItemViewType returns and what onCreateViewHolder matches on.
     * Select is 0 even though it is declared fourth, so the ids do not follow declaration order.
     */
    sealed class ChoiceViewType(val typeId: Int) {
        /**
         * The ids 0 to 4 are each used once. A new type needs an unused id and a branch in
         * getItemViewType and onCreateViewHolder, plus one in onBindViewHolder if its row is to be
         * bound.
         */
        data object CrossChoiceHeader : ChoiceViewType(1)
        data object CrossChoiceItem : ChoiceViewType(2)
        data object CrossChoiceMore : ChoiceViewType(3)
        data object Select : ChoiceViewType(0)
        /**
         * TodayChoiceList uses id 4, the same number ChoiceEmptyViewAdapter gives its grid type.
         * The two adapters keep separate id sets.
         */
        data object TodayChoiceList : ChoiceViewType(4)
    }
}
