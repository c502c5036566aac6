package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.user.CheckInMode
import com.norlanor.dorvalia.data.entity.user.ConsentLocTos
import com.norlanor.dorvalia.data.entity.user.EmailAvailable
import com.norlanor.dorvalia.data.entity.user.FindId
import com.norlanor.dorvalia.data.entity.user.NormalLogin
import com.norlanor.dorvalia.data.entity.user.NormalSignUp
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import com.norlanor.dorvalia.data.entity.user.UserInfoExtended

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The user account calls (ProviderComponent id 38, UserRepository over UserApi2). Most return
 * RxJava types; checkNickname and resetPassword suspend and give their failure as a Result.
 */
interface UserApi {
    fun getUserInfoExtended(userId: Int): Single<BaseModelV2<UserInfoExtended>>
    suspend fun checkNickname(name: String?): Result<CheckInMode>
    suspend fun resetPassword(email: String?): Result<ConsentLocTos>
    fun checkEmailAvailable(email: String): Single<EmailAvailable>
    fun findId(phone: String?): Single<BaseModelV2<FindId>>
    fun sendEmailCode(code: String?): Single<BaseModel>
    fun sendPhoneCode(deviceId: String): Single<BaseModel>
    fun verifyCode(code: String, phone: String): Single<BaseModel>
    fun login(email: String, password: String): Single<BaseModelV2<NormalLogin>>
    fun signUp(email: String, password: String): Single<NormalSignUp>
    fun changePassword(password: String): Completable
    fun getProfile(): Single<ProfileUserInfo>
    /** Registers the device's push token with the server. */
    fun registerFcmToken(notiId: String): Completable
}
