package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import java.io.File

/** The account calls of the app's user repository (ProviderComponent's binding of UserRepositoryImpl). */
interface FindIdRepository {
    /** /user/set_password: the signed-in user's current password, then the new one. */
    suspend fun changePassword(currentPassword: String, newPassword: String): Result<BaseModelV2<Unit>>

    /** /user/reset_password: the server mails a new password to the account's email. */
    suspend fun resetPassword(email: String): Result<BaseModelV2<Unit>>

    /** Uploads a profile photo; the stored photo's file name. */
    suspend fun uploadProfilePhoto(token: String, file: File): String?
}
