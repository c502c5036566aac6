/*
 * Shows whether a phone number and a Facebook account are registered, as reported by
 * getBlockFriendsStatus, and lets the user register either one. onCreate binds four text views,
 * and onStart registers the Facebook login callback and calls reload. reload fetches the status in
 * a lifecycle coroutine, restyles each button and status line, and wires each click listener. The
 * phone path asks for READ_CONTACTS and launches the verification screen under request code 17;
 * onActivityResult turns the returned country code and phone number into credentials that
 * registerPhoneAccount sends through verifyCode. The Facebook path goes through the same
 * permission request and then FacebookPermissionCallback, with login results routed back through
 * the shared CallbackManager.
 */
package com.norlanor.presenter.blockfriends

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import com.DorvaLia.R
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.BlockFriendsActivityInjector
import unnamed.BlockFriendsMainBinding
import unnamed.BlockFriendsOpenContactsListener
import unnamed.ErrorReporter
import unnamed.FacebookLoginCallback
import unnamed.FacebookPermissionCallback
import unnamed.LoginHomeRepository
import unnamed.PermissionClickListener
import unnamed.PermissionHelper
import unnamed.SettingRepository
import unnamed.UserApi
import unnamed.ViewLookup
import unnamed.applyBarInsets
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity

class BlockFriendsMainActivity : BaseActivity() {
    /**
     * Set only in onCreate, once all four views are found; reload and registerPhoneAccount both
     * read it, so they depend on onCreate having succeeded.
     */
    lateinit var binding: BlockFriendsMainBinding
    @Inject
    lateinit var settingRepository: SettingRepository
    @Inject
    lateinit var userRxRepository: UserApi
    @Inject
    lateinit var phoneNumberAuthenticationHelper: LoginHomeRepository

    /**
     * Created at construction with this activity; onRequestPermissionsResult forwards every
     * permission result to it.
     */
    val permissionHelper = PermissionHelper(this)

    /**
     * Shared by the Facebook login registration in onStart and by onActivityResult, which forwards
     * each result to it before handling its own request codes.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Guards reload against overlapping fetches: it is set before the coroutine starts and cleared
     * once the result has been handled, on success or failure.
     */
    private val reloading: AtomicBoolean = AtomicBoolean(false)

