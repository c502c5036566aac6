/*
 * Shows another user's profile, chosen by a user index passed in the launch intent. onCreate reads
 * the extras, shows an error snackbar and stops if the index is negative, and otherwise wires the
 * toolbar, app bar and recycler view to a lazily built adapter. Each onResume fetches profile info
 * and voice data together, merges them, and binds the result on the main thread to the header,
 * toolbar, floating action button and adapter. Back navigation may open an evaluation screen whose
 * result decides whether this screen finishes; subscriptions gather in one CompositeDisposable
 * that onDestroy disposes, and the voice player is released there too.
 */
package com.DorvaLia.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible

import databinding.ActivityProfileBinding

import com.DorvaLia.R
import com.DorvaLia.api.models.SnackBar
import com.DorvaLia.api.models.profile.Profile
import com.DorvaLia.api.models.profile.VoiceWrappingData
import com.DorvaLia.helpers.RxHelpers
import com.DorvaLia.profile.model.ProfileVoice
import unnamed.BaseActivity
import com.norlanor.view.WrapLinearLayoutManager
import com.DorvaLia.web.WebActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.Global

import dialogs.DialogClickListener
import utils.NotificationPermissions
import utils.showErrorSnackBar
import utils.showSnackBar
import analytics.ProfileAnalytics
import interest.InterestCache
import com.DorvaLia.api.models.settings.PushGroup
import adapter.ProfileAdapter
import voice.VoicePlayer
import unnamed.PreferenceStore as KeyValueStore

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import sources.ProfileInfoSource
import sources.ProfileVoiceSource

import listeners.AppBarOffsetListener
import listeners.FabAnimationListener
import listeners.InterestClickListener
import listeners.InterestErrorHandler
import listeners.InterestSentHandler
import listeners.ProfileBackClickListener
import listeners.ProfileErrorAction
import listeners.ProfileFabClickListener
import listeners.ProfileScrollListener
import listeners.ToolbarIconClickListener
import listeners.ToolbarLayoutListener

class ProfileActivity : BaseActivity() {

    lateinit var binding: ActivityProfileBinding
    /**
     * Stays -1 when the extras are missing or lack "user_idx"; onCreate, onResume and
     * onBackPressed each check for a negative value and skip their normal work.
     */
    var userIdx = -1
    /**
     * Read from the intent in onCreate and passed on to ProfileInfoSource, to the adapter and to
     * the evaluation screen's intent.
     */
    var referFrom = "default"
    var isHighlyInterested = false
    /**
     * Invoked only from the settings-request branch of onActivityResult, with
     * "settings_authorized" or "settings_denied"; while null, those results are dropped.
     */
    var resultCallback: ((String) -> Unit)? = null

    val settingsRequestCode: Int = 1001
    val permissionRequestCode = 1000
    /**
     * Shrinks the view to 70% about its own center and back, forever, so the send icon pulses; it
     * is started only when the relation is not accepted.
     */
    val pulseAnimation: ScaleAnimation =
        ScaleAnimation(
            1.0f,
            0.7f,
            1.0f,
            0.7f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f
        )
            .apply {
                // Loaded through Global.instance because field initializers run while the activity
                // is being constructed, before its own context is attached.
                interpolator =
                    AnimationUtils.loadInterpolator(Global.instance, android.R.anim.accelerate_interpolator)
                // With REVERSE, each half cycle lasts 200 ms after a 100 ms offset, so the icon
                // shrinks and then grows back.
                duration = 200
                startOffset = 100
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }

    /**
     * Shared with the adapter; onCreate sets isCalling from the extras, onPause pauses it and
     * onDestroy releases it.
     */
    val callManager = VoicePlayer()
    val disposables = CompositeDisposable()
    var isFromInterestDetail: Boolean = false
    /**
     * Its value plus "_type_schedule_data" forms the store key that is removed once notification
     * settings are authorized.
     */
    val pushGroup = PushGroup("interested")
    lateinit var analytics: ProfileAnalytics
    /**
     * Starts true and is replaced by the relation's flag after every successful load, so a back
     * press before any load still asks for the evaluation.
     */
    var shouldShowEvaluationPopup = true

