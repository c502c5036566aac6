/*
 * Suspending calls for the customer-service chat: a toggle, chat history, settings, status, single
 * questions by id, photo upload and deletion. Each call returns a Kotlin Result, so callers check
 * success or failure on the returned value.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.cs.CsCategories
import com.norlanor.dorvalia.data.entity.cs.CsChatHistory
import com.norlanor.dorvalia.data.entity.cs.CsMetadata
import com.norlanor.dorvalia.data.entity.cs.CsQuestionDetail
import com.norlanor.dorvalia.data.entity.cs.CsQuestions
import com.norlanor.dorvalia.data.entity.cs.CsUploadImageResult
import java.io.File

/** The customer-service chat's data (ProviderComponent id 82, RemoteDataSource over CsService). */
interface CsDataSource {
    suspend fun setToggle(on: Boolean): Result<Unit>
    suspend fun fetchChatHistory(): Result<CsChatHistory>
    suspend fun fetchSettings(): Result<CsMetadata>
    suspend fun fetchStatus(): Result<CsCategories>
    suspend fun fetchById(id: Int): Result<CsQuestionDetail>
    suspend fun uploadPhoto(file: File): Result<CsUploadImageResult>
    suspend fun deleteItem(): Result<Unit>
    /**
     * Unlike deleteItem, deleting by id returns a CsQuestions value instead of Unit.
     */
    suspend fun deleteById(id: Int): Result<CsQuestions>
}
