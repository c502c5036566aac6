package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.user.ConsentLocTos
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import com.norlanor.dorvalia.data.entity.user.RegisterSignUp
import com.norlanor.dorvalia.preference.RegistrationCache
import java.io.File

/** The account calls of the app's user repository (ProviderComponent's binding of UserRepositoryImpl). */
interface FindIdRepository {
    /** /user/set_password: the signed-in user's current password, then the new one. */
    suspend fun changePassword(currentPassword: String, newPassword: String): Result<BaseModelV2<Unit>>

    /** /user/reset_password: the server mails a new password to the account's email. */
    suspend fun resetPassword(email: String): Result<BaseModelV2<Unit>>

    /** Uploads a profile photo; the stored photo's file name. */
    suspend fun uploadProfilePhoto(token: String, file: File): String?

    /** /user/signup_new with what the sign-up steps gathered; its token signs the new account in. */
    suspend fun signUp(cache: RegistrationCache): RegisterSignUp

    /** The profile of the account [token] signs in (kept in preferences unless the token has expired). */
    suspend fun upload(token: String): ProfileUserInfo

    /** /user/consent_loc_tos: the location terms consent, sent when given, and as the server holds it. */
    suspend fun fetchConsent(email: String?): ConsentLocTos
}
