package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.user.EmailAvailable
import com.norlanor.dorvalia.data.entity.user.FindId
import com.norlanor.dorvalia.data.entity.user.NormalLogin
import com.norlanor.dorvalia.data.entity.user.NormalSignUp
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import com.norlanor.dorvalia.data.entity.user.UserInfoExtended

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Most calls return RxJava Single or Completable. checkNickname and resetPassword are suspend
 * functions and run on the caller's coroutine instead.
 */
interface UserApi {
    fun findId(phone: String): Single<BaseModelV2<FindId>>

    fun getUserInfoExtended(userId: Int): Single<BaseModelV2<UserInfoExtended>>

    fun checkEmailAvailable(email: String): Single<EmailAvailable>

    fun sendEmailCode(email: String): Single<BaseModel>

    fun login(id: String, password: String): Single<BaseModelV2<NormalLogin>>

    /**
     * The result is untyped, so callers must cast it.
     */
    suspend fun checkNickname(nickname: String): Any?

    fun sendPhoneCode(phone: String): Single<BaseModel>

    fun verifyCode(phone: String, code: String): Single<BaseModel>

    fun signUp(id: String, password: String): Single<NormalSignUp>

    suspend fun resetPassword(email: String): BaseModel

    /**
     * A Completable signals only success or failure and carries no body.
     */
    fun deleteAccount(password: String): Completable

    fun getProfile(): Single<ProfileUserInfo>

    fun changePassword(password: String): Completable
}
