package unnamed

import com.DorvaLia.R
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/** Presenter of the phone-number step: fills in the default country and sends the PIN. */
class PhoneVerifierWrapper(private val source: PhoneVerifierSource) {
    val disposables = CompositeDisposable()

    /** The server's default entry of its country list; the field stays empty when the list fails. */
    fun loadDefaultCountry(view: PhoneNumberVerificationSendingActivity) {
        source.countryCodes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val codes = response.data ?: return@subscribe
                val country = codes.countryCodes.getOrNull(codes.defaultIndex) ?: codes.countryCodes.firstOrNull()
                if (country != null) view.showCountry(country.name, country.code)
            }, { it.printStackTrace() })
            .addTo(disposables)
    }

    /** A sent PIN opens the code entry; any other answer shows the server's message. */
    fun sendPin(view: PhoneNumberVerificationSendingActivity, countryCode: String, phoneNumber: String) {
        source.sendPin(countryCode, phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.data
                if (response.code == 200 && data != null) view.showCodeEntry(data)
                else view.showError(response.message.takeUnless { it.isNullOrEmpty() } ?: view.getString(R.string.verification_code_sent_fail))
            }, {
                view.showError(view.getString(R.string.verification_code_sent_fail))
            })
            .addTo(disposables)
    }
}
