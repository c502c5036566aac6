package unnamed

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
        // A null school or workplace is sent as an empty string.
        fun getStringOrDefault(nullableString: String?): String {
            return nullableString ?: ""
        }

        // Body type and alcohol are shifted up by one, so 0 is sent as 1. Smoking sends 1 only for
        // 0, and 2 otherwise, including null.
        return SignUpRequestBody(
            religionId = cache.religion ?: 0,
            style = cache.style,
            school = getStringOrDefault(cache.school),
            createAt = cache.createAt,
            location = if (cache.locationType == LocationInputType.NameIndex) {
                // cache.location must be set in both branches. With NameIndex it is sent as it is.
                cache.location!!
            } else {
                // Example: location 2 picks regionDisplayNames[2] and sends its id from
                // regionIndexMap, or 1 when the map has no id for it.
                regionIndexMap[regionDisplayNames[cache.location!!]] ?: 1
            },
            birthday = cache.birthday?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
            images = cache.profileImages,
            bodyShape = cache.bodyType?.plus(1),
            nickName = cache.nickname,
            mbti = cache.mbti,
            introduction = "",
            registerToken = registerToken,
            cache.accountToken,
            openChatURL = "",
            facebookID = cache.facebookId,
            job = cache.job,
            platform = "android",
            gender = cache.gender,
            workPlace = getStringOrDefault(cache.workplace),
            height = cache.height,
            phone = SignUpRequestBody.PhoneRequestBody(
                number = cache.phoneNumber,
                country = cache.country
            ),
            alcohol = cache.alcohol?.plus(1),
            smoking = if (cache.smoking == 0) 1 else 2,
            adid = cache.adId,
            kakaoID = cache.kakaoId,
            email = cache.email,
            snsType = cache.snsType?.code,
            fcmToken = fcmToken,
            agreeTerms = cache.agreeTerms,
            disagreeTerms = cache.disagreeTerms,
            airbridgeId = cache.airbridgeUuid
        )
    }
}
