/*
 * Builds the people-around screen by inflating one layout, finding each required child view, and
 * grouping them into PeopleAroundBinding for the inner base layout and PeopleAroundViews for the
 * whole screen. If any lookup fails, onCreateView reports the missing resource name and returns
 * null, so the fragment has no view. onCheckinError turns each check-in error string into a modal,
 * the account pause view, a candy dialog or an AlertDialog. The dialog field tracks the last
 * AlertDialog, so a new error dismisses it before showing the next. onCreateView must finish
 * before onCheckinError or hideWarning runs, since both read the lateinit homeBinding.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.norlanor.components.widgets.DotIndicator
import com.norlanor.presenter.home.base.view.BaseFragmentOfflineView
import com.norlanor.presenter.home.base.view.PeopleAroundAccountWarnView
import com.norlanor.presenter.home.base.view.PeopleAroundNoPeopleView
import com.norlanor.presenter.live.view.MoreButton
import com.norlanor.presenter.main.component.AccountBlockView
import com.norlanor.presenter.peoplearound.view.PermissionAlertView
import com.dorvalia.designsystem.component.DorvaLiaButton
import com.skyfishjy.library.RippleBackground
import com.DorvaLia.R
import unnamed.DorvaLiaModal.Companion.setFirstButtonRes
import unnamed.DorvaLiaModal.Companion.setConfirmButton

class PeopleAroundFragment : PeopleAroundBaseFragment(), ReloadableTabPage {

    /**
     * Assigned only at the end of onCreateView, after every lookup has succeeded, so reading it
     * before that or after a failed lookup throws UninitializedPropertyAccessException.
     */
    private lateinit var homeBinding: PeopleAroundViews

    /**
     * Holds the AlertDialog last shown by showErrorDialog, so the next call can dismiss it first
     * and at most one of those dialogs is open; the modal dialogs shown in onCheckinError are not
     * tracked here.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent and attachToRoot false returns the layout unattached;
        // without a parent, the root's own layout_ attributes are not turned into layout params.
        val root = inflater.inflate(R.layout.home_people_around_fragment, null, false)
        // The account pause view and the two views looked up at the end come from root; every
        // other view comes from inside layoutBase. A wrong view type fails the `as X?` cast with
        // ClassCastException, while a null result takes the ?: branch and ends onCreateView
        // through missingView.
        val flAccountPauseContainer = ViewLookup.findChildViewById(R.id.account_pause_view, root) as AccountBlockView?
            ?: return missingView(root, R.id.account_pause_view)
        // Cast to ConstraintLayout without a check when the binding is built, so the layout must
        // use that type for this view.
        val layoutBase = ViewLookup.findChildViewById(R.id.layout_base_people_around, root)
            ?: return missingView(root, R.id.layout_base_people_around)
        val tvPeopleAroundAddress = ViewLookup.findChildViewById(R.id.address, layoutBase) as TextView?
            ?: return missingView(layoutBase, R.id.address)
        val btPeopleAroundChangeFilter = ViewLookup.findChildViewById(R.id.button_permission, layoutBase) as DorvaLiaButton?
            ?: return missingView(layoutBase, R.id.button_permission)
        val ripplePeopleAround = ViewLookup.findChildViewById(R.id.checkin_main_ripple, layoutBase) as RippleBackground?
            ?: return missingView(layoutBase, R.id.checkin_main_ripple)
        val diPeopleAround = ViewLookup.findChildViewById(R.id.diPeopleAroundIndicator, layoutBase) as DotIndicator?
            ?: return missingView(layoutBase, R.id.diPeopleAroundIndicator)
        val ivPeopleAroundProfileImage = ViewLookup.findChildViewById(R.id.ivPeopleAroundProfileImage, layoutBase) as AppCompatImageView?
            ?: return missingView(layoutBase, R.id.ivPeopleAroundProfileImage)
        val llPeopleAroundAddressContainer = ViewLookup.findChildViewById(R.id.layout_address, layoutBase) as LinearLayout?
            ?: return missingView(layoutBase, R.id.layout_address)
        val ivPeopleAroundMessage = ViewLookup.findChildViewById(R.id.message, layoutBase) as AppCompatImageView?
            ?: return missingView(layoutBase, R.id.message)
        val vwPeopleAroundMessageBackground = ViewLookup.findChildViewById(R.id.message_background, layoutBase)
            ?: return missingView(layoutBase, R.id.message_background)
        val vwPeopleAroundNewMessageIndicator = ViewLookup.findChildViewById(R.id.message_badge, layoutBase)
            ?: return missingView(layoutBase, R.id.message_badge)
        val moreButton = ViewLookup.findChildViewById(R.id.more_button, layoutBase) as MoreButton?
            ?: return missingView(layoutBase, R.id.more_button)
        val offline = ViewLookup.findChildViewById(R.id.offline, layoutBase) as BaseFragmentOfflineView?
            ?: return missingView(layoutBase, R.id.offline)
        val pbPeopleAroundProgress = ViewLookup.findChildViewById(R.id.pbPeopleAroundProgress, layoutBase) as ProgressBar?
            ?: return missingView(layoutBase, R.id.pbPeopleAroundProgress)
        val permission = ViewLookup.findChildViewById(R.id.permission_alert, layoutBase) as PermissionAlertView?
            ?: return missingView(layoutBase, R.id.permission_alert)
        val empty = ViewLookup.findChildViewById(R.id.view_no_people, layoutBase) as PeopleAroundNoPeopleView?
            ?: return missingView(layoutBase, R.id.view_no_people)
        val vpPeopleAroundPager = ViewLookup.findChildViewById(R.id.vpPeopleAroundPager, layoutBase) as ViewPager2?
            ?: return missingView(layoutBase, R.id.vpPeopleAroundPager)
        // The arguments are positional and must match the PeopleAroundBinding constructor order,
        // from the base layout through to the pager.
        val binding = PeopleAroundBinding(
            layoutBase as ConstraintLayout, tvPeopleAroundAddress, btPeopleAroundChangeFilter, ripplePeopleAround, diPeopleAround,
            ivPeopleAroundProfileImage, ivPeopleAroundMessage, vwPeopleAroundMessageBackground, vwPeopleAroundNewMessageIndicator,
            moreButton, offline, pbPeopleAroundProgress, permission, empty, vpPeopleAroundPager)
        val noPeopleAroundView = ViewLookup.findChildViewById(R.id.view_people_around_empty, root) as PeopleAroundNoPeopleView?
            ?: return missingView(root, R.id.view_people_around_empty)
        val peopleAroundWarning = ViewLookup.findChildViewById(R.id.view_people_around_warn, root) as PeopleAroundAccountWarnView?
            ?: return missingView(root, R.id.view_people_around_warn)

        // The root is cast to ConstraintLayout without a check; the same inner binding is then
        // given to the inherited binding property, so both this fragment and its base class see
        // the same views.
        homeBinding = PeopleAroundViews(root as ConstraintLayout, flAccountPauseContainer, binding, peopleAroundWarning)
        this.binding = binding

        // Runs only after both bindings are set, so anything it triggers can already read them.
        setupAccountBlock(flAccountPauseContainer)

        return homeBinding.container
    }

    // Reports a view missing from the inflated layout
    private fun missingView(parent: View, id: Int): View? {
        // getResourceName turns the id into its full resource name for the report and throws
        // Resources.NotFoundException for an unknown id. The null return lets each lookup write
        // `?: return missingView(...)`.
        ErrorReporter.raise("Missing required view with ID: " + parent.resources.getResourceName(id))
        return null
    }

    /**
     * The errorCode string is matched against each CheckinErrorCode's string. errorMessage is
     * shown unchanged in every branch except the not-enough-pool and unadmitted ones.
     */
    override fun onCheckinError(errorCode: String, errorMessage: String) {
        when (errorCode) {
            CheckinErrorCode.CHECKIN_NOT_ENOUGH_POOL.errorCode -> {
                // The modal differs on notification permission: with notifications on, it shows a
                // title, a message and only the confirm button; with them off, it adds a bell
                // icon, a button that opens the system notification settings for this app, and a
                // "later" button.
                val hasPermission = NotificationPermissionChecker(requireActivity()).notificationManager.areNotificationsEnabled()
                if (hasPermission) {
                    val dialog = DorvaLiaModal(requireContext())
                        .setTitleRes(R.string.people_around_looking_for_people_not_enough_pool_title)
                        .setMessageRes(R.string.people_around_looking_for_people_not_enough_pool_message)
                    dialog.setConfirmButton()
                    dialog.show()
                } else {
                    DorvaLiaModal(requireContext())
                        .setIcon(R.drawable.bell)
                        .setTitleRes(R.string.people_around_looking_for_people_not_enough_pool_title)
                        .setMessageRes(R.string.people_around_looking_for_people_not_enough_pool_message)
                        .setThirdButtonRes(R.string.notification_encourage_on) {
                            // Older releases read the package and uid extras, newer ones APP_PACKAGE.
                            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra("app_package", requireContext().packageName)
                                .putExtra("app_uid", requireContext().applicationInfo.uid)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
                            true
                        }
                        .setFirstButtonRes(R.string.notification_encourage_later)
                        .show()
                }
            }
            // Missing location, check-in off, not enough free and limit exceeded all show the same
            // titled AlertDialog, whose OK button runs DefaultDialogCallback.
            CheckinErrorCode.CHECKIN_MISSING_LOC.errorCode -> {
                showErrorDialog(this, errorMessage)
            }
            CheckinErrorCode.CHECKIN_UNADMITTED.errorCode -> {
                // Shows the pause view instead of a dialog; hideWarning is what sets it back to
                // GONE.
                homeBinding.accountPauseView.visibility = View.VISIBLE
            }
            CheckinErrorCode.CHECKIN_OFF.errorCode -> {
                showErrorDialog(this, errorMessage)
            }
            CheckinErrorCode.CHECKIN_NOT_ENOUGH_FREE.errorCode -> {
                showErrorDialog(this, errorMessage)
            }
            CheckinErrorCode.CHECKIN_LIMIT_EXCEED.errorCode -> {
                showErrorDialog(this, errorMessage)
            }
            CheckinErrorCode.CHECKIN_NOT_ENOUGH_CANDY.errorCode -> {
                // The candy case goes to the shared DialogHelper with the host activity and the
                // server message.
                DialogHelper.instance.showCandyDialog(requireActivity(), errorMessage)
            }
            else -> {
                // Any code not listed, including an empty string, gets the dialog whose OK button
                // runs DefaultCheckinErrorCallback.
                showErrorDialog(this, errorMessage, DefaultCheckinErrorCallback())
            }
        }
    }

    override fun hideWarning() {
        homeBinding.accountPauseView.visibility = View.GONE
    }

    override fun release() {
    }

    override fun clear() {
    }

    override fun reset() {
    }

    override fun dispose() {
    }

    /**
     * getString and requireActivity need the fragment to be attached. If
     * ActivityUtils.isFragmentAlive then reports false for the activity, nothing is shown and any
     * earlier dialog stays open.
     */
    private fun showErrorDialog(
        fragment: PeopleAroundFragment,
        errorMessage: String
    ) {
        val title = fragment.getString(R.string.people_around_looking_for_people)
        val positiveText = fragment.getString(android.R.string.ok)
        if (!ActivityUtils.isFragmentAlive(fragment.requireActivity())) {
            return
        }
        // The old dialog is dismissed before the builder shows the new one, and the field then
        // points at the new one.
        dialog?.dismiss()

        val dialogBuilder = AlertDialog.Builder(fragment.requireActivity())
            .setMessage(errorMessage)
            .setPositiveButton(
                positiveText,
                DismissCallbackClickListener(
                    DefaultDialogCallback()
                )
            )
        dialogBuilder.setTitle(title)
        dialog = dialogBuilder.show()
    }

    /**
     * Same as the overload above, except the OK button runs the caller's callback through
     * DismissCallbackClickListener instead of DefaultDialogCallback.
     */
    private fun showErrorDialog(
        fragment: PeopleAroundFragment,
        errorMessage: String,
        errorCallback: CheckinErrorCallback
    ) {
        val title = fragment.getString(R.string.people_around_looking_for_people)
        val positiveText = fragment.getString(android.R.string.ok)
        if (!ActivityUtils.isFragmentAlive(fragment.requireActivity())) {
            return
        }
        dialog?.dismiss()

        val dialogBuilder = AlertDialog.Builder(fragment.requireActivity())
            .setMessage(errorMessage)
            .setPositiveButton(
                positiveText,
                DismissCallbackClickListener(
                    errorCallback
                )
            )
        dialogBuilder.setTitle(title)
        dialog = dialogBuilder.show()
    }

    /**
     * Each constant holds the exact string that onCheckinError compares with the incoming code.
     * Changing a string changes which branch that code reaches, and an unmatched code falls to the
     * else branch.
     */
    enum class CheckinErrorCode(val errorCode: String) {
        CHECKIN_NOT_ENOUGH_POOL("checkin_not_enough_pool"),
        CHECKIN_MISSING_LOC("checkin_missing_loc"),
        CHECKIN_UNADMITTED("checkin_unadmitted"),
        CHECKIN_OFF("checkin_off"),
        CHECKIN_NOT_ENOUGH_FREE("checkin_not_enough_free"),
        CHECKIN_LIMIT_EXCEED("checkin_limit_exceed"),
        CHECKIN_NOT_ENOUGH_CANDY("checkin_not_enough_candy")
    }
}
