/*
 * A navigation drawer whose header shows the user's profile, counts, a tip link, a membership tag
 * and a menu list. The constructor inflates the header, looks up each header view once, attaches
 * click listeners and builds the membership dialog. bindUserInfo is then called with fresh user
 * data to fill those views, replace the menu items and, when asked, push badge state to
 * BadgeManager. It finishes with setViewForMembership, which styles the membership tag and icon
 * from the user's membership.
 */
package com.DorvaLia.ui.components.widgets

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import badges.BadgeKey
import badges.BadgeManager
import badges.ExternalBadgeType

import com.DorvaLia.R
import com.DorvaLia.api.models.users.Membership
import com.DorvaLia.api.models.users.UserInfoExtended
import com.DorvaLia.helpers.DenyClickListener
import com.DorvaLia.ui.MembershipTagClickListener
import com.DorvaLia.ui.UserInfoTipClickListener
import com.DorvaLia.ui.components.RoundTextView
import com.DorvaLia.ui.components.badge.BadgeView
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView

import unnamed.AppConfig

import drawer.DrawerMenuAdapter
import drawer.MenuClickListener
import unnamed.ProfileClickListener

import images.ImageLoader

import listeners.MembershipClickListener

import v4.AllowClickListener

import views.ViewFinder

open class MainNavigationView(context: Context, attrs: AttributeSet?) : NavigationView(context, attrs) {

    val profileLayout: View
    val nickName: TextView
    val profileImage: AppCompatImageView
    val sspIcon: AppCompatImageView
    val notifyBell: AppCompatImageView
    val candyTab: View
    val candyCountText: TextView
    val pointTab: View
    val pointCountText: TextView
    val itemTab: View
    val itemCountText: TextView
    val menuStore: View

    val membershipTag: TextView

    val menuList: RecyclerView
    val menuAdapter: DrawerMenuAdapter

    val memberDialog: AlertDialog
    val freeCandyText: TextView
    val freeCandyContainer: LinearLayout
    val freeCandyBadge: BadgeView
    val freeCandyLabel: RoundTextView

    init {
        // Built once at construction, so the same dialog instance is kept for the view's lifetime;
        // each button gets a listener built with a fixed integer argument.
        memberDialog = AlertDialog.Builder(context)
            .setTitle(R.string.ssp_member_dialog_title)
            .setMessage(R.string.ssp_member_dialog_message)
            .setPositiveButton(
                R.string.ssp_member_dialog_visit_store,
                AllowClickListener(this, 12)
            )
            .setNegativeButton(R.string.ssp_member_dialog_ok, DenyClickListener(8))
            .create()
        val DRAWER_HEADER_LAYOUT_ID = R.layout.nav_main_activity

        this.inflateHeaderView(DRAWER_HEADER_LAYOUT_ID)

        // Index 0 is the header inflated just above only if no other header was added first;
        // otherwise every lookup below would search a different header view.
        val headerView = getHeaderView(0)
        profileLayout = headerView.findViewById(R.id.profile_layout)
        notifyBell =
            headerView.findViewById(R.id.nav_main_activity_notify_bell)
        profileImage =
            headerView.findViewById(R.id.nav_main_activity_profile_image)
        sspIcon = headerView.findViewById(R.id.nav_main_activity_ssp_icon)

        nickName =
            headerView.findViewById(R.id.nav_main_activity_nick_name)
        candyTab =
            headerView.findViewById(R.id.nav_main_activity_tab_candy)
        candyCountText =
            headerView.findViewById(R.id.nav_main_activity_tab_candy_count)
        pointTab =
            headerView.findViewById(R.id.nav_main_activity_tab_point)
        pointCountText =
            headerView.findViewById(R.id.nav_main_activity_tab_point_count)
        itemTab =
            headerView.findViewById(R.id.nav_main_activity_tab_item)
        itemCountText =
            headerView.findViewById(R.id.nav_main_activity_tab_item_count)
        freeCandyText =
            headerView.findViewById(R.id.nav_main_activity_free_candy)
        freeCandyContainer =
            headerView.findViewById(R.id.nav_main_activity_free_candy_container)
        freeCandyBadge =
            headerView.findViewById(R.id.nav_main_activity_free_candy_new)
        freeCandyLabel =
            headerView.findViewById(R.id.nav_main_activity_free_candy_label)
        menuStore =
            headerView.findViewById(R.id.nav_main_activity_menu_store)
        membershipTag =
            headerView.findViewById(R.id.nma_membership_tag)
        menuList =
            headerView.findViewById(R.id.nav_main_activity_menu_list)
        menuList.apply {
            // A RecyclerView with no layout manager lays out no items, so this must be set before
            // the adapter can show anything.
            layoutManager = LinearLayoutManager(this.context)
        }
        menuAdapter = DrawerMenuAdapter()
        menuList.adapter = menuAdapter

        // The bell, candy tab and item tab use MenuClickListener with 0, 1 and 2, while the
        // profile image, point tab and store use ProfileClickListener with 0, 1 and 2; changing a
        // number changes which listener case handles the click.
        notifyBell.setOnClickListener(
            MenuClickListener(
                context,
                0
            )
        )
        profileImage.setOnClickListener(ProfileClickListener(context, 0))
        candyTab.setOnClickListener(
            MenuClickListener(
                context,
                1
            )
        )
        pointTab.setOnClickListener(ProfileClickListener(context, 1))
        itemTab.setOnClickListener(
            MenuClickListener(
                context,
                2
            )
        )
        menuStore.setOnClickListener(ProfileClickListener(context, 2))

        // The nullable cast lets a missing first child skip the scrollbar settings instead of
        // failing.
        val navigationMenuView = getChildAt(0) as NavigationMenuView?
        navigationMenuView?.apply {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }
    }

