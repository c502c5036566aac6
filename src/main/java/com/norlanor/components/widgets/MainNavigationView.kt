/*
 * Drives the main screen's navigation drawer: a NavigationView subclass that inflates its own
 * header, binds the header views once at construction, wires fixed click listeners and feeds a
 * menu list through a lazily built adapter. Callers push a UserInfoExtended into init, which
 * refills the menu, checks that every header view exists, then writes profile progress, counts,
 * nickname, an optional tip row and the membership tag. With isRenewBadge set, the same call skips
 * the progress animation but also updates badge state held by AppBadgeManager and stored
 * preferences. Separately, while the view is attached, each resume signal reloads the profile
 * image.
 */
package com.norlanor.components.widgets

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import com.norlanor.components.RoundTextView
import com.norlanor.components.badge.BadgeView
import com.norlanor.components.badge.DotBadgeView
import com.norlanor.dorvalia.data.entity.user.Membership
import com.norlanor.dorvalia.data.entity.user.UserInfoExtended
import com.dorvalia.designsystem.component.DorvaLiaButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.AppBadgeManager
import unnamed.UserAgentConfig
import unnamed.BadgeBinder
import unnamed.BadgeTab
import unnamed.ItemHistoryClickAction
import unnamed.ClickActionListener
import unnamed.DialogDismissListener
import unnamed.ErrorReporter
import unnamed.ExternalCountType
import unnamed.MembershipLinkClickListener
import unnamed.NavMenuAdapter
import unnamed.NotifyClickListener
import unnamed.MyProfileClickListener
import unnamed.ProfileStatusSize
import unnamed.StoreMenuClickListener
import unnamed.UserInfoTipClickListener
import unnamed.ViewBinder
import unnamed.PreferenceManager
import unnamed.ResumeSignal
import unnamed.loadProfileImage

