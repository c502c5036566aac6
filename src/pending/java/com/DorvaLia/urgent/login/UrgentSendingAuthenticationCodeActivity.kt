/*
 * Shows a screen where the user enters a phone number, with a country dialing code from a server
 * list in front of it. On creation it shows a loading dialog and fetches the country codes,
 * filling the code text and flag from the default entry; any failure shows a toast and closes the
 * screen. A text watcher enables the get-code button only while both the number and the code hold
 * non-blank text. The nested handlers serve a send-code request: success opens the receiving
 * screen with the number, and failure reports the error to Crashlytics.
 */
package com.DorvaLia.urgent.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import c5.ActivityVerificationBinding

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.user.CountryInfo
import unnamed.ActivityClickListener
import unnamed.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

import al.ImageLoader

import h6.applySchedulers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import unnamed.GsonProvider

import u8.ClickListener

import vg.BlockFriendsApi

class UrgentSendingAuthenticationCodeActivity : BaseActivity() {
    private lateinit var binding: ActivityVerificationBinding
    private val disposables = CompositeDisposable()
    private val countryInfoList = ArrayList<CountryInfo>()
    private val countryCodeClickListener = ClickListener(this, 0)
    private val getCodeClickListener = ActivityClickListener(this, 14)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // 국가코드 포함한 전체 전화번호 반환
    private fun getFullPhoneNumber(): String {
        val countryCode = binding.countryCodeText.text.toString()
        var dialingCode = binding.phoneInput.text.toString()
        // Only one leading zero is dropped, so "+82" with "01012345678" gives "+821012345678",
        // while "0012" keeps "012".
        if (dialingCode.startsWith('0')) dialingCode = dialingCode.drop(1)
        return countryCode + dialingCode
    }

    // 전화번호 입력 여부 체크 함수
    private fun isPhoneInputFilled(): Boolean {
        val phoneInput = binding.phoneInput.text.toString()
        val countryCode = binding.countryCodeText.text.toString()
        // isBlank treats whitespace-only input as empty, so the button stays disabled for it.
        return !phoneInput.isBlank() && !countryCode.isBlank()
    }

    private fun updateGetCodeButton(isEnabled: Boolean) {
        binding.getCodeButton.isEnabled = isEnabled
        // Blue marks the enabled button and gray the disabled one; setBackgroundColor replaces the
        // background set in the layout.
        binding.getCodeButton.setBackgroundColor(Color.parseColor(if (isEnabled) "#64b5f6" else "#bdbdbd"))
    }

    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            updateGetCodeButton(isPhoneInputFilled())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 초기값
        binding.countryCodeText.text = "+82"
        // The watcher only sees edits to the phone field, so setting the code text to "+82" does
        // not run it; the button keeps its layout state until the first edit.
        binding.phoneInput.addTextChangedListener(phoneTextWatcher)

        // 서버에서 국가코드 리스트 가져오기
        showLoadingDialog()
        // The subscription is added to disposables, so clearing them in onDestroy stops this
        // callback from reaching a destroyed screen.
        BlockFriendsApi.getInstance()
            .countryCodes()
            .applySchedulers()
            .subscribeBy(
                onSuccess = {
                    hideLoadingDialog()
                    if (it.isResponseSuccessful()) {
                        val data = it.data
                        val codes = data?.countryCodes
                        // A successful response with null data or an empty list counts as a
                        // failure and closes the screen.
                        if (data != null && codes != null && codes.isNotEmpty()) {
                            countryInfoList.clear()
                            countryInfoList.addAll(codes)
                            // default 값을 적용
                            binding.countryCodeText.text = codes[data.defaultIndex].code
                            // The flag comes from the same default entry as the code text above,
                            // so the two stay matched.
                            ImageLoader.load(this, codes[data.defaultIndex].icon, binding.countryFlag, null)
                        } else {
                            toast(getString(R.string.InApp_error))
                            finish()
                        }
                    } else {
                        toast(getString(R.string.InApp_error))
                        finish()
                    }
                },
                onError = {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    hideLoadingDialog()
                    toast(getString(R.string.InApp_error))
                    finish()
                }
            )
            .addTo(disposables)

        binding.toolbar.setNavigationOnClickListener(ClickListener(this, 1))

        // All three views share one listener, so tapping any of them leads to the same handling.
        binding.countryFlag.setOnClickListener(countryCodeClickListener)
        binding.countryCodeText.setOnClickListener(countryCodeClickListener)
        binding.downArrow.setOnClickListener(countryCodeClickListener)

        binding.getCodeButton.setOnClickListener(getCodeClickListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        // The watcher is removed so it no longer holds the activity once the screen is gone.
        binding.phoneInput.removeTextChangedListener(phoneTextWatcher)
    }

    internal class SendCodeSuccessHandler(private val activity: UrgentSendingAuthenticationCodeActivity) : (BaseModelV2<*>?) -> Unit {
        /**
         * This runs in the constructor, so the handler must be built after onCreate has set up
         * binding.
         */
        private val sentPhoneNumber = activity.getFullPhoneNumber()

        override fun invoke(result: BaseModelV2<*>?) {
            activity.hideLoadingDialog()
            if (result != null) {
                // The range is inclusive, so 200 and 299 go forward, while 400 shows the server
                // message; a null result only hides the dialog.
                if (result.code >= 200 && result.code <= 299) {
                    // The number is read when the handler is created with the request, not when the
                    // response arrives, so later edits to the inputs are not passed on.
                    val fullPhoneNumber = sentPhoneNumber
                    val nextActivity = Intent(activity, UrgentReceivingAuthenticationCodeActivity::class.java).apply {
                        // The receiving screen gets the number under the "phone_num" extra key.
                        putExtra("phone_num", fullPhoneNumber)
                    }
                    activity.startActivity(nextActivity)
                } else {
                    activity.toast(result.message)
                }
            }
        }
    }

    internal object ErrorResponseParser : (Throwable) -> BaseModelV2<*>? {
        override fun invoke(throwable: Throwable): BaseModelV2<*>? {
            BaseModelV2<Any>()
            val errorParser = GsonProvider.ErrorParser
            // The error is parsed against the raw BaseModelV2 class, so the data type of the
            // result is unknown to callers.
            return errorParser.parse(throwable, BaseModelV2::class.java)
        }
    }

    internal class SendCodeFailureHandler(private val activity: UrgentSendingAuthenticationCodeActivity) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // Unlike the success path, the toast comes before the dialog is hidden, and the
            // throwable is always recorded.
            activity.toast(activity.getString(R.string.InApp_error))
            activity.hideLoadingDialog()
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