    private fun setViewForMembership(membership: Membership?) {
        // The tag shows only when the name is exactly "ssp" and the status is non-null and not
        // "ineligible". For example, name "ssp" with status "member" shows a grey tag, while name
        // "SSP" hides it.
        if (membership?.status == null || membership.name == null || "ssp" != membership.name
            || "ineligible" == membership.status
        ) {
            // INVISIBLE rather than GONE, so the header keeps its layout space whether or not the
            // tag shows.
            membershipTag.visibility = View.INVISIBLE
            sspIcon.visibility = View.INVISIBLE
        } else {
            membershipTag.visibility = View.VISIBLE
            sspIcon.visibility = View.VISIBLE
            // A status other than "member" or "eligible" leaves the tag visible but keeps the
            // text, colour and listener from the previous bind.
            when (membership.status) {
                "member" -> {
                    val color = Color.parseColor("#828282")
                    membershipTag.setText(R.string.ssp_member)
                    membershipTag.setTextColor(color)
                    membershipTag.setOnClickListener(MembershipTagClickListener(this, 6))
                    sspIcon.setColorFilter(color)
                }
                "eligible" -> {
                    val color = Color.parseColor("#64b5f6")
                    membershipTag.setText(R.string.ssp_eligible_tag)
                    membershipTag.setTextColor(color)
                    // With an empty or null url no listener is set here, so any listener from an
                    // earlier bind stays attached.
                    if (!TextUtils.isEmpty(membership.url)) {
                        membershipTag.setOnClickListener(
                            MembershipClickListener(23, this, membership)
                        )
                    }
                    sspIcon.setColorFilter(color)
                }
            }
        }
    }