class MainNavigationView(context: Context, attrs: AttributeSet?) :
    NavigationView(context, attrs, 0) {

    /**
     * Holds the last animator started by init, so a running progress animation can be cancelled
     * before a new one starts.
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * Built on first access, which happens in the init block when the menu list gets its adapter,
     * so that same instance is later refilled by init(data, ...).
     */
    private val adapterHolder = lazy {
        NavMenuAdapter()
    }

    private val adapter get() = adapterHolder.value as NavMenuAdapter

    /**
     * Built once at construction; its positive button opens the store through
     * StoreMenuClickListener and its negative button dismisses it.
     */
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(R.string.ssp_member_dialog_title)
        .setMessage(R.string.ssp_member_dialog_message)
        .setPositiveButton(
            R.string.ssp_member_dialog_visit_store,
            StoreMenuClickListener(context)
        )
        .setNegativeButton(R.string.ssp_member_dialog_ok, DialogDismissListener())
        .create()

    /**
     * These header views are bound in the init block; requireViewById throws if an id is absent
     * from the inflated header, so construction fails rather than leaving a field unset.
     */
    val profileImage: AppCompatImageView

    val sspIcon: AppCompatImageView

    val nickName: TextView

    val candyTab: View

    val candyCount: TextView

    val pointTab: View

    val pointCount: TextView

    val itemTab: View

    val itemCount: TextView

    val freeCandy: TextView

    val freeCandyContainer: LinearLayout

    val freeCandyBadge: BadgeView

    val freeCandyLabel: RoundTextView

    val storeMenu: View

    val membershipTag: TextView

    init {
        // The header must be inflated first, because every lookup below reads header view 0.
        inflateHeaderView(R.layout.nav_main_activity)

        val root = getHeaderView(0)
        val bell: AppCompatImageView = root.requireViewById(R.id.nav_main_activity_notify_bell)
        profileImage = root.requireViewById(R.id.nav_main_activity_profile_image)
        sspIcon = root.requireViewById(R.id.nav_main_activity_ssp_icon)
        nickName = root.requireViewById(R.id.nav_main_activity_nick_name)
        candyTab = root.requireViewById(R.id.nav_main_activity_tab_candy)
        candyCount = root.requireViewById(R.id.nav_main_activity_tab_candy_count)
        pointTab = root.requireViewById(R.id.nav_main_activity_tab_point)
        pointCount = root.requireViewById(R.id.nav_main_activity_tab_point_count)
        itemTab = root.requireViewById(R.id.nav_main_activity_tab_item)
        itemCount = root.requireViewById(R.id.nav_main_activity_tab_item_count)
        freeCandy = root.requireViewById(R.id.nav_main_activity_free_candy)
        freeCandyContainer = root.requireViewById(R.id.nav_main_activity_free_candy_container)
        freeCandyBadge = root.requireViewById(R.id.nav_main_activity_free_candy_new)
        freeCandyLabel = root.requireViewById(R.id.nav_main_activity_free_candy_label)
        storeMenu = root.requireViewById(R.id.nav_main_activity_menu_store)
        membershipTag = root.requireViewById(R.id.nma_membership_tag)

        // The cast throws if the menu list id is missing; the list is given the lazily created
        // adapter.
        with(root.findViewById<View>(R.id.nav_main_activity_menu_list) as RecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MainNavigationView.adapter
        }

        // Listeners are set once for the view's lifetime; the candy tab, point tab and store menu
        // each get their own StoreMenuClickListener.
        bell.setOnClickListener(NotifyClickListener(context))
        profileImage.setOnClickListener(MyProfileClickListener(context))
        candyTab.setOnClickListener(StoreMenuClickListener(context))
        pointTab.setOnClickListener(StoreMenuClickListener(context))
        itemTab.setOnClickListener(ItemHistoryClickAction(context, 1))
        storeMenu.setOnClickListener(StoreMenuClickListener(context))

        // Child 0 is expected to be the menu list; scroll bars are hidden only if it is a
        // NavigationMenuView, otherwise nothing changes.
        val menuView = getChildAt(0)
        if (menuView is NavigationMenuView) {
            menuView.isVerticalScrollBarEnabled = false
            menuView.isHorizontalScrollBarEnabled = false
        }
    }

    /**
     * Shows the tag and icon only when the name is exactly "ssp" and the status is present and not
     * "ineligible"; otherwise both become INVISIBLE, keeping their layout space. For a status
     * other than "eligible" or "member" both views are shown but keep the text, color and listener
     * they had before.
     */
    private fun setViewForMembership(membership: Membership?) {
        if (membership?.status != null && membership.name != null && "ssp" == membership.name &&
            "ineligible" != membership.status
        ) {
            membershipTag.visibility = VISIBLE
            sspIcon.visibility = VISIBLE
            val status = membership.status
            if (status == "eligible") {
                val color = Color.parseColor("#64b5f6")
                membershipTag.setText(R.string.ssp_eligible_tag)
                membershipTag.setTextColor(color)
                // With an empty or null url no listener is set here.
                if (!TextUtils.isEmpty(membership.url)) {
                    membershipTag.setOnClickListener(MembershipLinkClickListener(this, membership))
                }
                sspIcon.setColorFilter(color)
            } else if (status == "member") {
                val color = Color.parseColor("#828282")
                membershipTag.setText(R.string.ssp_member)
                membershipTag.setTextColor(color)
                membershipTag.setOnClickListener(ClickActionListener(this, 1))
                sspIcon.setColorFilter(color)
            }
            return
        }
        membershipTag.visibility = INVISIBLE
        sspIcon.visibility = INVISIBLE
    }

    /**
     * Rebinds the whole drawer from one user snapshot. isRenewBadge chooses between a full refresh
     * with the progress animation and a badge refresh that skips the animation but also recomputes
     * the update and menu badges; every other field is written in both cases.
     */
    fun init(data: UserInfoExtended, isRenewBadge: Boolean) {
        with(adapter) {
            val list = data.drawerMenus
            // The menu list is replaced, not merged, and the whole list is redrawn.
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        // Every view of the header layout must be present; the first missing one is reported
        val root = getHeaderView(0)
        // find records each id before looking it up, so once the && chain stops at the first null,
        // missingId names that view; if all header views exist but a progress view is missing, it
        // names that one instead.
        var missingId = R.id.layout_notification
        fun find(id: Int): View? {
            missingId = id
            return ViewBinder.findChildViewById(id, root)
        }
        val progressProfileInput =
            if ((find(R.id.layout_notification) as ConstraintLayout?) != null &&
                (find(R.id.layout_profile_img) as FrameLayout?) != null &&
                (find(R.id.nav_main_activity_free_candy) as TextView?) != null &&
                (find(R.id.nav_main_activity_free_candy_container) as LinearLayout?) != null &&
                (find(R.id.nav_main_activity_free_candy_label) as RoundTextView?) != null &&
                (find(R.id.nav_main_activity_free_candy_new) as DotBadgeView?) != null &&
                (find(R.id.nav_main_activity_menu_list) as RecyclerView?) != null &&
                (find(R.id.nav_main_activity_menu_store) as DorvaLiaButton?) != null &&
                (find(R.id.nav_main_activity_nick_name) as TextView?) != null &&
                (find(R.id.nav_main_activity_notify_bell) as AppCompatImageView?) != null &&
                (find(R.id.nav_main_activity_profile_image) as AppCompatImageView?) != null &&
                (find(R.id.nav_main_activity_ssp_icon) as AppCompatImageView?) != null &&
                (find(R.id.nav_main_activity_tab_candy) as LinearLayout?) != null &&
                (find(R.id.nav_main_activity_tab_candy_count) as TextView?) != null &&
                (find(R.id.nav_main_activity_tab_item) as LinearLayout?) != null &&
                (find(R.id.nav_main_activity_tab_item_count) as TextView?) != null &&
                (find(R.id.nav_main_activity_tab_point) as LinearLayout?) != null &&
                (find(R.id.nav_main_activity_tab_point_count) as TextView?) != null &&
                (find(R.id.nma_membership_tag) as TextView?) != null
            ) find(R.id.progress_profile_input) as ProgressBar? else null
        val txtProgressProfileInput =
            if (progressProfileInput != null) find(R.id.txt_progress_profile_input) as TextView? else null
        if (progressProfileInput == null || txtProgressProfileInput == null) {
            // When a view is missing, the error is reported and init returns with only the menu
            // list refreshed.
            ErrorReporter.raise("Missing required view with ID: " + root.resources.getResourceName(missingId))
            return
        }
        // The header's root view is a LinearLayout
        root as LinearLayout

        with(data) {
            if (!isRenewBadge) {
                // Maps completeness 0..100 onto 10..90 of the bar, e.g. 50 gives 0.5 * 80 + 10 =
                // 50, 0 gives 10 and 100 gives 90; toInt drops any fraction.
                val profilePercent = (profileCompleteness / 100f * 80f + 10f).toInt()
                if (progressProfileInput.progress != profilePercent) {
                    // Cancelling first keeps two animators from writing progress at once; the new
                    // one starts from the bar's current value, so an interrupted animation
                    // continues from where it stopped.
                    progressAnimator?.cancel()
                    val animator = ObjectAnimator.ofInt(
                        progressProfileInput,
                        "progress",
                        progressProfileInput.progress,
                        profilePercent
                    )
                    animator.duration = 450L
                    animator.start()
                    progressAnimator = animator
                }
            }
            // The label shows the raw completeness, not the mapped bar value, and is updated on a
            // badge refresh too.
            txtProgressProfileInput.text = context.getString(
                R.string.completion_rate_format, profileCompleteness
            )

            // Qualified with this@MainNavigationView because inside with(data) the bare names
            // candyCount and itemCount resolve to the data's own properties.
            this@MainNavigationView.candyCount.text = candyCount
            pointCount.text = point
            this@MainNavigationView.itemCount.text = itemCount.toString()

            nickName.text = nickname
            userInfoTip.apply {
                // Destructuring takes the third and fourth components as message and badge;
                // display and link are read as properties of the tip.
                val (_, _, message, badge) = this
                // The tip row appears only when it is displayed and has both a link and a message;
                // its message is underlined and a click hands the tip itself to
                // UserInfoTipClickListener.
                if (display && link != null && message != null) {
                    freeCandyContainer.visibility = VISIBLE
                    val end = message.length
                    val underlined = SpannableString(message)
                    underlined.setSpan(
                        UnderlineSpan(),
                        0,
                        if (end > message.length) message.length else end,
                        0
                    )
                    freeCandy.text = underlined
                    freeCandy.setOnClickListener(UserInfoTipClickListener(this))
                    // Without a badge the badge views are left as they were.
                    if (badge != null) {
                        BadgeBinder.bind(badge, freeCandyBadge, freeCandyLabel)
                    }
                } else {
                    // GONE removes the row from layout so no empty space remains.
                    freeCandyContainer.visibility = GONE
                }
            }

            // The notification count is pushed on every call, whatever isRenewBadge is.
            AppBadgeManager.setSettingCount(BadgeTab.NOTIFICATION, notification)

            if (isRenewBadge) {
                // lastVersion ends up "N" only when a newer version is available and has not been
                // recorded yet; it drives the update badge below.
                var lastVersion: String? = null
                val onlyCheckVersion = BadgeTab.APP_UPDATE
                val appVersion = AppBadgeManager.selectedAppVersion
                if (appVersion != null) {
                    val latestVersion = appVersion.version
                    // An app version that does not parse as a number counts as 0.0, so any
                    // available version looks newer.
                    val currentVersion = UserAgentConfig.getAppVersion().toDoubleOrNull() ?: 0.0
                    if (latestVersion > currentVersion) {
                        // The stored version is read before being overwritten with the latest one,
                        // so the badge shows once per new version: with app 1.2, latest 1.3 and
                        // nothing stored (0.0), lastVersion becomes "N"; on the next renewal the
                        // stored 1.3 is not below 1.3, so it becomes null.
                        val lastCheckVersion = (PreferenceManager(context).prefs
                            .getString("last_checked_version", "0") ?: "0").toDoubleOrNull() ?: 0.0
                        PreferenceManager(context).putString(
                            "last_checked_version",
                            latestVersion.toString()
                        )
                        lastVersion = if (lastCheckVersion < latestVersion) {
                            "N"
                        } else {
                            null
                        }
                    }
                }
                // 1 means show the update badge; the flag is persisted under the tab's key and
                // also registered in memory with "N" or an empty label.
                val value = if (lastVersion?.isNotEmpty() == true) 1 else 0
                PreferenceManager(context).putInt(onlyCheckVersion.key, value)
                val badgeEntry = AppBadgeManager.BadgeEntry(onlyCheckVersion, value != 0, lastVersion ?: "")
                AppBadgeManager.settingsRegistry[onlyCheckVersion] = badgeEntry

                // The menu tab badge is visible only for a positive count, and the same count is
                // pushed to the external menu counter.
                AppBadgeManager.setSettingVisibility(BadgeTab.TAB_MENU, tabBadge > 0, tabBadge)
                AppBadgeManager.updateSettingCount(ExternalCountType.MENU, tabBadge)
            }

            // Membership is applied last, on both kinds of refresh.
            setViewForMembership(membership)

        }
    }

    /**
     * Each attach starts one collector in the lifecycle owner's scope and pairs it with a detach
     * listener, so re-attaching does not leave earlier collectors running.
     * findViewTreeLifecycleOwner must find an owner, or the !! throws.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The profile image is loaded again each time the main screen resumes.
        val job = ResumeSignal.state.onEach {
            loadProfileImage(ProfileStatusSize.ORIGIN, profileImage, true)
        }.launchIn(findViewTreeLifecycleOwner()!!.lifecycleScope)
        // Stop collecting once the view leaves the window
        if (!isAttachedToWindow) {
            job.cancel(null)
            return
        }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(view: View) {
                // The listener removes itself so it runs for one detach only; the job ends either
                // here or when the owner's lifecycleScope is cancelled.
                removeOnAttachStateChangeListener(this)
                job.cancel(null)
            }
        })
    }
}