    companion object {
        /**
         * Same as createIntent with highly-interested and calling both false; isFromInterestDetail
         * also stays false.
         */
        @JvmStatic
        fun newIntent(
            from: Context,
            userIdx: Int,
            referFrom: String = "default"
        ) = createIntent(from, userIdx, referFrom, false, false)

        fun createIntent(
            from: Context,
            userIdx: Int,
            referFrom: String = "default",
            isHighlyInterested: Boolean = false,
            isCalling: Boolean = false,
            isFromInterestDetail: Boolean = false
        ): Intent {
            return Intent(from, ProfileActivity::class.java).apply {
                putExtra("user_idx", userIdx)
                putExtra("refer_from", referFrom)
                putExtra("is_highly_interested", isHighlyInterested)
                putExtra("isCalling", isCalling)
                putExtra("isFromInterestDetail", isFromInterestDetail)
            }
        }

        /**
         * Builds the same extras createIntent would with every optional value at its default, then
         * starts the screen directly.
         */
        fun startProfile(context: Context, userIdx: Int) {
            val intent = Intent(context, ProfileActivity::class.java)
                .putExtra("user_idx", userIdx)
                .putExtra("refer_from", "default")
                .putExtra("is_highly_interested", false)
                .putExtra("isCalling", false)
                .putExtra("isFromInterestDetail", false)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy because snackBarHandler and urlHandler are declared further down, and an eager
     * initializer would run before they exist. The value is first requested in onCreate after the
     * extras are parsed, so referFrom and isFromInterestDetail hold their intent values.
     */
    val adapterLazy = lazy {
        ProfileAdapter(this, arrayListOf(), callManager, referFrom, snackBarHandler, isFromInterestDetail, urlHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        analytics = ProfileAnalytics(this)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // A zero change duration removes the cross-fade when bindProfile rebinds items on each
        // resume.
        binding.profileRecyclerview.itemAnimator?.changeDuration = 0

        binding.collapsingToolbar.apply {
            viewTreeObserver.addOnGlobalLayoutListener(ToolbarLayoutListener(this, this@ProfileActivity))
        }

        setStatusBarColor(R.color.black_twenty)

        // If the extras are null, every field keeps its default, so userIdx stays -1 and the error
        // path below runs.
        intent.extras?.run {
            userIdx = getInt("user_idx", -1)
            isHighlyInterested = getBoolean("is_highly_interested", false)
            referFrom = getString("refer_from", "default")
            isFromInterestDetail = getBoolean("isFromInterestDetail", false)
            callManager.apply {
                // Set before the adapter is created, so the shared player already carries the flag
                // when the adapter receives it.
                isCalling = getBoolean("isCalling", false)
            }
        }

        // Returns before the toolbar, recycler view and listeners are set up; onResume makes the
        // same check and loads nothing.
        if (userIdx < 0) {
            binding.root.showErrorSnackBar(R.string.profile_user_idx_wrong, ProfileErrorAction(this))
            return
        }

        setSupportActionBar(binding.profileSupportToolbar)

        // Highly-interested profiles start with the toolbar contents expanded, and the header
        // below gets the matching view.
        binding.toolbarContents.setExpanded(isHighlyInterested)

        val layoutManager = WrapLinearLayoutManager()
        binding.profileRecyclerview.layoutManager = layoutManager
        binding.profileRecyclerview.adapter = adapterLazy.value
        binding.profileRecyclerview.addOnScrollListener(ProfileScrollListener(this))
        binding.profileAppbar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))

        binding.profileHeader.setIsHighlyInterestView(isHighlyInterested)

        binding.toolbarContents.binding.backButton.setOnClickListener(ProfileBackClickListener(this))
    }


    /**
     * Opens the URL in WebActivity and ignores empty strings; it returns Unit so it fits a
     * (String) -> Unit parameter.
     */
    val urlHandler = { url: String ->
        if (!TextUtils.isEmpty(url)) {
            startActivity(WebActivity.getWebOpenIntent(this, url))
        }
        Unit
    }

    /**
     * Casts the root to CoordinatorLayout before showing the snackbar; any failure, including
     * binding not yet being initialized, is swallowed.
     */
    val snackBarHandler =
        { snackBar: SnackBar ->
            try {
                val cl = (binding.root as CoordinatorLayout)
                cl.showSnackBar(message = snackBar.message, type = snackBar.type)
            } catch (e: Exception) {
                // ignore exception
            }
            Unit
        }

    override fun onPause() {
        super.onPause()
        try {
            // Pauses voice playback and stops the FAB pulse while the screen is hidden; errors are
            // reported to Crashlytics and not rethrown.
            callManager.pause()
            binding.fabSendImage.clearAnimation()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Reloads on every resume, so changes to the relation made on other screens appear when the
     * user returns here.
     */
    override fun onResume() {
        super.onResume()
        if (userIdx < 0) return
        try {
            val evt = Bundle()
            evt.putString("screen_name", "other_profile")

            if (binding.freePassLayout.isVisible) {
                binding.freePassLayout.isVisible = false
            }

            // Both sources are wrapped in Single.create and no subscribeOn is applied here, so
            // they are subscribed on the calling main thread.
            val phase1 = Single.create(
                ProfileInfoSource(
                    userIdx,
                    referFrom,
                    this
                )
            )
            val phase2 = Single.create(
                ProfileVoiceSource(
                    userIdx,
                    this
                )
            )

            RxHelpers.addDisposable(
                disposables,
                phase1
                    .zipWith(phase2,
                        { profile: Profile, profileVoice: ProfileVoice ->
                            profile.wrappingData = VoiceWrappingData(
                                profile.voiceInfo,
                                profileVoice
                            )
                            profile
                        })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ profile ->
                        profile.userIdx = userIdx

                        // FAB icon depends on whether the interest was accepted
                        val fabImageResource = if (profile.relation.isAccepted) {
                            2131232249
                        } else {
                            2131232251
                        }

                        binding.fabSendImage.setImageResource(fabImageResource)
                        // Clears any running pulse first, so repeated resumes never stack
                        // animations; an accepted relation leaves the icon still.
                        binding.fabSendImage.clearAnimation()
                        if (!profile.relation.isAccepted) {
                            binding.fabSendImage.startAnimation(pulseAnimation)
                        }
                        binding.profileFab.setOnClickListener(
                            ProfileFabClickListener(
                                profile,
                                0,
                                this,
                                this
                            )
                        )
                        // The relation decides whether the FAB shows, and the half guide is always
                        // hidden again on each load.
                        binding.profileFab.visibility = profile.relation.fabVisibility
                        binding.fabHalfGuide.visibility = View.INVISIBLE

                        if (binding.profileFab.visibility == View.VISIBLE) {
                            binding.profileFab.run {
                                // A visible FAB starts 1000 px below its place, fully transparent,
                                // then slides up and fades in over 500 ms before
                                // FabAnimationListener takes over.
                                translationY = 1000f
                                alpha = 0f
                                animate()
                                    .setDuration(500)
                                    .translationY(0f)
                                    .alpha(1.0f)
                                    .setListener(FabAnimationListener(this@ProfileActivity, profile))
                                    .start()
                            }
                        }

                        // For a visible relation, the header leaves the highly-interested view and
                        // the toolbar layout listener is registered again.
                        if (profile.relation.isVisible) {
                            binding.profileHeader.setIsHighlyInterestView(false)
                            binding.collapsingToolbar.apply {
                                viewTreeObserver.addOnGlobalLayoutListener(ToolbarLayoutListener(this, this@ProfileActivity))
                            }
                        }

                        // The header's interest button gets a listener only on screens opened as
                        // highly interested.
                        if (isHighlyInterested) {
                            binding.profileHeader
                                .binding
                                .interestButton
                                .setOnClickListener(
                                    InterestClickListener(
                                        this,
                                        profile,
                                        this
                                    )
                                )
                        }
                        binding.profileHeader.setCertData(profile.summary)
                        binding.profileHeader.setProfileMedia(
                            profile.userIdx,
                            profile.media
                        )
                        binding.toolbarContents.setProfileData(
                            profile.summary.nickname,
                            profile.summary.thumbnailUrl
                        )
                        binding.toolbarContents
                            .binding
                            .iconButton
                            .setOnClickListener(
                                ToolbarIconClickListener(
                                    this,
                                    profile,
                                    this,
                                    profile
                                )
                            )

                        shouldShowEvaluationPopup = profile.relation.shouldShowEvaluationPopup

                        adapterLazy.value.bindProfile(profile.userIdx, profile)
                        // Shown directly on the root view, not through snackBarHandler, and only
                        // when the server marks the snackbar visible.
                        if (profile.snackBar != null && profile.snackBar.visible) {
                            binding.root.showSnackBar(message = profile.snackBar.message, type = profile.snackBar.type)
                        }
                    }, { throwable ->
                        throwable.printStackTrace()
                        // Falls back to "get profile error" when the throwable has no message; the
                        // error is only logged, with no message to the user.
                        FirebaseCrashlytics.getInstance().log("${throwable.message ?: "get profile error"}")
                    }))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops header video when the screen is no longer visible; voice playback was already
        // paused in onPause.
        binding.profileHeader.stopVideoPlayback()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels loads still in flight, so their callbacks cannot reach views of a
        // destroyed activity.
        callManager.release()
        disposables.dispose()
    }

    override fun onBackPressed() {
        // Requires a valid index, so a screen that failed in onCreate just finishes instead of
        // opening the evaluation.
        handleBackNavigation(shouldShowEvaluationPopup && userIdx >= 0)
    }

    fun handleBackNavigation(shouldShowEvaluationPopup: Boolean) {
        // The evaluation opens only while the flag is set and the adapter is not isLoaded. Before
        // that, the list gets j0(0) and the app bar expands, so the screen is back at the top if
        // the user stays.
        if (shouldShowEvaluationPopup && !adapterLazy.value.isLoaded) {
            binding.profileRecyclerview.j0(0)
            binding.profileAppbar.setExpanded(true)

            val intent = Intent(this, ProfileEvaluateActivity::class.java).apply {
                putExtra("key_user_idx", userIdx)
                putExtra("key_refer_from", referFrom)
            }
            // Request code 291 is handled in onActivityResult, where any result other than 2
            // finishes this screen.
            startActivityForResult(intent, 291)
        } else {
            finish()
        }
    }


    fun showInterestSentDialog() {
        // Returns early on a destroyed activity, because showing a dialog there would fail.
        if (isDestroyed) return
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.interest_send_completed_dialog_message)
        builder.setPositiveButton(R.string.confirm, DialogClickListener(3))

        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            settingsRequestCode -> {
                // If notifications are now authorized, the push group's stored schedule data is
                // removed before the callback hears the outcome.
                if (NotificationPermissions.isAuthorized(this, null)) {
                    (Global.instance.appData().store as KeyValueStore).remove(pushGroup.value + "_type_schedule_data")
                    resultCallback?.invoke("settings_authorized")
                } else {
                    resultCallback?.invoke("settings_denied")
                }
            }
            // result from ProfileEvaluateActivity
            291 -> {
                if (resultCode != 2) {
                    finish()
                }
            }
            permissionRequestCode -> {
                // A cancelled or failed permission request does nothing further.
                if (resultCode != RESULT_OK) {
                    return
                }

                // If notifications are already authorized, the confirmation dialog shows at once.
                // If not, the interest cache is read on the io scheduler and its result goes to
                // the handlers on the main thread.
                if (NotificationPermissions.isAuthorized(this, null)) {
                    showInterestSentDialog()
                } else {
                    disposables.add(InterestCache
                        .instance
                        .getCache()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(InterestSentHandler(this),
                            InterestErrorHandler(this)))
                }
            }
        }
    }
}
