/*
 * Builds the sign-up request body from the answers saved in a RegistrationCache, plus the register
 * token, the region tables and a token passed in. Most fields are copied unchanged. A missing
 * school or workplace becomes an empty string, a missing religion becomes 0, and graduate and name
 * are always sent empty.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.location.Region
import com.norlanor.dorvalia.data.entity.user.SignUpRequestBody
import com.norlanor.dorvalia.preference.RegistrationCache

import java.time.format.DateTimeFormatter

object SignUpRequestMapper {
    @JvmStatic
    fun toSignUpBody(
        cache: RegistrationCache,
        registerToken: String,
        regionIndexMap: Map<Region, Int>,
        regionDisplayNames: List<Region>,
        fcmToken: String
    ): SignUpRequestBody {
        fun getStringOrDefault(nullableString: String?): String {
            return nullableString ?: ""
        }

        // Body type and drinking are sent one above the cached value, and null stays null. Smoking
        // is sent as 1 for a cached 0 and as 2 for any other value, null included.
        return SignUpRequestBody(
            religion = cache.religion ?: 0,
            style = cache.style,
            college = getStringOrDefault(cache.school),
            locationVersion = cache.locationVersion,
            location = if (cache.locationType == LocationType.NameIndex) {
                // NameIndex means the cache already holds the value to send, and a null location
                // throws here.
                cache.location!!
            } else {
                // Otherwise location is an index into regionDisplayNames, and that Region is
                // mapped through regionIndexMap. For example, location 2 sends
                // regionIndexMap[regionDisplayNames[2]], or 1 when that Region has no entry. A
                // null or out-of-range index throws.
                regionIndexMap[regionDisplayNames[cache.location!!]] ?: 1
            },
            birthday = cache.birthday?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
            profileImages = cache.profileImages,
            body_type = cache.bodyType?.plus(1),
            nickname = cache.nickname,
            mbti = cache.mbti,
            graduate = "",
            uuid = registerToken,
            fb_token = cache.token,
            name = "",
            fb_id = cache.facebookId,
            job = cache.job,
            signup_from = "android",
            gender = cache.gender,
            workplace = getStringOrDefault(cache.workplace),
            height = cache.height,
            phone = SignUpRequestBody.PhoneRequestBody(
                full_number = cache.phoneNumber,
                country_code = cache.country
            ),
            drinking = cache.alcohol?.plus(1),
            smoking = if (cache.smoking == 0) 1 else 2,
            ad_id = cache.adId,
            kakao_id = cache.kakaoId,
            email = cache.email,
            sns_type = cache.snsType?.code,
            invitedby = fcmToken,
            agree_terms_list = cache.agreeTerms,
            disagree_terms_list = cache.disagreeTerms,
            airbridgeUuid = cache.airbridgeUuid
        )
    }
}