    /**
     * Fills the header from userInfoExtended; refreshBadges controls whether badge state and the
     * app-update check are updated too.
     */
    fun bindUserInfo(
        userInfoExtended: UserInfoExtended,
        refreshBadges: Boolean
    ) {
        val drawerMenus = userInfoExtended.drawerMenus
        // Clearing before addAll replaces the previous menu rather than appending to it, and
        // refresh runs afterwards so the adapter picks up the new items.
        menuAdapter.menus.clear()
        menuAdapter.menus.addAll(drawerMenus)
        menuAdapter.refresh()

        ImageLoader.load(
            context,
            userInfoExtended.photoUrl,
            profileImage
        )

        candyCountText.text = userInfoExtended.candyCount
        pointCountText.text = userInfoExtended.point
        // itemCount is converted with toString, while the candy count and point values are
        // assigned directly.
        itemCountText.text = userInfoExtended.itemCount.toString()
        nickName.text = userInfoExtended.nickname

        val tip = userInfoExtended.userInfoTip
        // All four checks must pass; if any fails, the text and its container are both set to GONE
        // and the previous click listener is left unused.
        if (tip != null && tip.display && tip.link != null && tip.text != null) {
            freeCandyContainer.visibility = View.VISIBLE
            freeCandyText.visibility = View.VISIBLE
            val underlined = SpannableString(tip.text)
            // The span runs from 0 to the text length, so the whole tip is underlined.
            underlined.setSpan(UnderlineSpan(), 0, tip.text.length, 0)
            freeCandyText.text = underlined
            freeCandyText.setOnClickListener(UserInfoTipClickListener(tip, 11))
            // Without a badge on the tip, freeCandyBadge and freeCandyLabel keep whatever a
            // previous bind set.
            tip.badge?.let { badge ->
                ViewFinder.showBadge(
                    badge,
                    freeCandyBadge,
                    freeCandyLabel
                )
            }
        } else {
            freeCandyText.visibility = View.GONE
            freeCandyContainer.visibility = View.GONE
        }

        // When refreshBadges is false, no badge or preference is touched, including the
        // last-checked version.
        if (refreshBadges) {
            showBadgeForAppVersion()

            // The same tabBadge value drives both the visibility flag and the external count; for
            // example, 3 shows the tab badge and sets the menu count to 3, while 0 hides it and
            // sets 0.
            val showTab = userInfoExtended.tabBadge > 0

            BadgeManager.setBadgeVisible(BadgeKey.TAB_MENU, showTab)
            BadgeManager.setBadgeCount(BadgeKey.NOTIFICATION, userInfoExtended.notification)

            BadgeManager.setExternalBadgeCount(ExternalBadgeType.MENU, userInfoExtended.tabBadge)
        }

        setViewForMembership(userInfoExtended.membership)
    }

    // Shows the app-update badge when the latest version is newer than both the installed one and the last one seen.
    private fun showBadgeForAppVersion() {
        val key = BadgeKey.APP_UPDATE
        val latestVersion = BadgeManager.latestVersion
        val preferences = BadgeManager.preferences
        var hasUpdate = false
        if (latestVersion != null) {
            val version = latestVersion.version
            val appVersion: String = AppConfig.APP_VERSION()
            // An installed version that does not parse as a double counts as 0.0. With latest 2.1
            // and installed "2.0", the check continues; with installed "2.1" or higher, hasUpdate
            // stays false.
            if (!(version <= (appVersion.toDoubleOrNull() ?: 0.0))) {
                // The stored value is overwritten before the comparison. So with last_checked
                // "2.0" and latest 2.1, the first call shows the badge and stores "2.1", and later
                // calls find 2.1 < 2.1 false and hide it.
                val lastChecked = preferences.getString("last_checked_version", "0").toDoubleOrNull() ?: 0.0
                preferences.putString("last_checked_version", version.toString())
                hasUpdate = lastChecked < version
            }
        }
        // The badge text is "N" only when an update is found; otherwise text is null, which makes
        // show false.
        val text: String? = if (hasUpdate) "N" else null
        val show = !text.isNullOrEmpty()
        preferences.putBoolean(show, key.key)
        // A hidden badge gets an empty string in place of null text, and the badge is dispatched
        // to observers whether it is shown or hidden.
        val badge = BadgeManager.Badge(key, show, text ?: "")
        BadgeManager.observers.dispatch(key, badge)
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
