/*
 * Shows whether the user has registered a phone number and a Facebook account for friend blocking,
 * and offers a button to start each flow. onCreate sets up the view binding and toolbar. onStart
 * registers the Facebook login callback and fetches the status. The fetched status restyles two
 * label/button pairs and attaches click listeners that first request READ_CONTACTS. Activity
 * results go first to the Facebook callback manager, then by request code: 17 hands the login data
 * to accountKitHelper, whose confirm handler posts the phone number, and 34 refetches the status.
 * The loading flag keeps status fetches from overlapping.
 */
package com.DorvaLia.blockfriends

import accountapi.AccountKitApi
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import blockfriendslisteners.AccountConfirmListener
import blockfriendslisteners.AccountKitListener
import blockfriendslisteners.ContactsPermissionListener
import blockfriendslisteners.LoginCallbackListener
import com.DorvaLia.R
import com.DorvaLia.helpers.AccountKitHelper
import unnamed.BaseActivity
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import databinding.ActivityBlockFriendsMainBinding
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import listeners.PermissionRequestListener
import okhttp3.FormBody
import permissions.PermissionHelper
import rxutils.applySchedulers
import settingapi.BlockFriendsApi
import utils.ViewFinder

class BlockFriendsMainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned here, before anything reads it, because the lateinit
        // property throws if accessed earlier.
        this.binding = ActivityBlockFriendsMainBinding.inflate(
                layoutInflater
        )
        this.setContentView(this.binding.root)

        this.initToolbar()
        this.setBarTitle(this.getString(R.string.block_friends_main_title))
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start against the same callbackManager. Results reach
        // LoginCallbackListener only because onActivityResult forwards them to callbackManager.
        LoginManager.getInstance().registerCallback(
                this.callbackManager,
                LoginCallbackListener(this)
        )

        // Fetching on every start refreshes the labels whenever the user returns to this screen;
        // the loading flag drops calls made while a fetch is in flight.
        this.loadBlockFriendsStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwarded for every request code before the switch, so Facebook login results are
        // handled whatever code they carry.
        this.callbackManager.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // account kit login result
            17 -> {
                // The helper receives the raw result data together with two callbacks: the confirm
                // handler, which gets the parsed account, and the error handler, which takes no
                // arguments.
                this.accountKitHelper.handleActivityResult(
                        data,
                        { this.accountConfirmHandler(it) },
                        { this.accountKitErrorHandler() }
                )

                // The cancel toast depends only on resultCode, so it appears even after the helper
                // has already been given the data.
                if (Activity.RESULT_OK != resultCode) {
                    this.toast(getString(R.string.block_friends_by_account_kit_cancel))
                }
            }

            // reload the status when coming back
            34 -> {
                this.loadBlockFriendsStatus()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Every permission result is passed on without filtering by request code.
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun loadBlockFriendsStatus() {
        // A second call while a fetch is running returns at once. Both the error callback and the
        // success callback clear the flag when they finish.
        if (this.loading.get()) return

        this.loading.set(true)
        this.showLoadingDialog()

        BlockFriendsApi
                .create()
                .getBlockFriendsStatus()
                .applySchedulers()
                .subscribeBy(
                        {
                            // On error only the dialog and flag are reset. Labels and buttons keep
                            // whatever text, style and listener they had before, which on the
                            // first load are the layout's own.
                            it.printStackTrace()
                            this.hideLoadingDialog()
                            this.loading.set(false)
                        },
                        {
                            // Registered: the label shows uploadContactCount in its text, the
                            // button switches to the outlined drawable, and clicking it leads to
                            // AccountConfirmListener. Not registered: the button gets the filled
                            // drawable and white text, and clicking it leads to
                            // AccountKitListener.
                            if (it.isAccountKitRegistered) {
                                this.binding.phoneRegisterStatus.text = this.getString(
                                        R.string.block_friends_by_phone_registered,
                                        it.uploadContactCount
                                )
                                this.binding.phoneRegisterStatus.setTextColor(
                                        ContextCompat.getColor(this, R.color.block_friends_registered)
                                )
                                this.binding.phoneButton.text = this.getString(R.string.block_friends_by_phone_add)
                                this.binding.phoneButton.setTextColor(
                                        ContextCompat.getColor(this, R.color.block_friends_registered)
                                )
                                this.binding.phoneButton.setBackgroundResource(R.drawable.rect_round_64b5f6_line)
                                // Each status load replaces the button's previous listener, so the
                                // click action always follows the latest fetched status.
                                this.binding.phoneButton.setOnClickListener(PermissionRequestListener(
                                        activity = this,
                                        requestCode = 1,
                                        grantedPermissions = arrayOf(Manifest.permission.READ_CONTACTS),
                                        permissionListener = AccountConfirmListener(this)
                                ))
                            } else {
                                this.binding.phoneRegisterStatus.text = this.getString(R.string.block_friends_by_phone_not_registered)
                                this.binding.phoneRegisterStatus.setTextColor(
                                        ContextCompat.getColor(this, R.color.block_friends_not_registered)
                                )
                                this.binding.phoneButton.text = this.getString(R.string.block_friends_by_phone_register)
                                this.binding.phoneButton.setTextColor(
                                        ContextCompat.getColor(this, R.color.white)
                                )
                                this.binding.phoneButton.setBackgroundResource(R.drawable.rect_round_64b5f6)
                                this.binding.phoneButton.setOnClickListener(PermissionRequestListener(
                                        activity = this,
                                        requestCode = 1,
                                        grantedPermissions = arrayOf(Manifest.permission.READ_CONTACTS),
                                        permissionListener = AccountKitListener(this)
                                ))
                            }

                            // Only the label text, colours and button style depend on
                            // isFaceBookVerified; the listener set below is the same in both
                            // cases.
                            if (it.isFaceBookVerified) {
                                this.binding.facebookRegisterStatus.text = this.getString(R.string.block_friends_by_facebook_registered)
                                this.binding.facebookRegisterStatus.setTextColor(
                                        ContextCompat.getColor(this, R.color.block_friends_registered)
                                )
                                this.binding.facebookButton.text = this.getString(R.string.block_friends_by_facebook_revoke)
                                this.binding.facebookButton.setTextColor(
                                        ContextCompat.getColor(this, R.color.block_friends_registered)
                                )
                                this.binding.facebookButton.setBackgroundResource(R.drawable.rect_round_64b5f6_line)
                            } else {
                                this.binding.facebookRegisterStatus.text = this.getString(R.string.block_friends_by_facebook_not_registered)
                                this.binding.facebookRegisterStatus.setTextColor(
                                        ContextCompat.getColor(this, R.color.block_friends_not_registered)
                                )
                                this.binding.facebookButton.text = this.getString(R.string.block_friends_by_facebook_register)
                                this.binding.facebookButton.setTextColor(
                                        ContextCompat.getColor(this, R.color.white)
                                )
                                this.binding.facebookButton.setBackgroundResource(R.drawable.rect_round_64b5f6)
                            }
                            // Whichever state applies, the Facebook button requests READ_CONTACTS
                            // with request code 1 and then hands off to
                            // ContactsPermissionListener.
                            this.binding.facebookButton.setOnClickListener(PermissionRequestListener(
                                    activity = this,
                                    requestCode = 1,
                                    grantedPermissions = arrayOf(Manifest.permission.READ_CONTACTS),
                                    permissionListener = ContactsPermissionListener(this)
                            ))

                            // The dialog is hidden and the flag cleared only after every view
                            // update, so a new fetch cannot start while the views are half
                            // updated.
                            this.hideLoadingDialog()
                            this.loading.set(false)
                        }
                )
                .addTo(this.compositeDisposable)
    }

    /**
     * Posts the account's country code and full number, plus the token from ViewFinder, as a form
     * body. The Boolean result is the return value of compositeDisposable.add. Unlike the status
     * fetch, this chain applies no schedulers; outcomes go to the two BlockFriendsAdd handler
     * objects.
     */
    val accountConfirmHandler: (AccountKitHelper.AccountKitAccount) -> Boolean = {
        this.compositeDisposable.add(
                AccountKitApi
                        .create()
                        .registerPhone(
                                FormBody.Builder()
                                        .add("country_code", it.countryCode)
                                        .add("full_number", it.fullNumber)
                                        .add("token", ViewFinder.getToken())
                                        .build()
                        )
                        .subscribeBy(
                                BlockFriendsAddErrorHandler(this),
                                BlockFriendsAddSuccessHandler(this)
                        )
        )
    }

    /**
     * Passed to accountKitHelper as its failure callback for request code 17; shows a fixed error
     * toast.
     */
    val accountKitErrorHandler = {
        this.toast(this.getString(R.string.block_friends_by_account_kit_error))
    }

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBlockFriendsMainBinding

    /**
     * Built during instance initialisation, before onCreate runs, with this activity passed in.
     */
    val accountKitHelper = AccountKitHelper(this)

    val permissionHelper = PermissionHelper(this)

    /**
     * Created once per activity instance and shared by the onStart registration and the
     * onActivityResult forwarding.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Starts false. Set true before a status fetch begins and back to false in both of its
     * callbacks.
     */
    val loading = AtomicBoolean(false)

    companion object {

        const val defaultState = 0
    }
}
