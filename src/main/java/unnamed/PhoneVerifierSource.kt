package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.user.CountryCodes
import com.norlanor.dorvalia.data.entity.user.VerifyCode
import io.reactivex.Single

/** The server calls of the phone-number step: the country codes offered, and sending a PIN. */
class PhoneVerifierSource(private val settingApi: SettingApi, private val userApi: UserApi2) {
    fun countryCodes(): Single<BaseModelV2<CountryCodes>> = settingApi.getCountryCode()

    fun sendPin(countryCode: String, phoneNumber: String): Single<BaseModelV2<VerifyCode>> =
        userApi.sendPin(countryCode, phoneNumber)
}