    override fun inject() {
        (generatedComponent() as BlockFriendsActivityInjector).injectBlockFriendsMainActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so the views can be looked up and the root cast before it
        // becomes the content view.
        val root = layoutInflater.inflate(R.layout.activity_block_friends_main, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.facebook_button
        val facebookButton = ViewLookup.findChildById(R.id.facebook_button, root) as TextView?
        if (facebookButton != null) {
            // Each id is stored before its lookup, so if phone_button is missing, the report at
            // the end names phone_button and not the last id that was found.
            missingId = R.id.facebook_register_status
            val facebookRegisterStatus = ViewLookup.findChildById(R.id.facebook_register_status, root) as TextView?
            if (facebookRegisterStatus != null) {
                missingId = R.id.phone_button
                val phoneButton = ViewLookup.findChildById(R.id.phone_button, root) as TextView?
                if (phoneButton != null) {
                    missingId = R.id.phone_register_status
                    val phoneRegisterStatus = ViewLookup.findChildById(R.id.phone_register_status, root) as TextView?
                    if (phoneRegisterStatus != null) {
                        // The layout's root must be a LinearLayout; any other root type makes this
                        // cast throw.
                        val layout = root as LinearLayout
                        binding = BlockFriendsMainBinding(layout, facebookButton, facebookRegisterStatus, phoneButton, phoneRegisterStatus)
                        setContentView(layout)
                        binding.root.applyBarInsets()
                        initToolbar()
                        setBarTitle(getString(R.string.block_friends_main_title))
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; on this path no content view is set and
        // binding stays uninitialized.
        ErrorReporter.report("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after the platform's default handling, so PermissionHelper sees every result.
        permissionHelper.handleResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start, with a new FacebookLoginCallback each time, so that login
        // results passed through callbackManager reach this activity.
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))

        // Refreshes both rows each time the screen becomes visible, including on return from other
        // screens.
        reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded first for every request code so the Facebook SDK can handle its own results;
        // the when below acts only on 17 and 34.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result of the verification screen started from the phone button when it is in the
            // not-registered state.
            17 -> {
                val cc: String? = data?.getStringExtra("country_code")
                val pn: String? = data?.getStringExtra("phone_number")

                // A missing or blank value counts as a cancel. For example, a country code with an
                // empty phone number takes this branch: the pending authentication is cancelled
                // and the cancel toast is shown.
                if (cc == null || cc.isBlank() || pn == null || pn.isBlank()) {
                    phoneNumberAuthenticationHelper.cancel()
                    phoneAuthCancelHandler()
                } else {
                    val credentials = LoginHomeRepository.Credentials(
                            cc, pn
                    )

                    // Both values are present, so registration starts whatever the resultCode is.
                    phoneAuthHandler(credentials)
                }

                // The cancel toast is shown here only when both values were present but the result
                // was not RESULT_OK; the blank case already showed it above, so it never appears
                // twice. Registration from the else branch still runs in this case.
                if (Activity.RESULT_OK != resultCode && !(cc.isNullOrBlank() || pn.isNullOrBlank())) {
                    toast(getString(R.string.block_friends_by_account_kit_cancel))
                }
            }
            // Request code 34 only refreshes the status.
            34 -> reload()
        }
    }

    fun reload() {
        // skip while a reload is already running
        if (reloading.get()) {
            return
        }
        reloading.set(true)
        // The coroutine is tied to the activity lifecycle, so the view updates below run on the
        // activity's scope.
        lifecycle.coroutineScope.launch {
            // getBlockFriendsStatus returns a Result; on failure only the stack trace is printed,
            // and the views keep whatever state they had.
            settingRepository.getBlockFriendsStatus()
                .also { result ->
                    result.onSuccess {
                        it.apply {
                            binding.apply {
                                // Registered phone: the status line shows uploadContactCount, the
                                // button switches to the outlined style, and a tap opens the
                                // contacts screen.
                                if (isAccountKitRegistered) {
                                    phoneRegisterStatus.text = getString(R.string.block_friends_by_phone_registered, uploadContactCount)
                                    phoneRegisterStatus.setTextColor(ContextCompat.getColor(this@BlockFriendsMainActivity, R.color.block_friends_registered))

                                    phoneButton.text = getString(R.string.block_friends_by_phone_add)
                                    phoneButton.setTextColor(ContextCompat.getColor(this@BlockFriendsMainActivity, R.color.block_friends_registered))
                                    phoneButton.setBackgroundResource(R.drawable.rect_round_64b5f6_line)
                                    phoneButton.setOnClickListener(
                                        BlockFriendsOpenContactsListener(
                                            this@BlockFriendsMainActivity
                                        )
                                    )
                                } else {
                                    // Not registered: the button uses the filled style with white
                                    // text, and a tap first asks for READ_CONTACTS.
                                    phoneRegisterStatus.text = getString(R.string.block_friends_by_phone_not_registered)
                                    phoneRegisterStatus.setTextColor(ContextCompat.getColor(this@BlockFriendsMainActivity, R.color.block_friends_not_registered))

                                    phoneButton.text = getString(R.string.block_friends_by_phone_register)
                                    phoneButton.setTextColor(ContextCompat.getColor(this@BlockFriendsMainActivity, R.color.white))
                                    phoneButton.setBackgroundResource(R.drawable.rect_round_64b5f6)
                                    phoneButton.setOnClickListener(
                                        PermissionClickListener(
                                            this@BlockFriendsMainActivity,
                                            arrayOf(Manifest.permission.READ_CONTACTS),
                                            PermissionHelper.Listener { granted ->
                                                // With the permission, the phone number is verified; the answer comes back under request code 17.
                                                if (granted) startActivityForResult(PhoneNumberVerificationSendingActivity.newIntent(this@BlockFriendsMainActivity), 17)
                                            }
                                        )
                                    )
                                }

                                // The Facebook row changes only its text and style with the state;
                                // its click listener is set below for both states.
                                if (isFaceBookVerified) {
                                    facebookRegisterStatus.text = getString(R.string.block_friends_by_facebook_registered)
                                    facebookRegisterStatus.setTextColor(ContextCompat.getColor(this@BlockFriendsMainActivity, R.color.block_friends_registered))

                                    facebookButton.text = getString(R.string.block_friends_by_facebook_revoke)
                                    facebookButton.setTextColor(ContextCompat.getColor(this@BlockFriendsMainActivity, R.color.block_friends_registered))
                                    facebookButton.setBackgroundResource(R.drawable.rect_round_64b5f6_line)
                                } else {
                                    facebookRegisterStatus.text = getString(R.string.block_friends_by_facebook_not_registered)
                                    facebookRegisterStatus.setTextColor(ContextCompat.getColor(this@BlockFriendsMainActivity, R.color.block_friends_not_registered))

                                    facebookButton.text = getString(R.string.block_friends_by_facebook_register)
                                    facebookButton.setTextColor(ContextCompat.getColor(this@BlockFriendsMainActivity, R.color.white))
                                    facebookButton.setBackgroundResource(R.drawable.rect_round_64b5f6)
                                }

                                // In either state, a tap requests READ_CONTACTS, and
                                // FacebookPermissionCallback handles the answer.
                                facebookButton.setOnClickListener(
                                    PermissionClickListener(
                                        this@BlockFriendsMainActivity,
                                        arrayOf(Manifest.permission.READ_CONTACTS),
                                        FacebookPermissionCallback(
                                            this@BlockFriendsMainActivity
                                        )
                                    )
                                )
                            }
                        }
                    }.onFailure { it.printStackTrace() }
                }
            // Cleared after either outcome so that the next onStart or request code 34 can fetch
            // again.
            reloading.set(false)
        }
    }

    /**
     * Clears compositeDisposable first, which disposes every earlier subscription held there,
     * including a previous verifyCode call, before starting a new registration.
     */
    private val phoneAuthHandler = { c: LoginHomeRepository.Credentials ->
        this@BlockFriendsMainActivity.compositeDisposable
            .clear()
        registerPhoneAccount(c)
    }

    /**
     * The subscription is added to compositeDisposable, so clearing that container disposes it.
     */
    private fun registerPhoneAccount(c: LoginHomeRepository.Credentials): Disposable = userRxRepository.verifyCode(c.countryCode, c.phoneNumber)
        .subscribeBy(onSuccess = {
            binding.apply {
                // The registered state is drawn at once with a count of 0; the reload at the end
                // then replaces it with the count from getBlockFriendsStatus.
                phoneRegisterStatus.text = getString(R.string.block_friends_by_phone_registered, 0)
                phoneRegisterStatus.setTextColor(ContextCompat.getColor(this@BlockFriendsMainActivity, R.color.block_friends_registered))

                phoneButton.text = getString(R.string.block_friends_by_phone_add)
                phoneButton.setTextColor(ContextCompat.getColor(this@BlockFriendsMainActivity, R.color.block_friends_registered))
                phoneButton.setBackgroundResource(R.drawable.rect_round_64b5f6_line)
                phoneButton.setOnClickListener(
                    BlockFriendsOpenContactsListener(
                        this@BlockFriendsMainActivity
                    )
                )
            }
            toast(getString(R.string.block_friends_success_by_phone))

            reload()
        }, onError = {
            toast(getString(R.string.block_friends_by_phone_error))

            it.printStackTrace()
        }).addTo(compositeDisposable)

    /**
     * Shown when the verification screen returns no usable country code or phone number.
     */
    private val phoneAuthCancelHandler = {
        toast(getString(R.string.block_friends_by_account_kit_cancel))
    }

    companion object {
        const val statusIndex = 0
    }
}
