package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.contact.BlockResult
import com.norlanor.dorvalia.data.entity.contact.NameAndNumber
import com.norlanor.dorvalia.data.entity.contact.UploadedContact
import java.util.ArrayList
import java.util.concurrent.CancellationException

class ContactsRepository (
    val api: ContactApi,
    val contactsQuery: ContactQueryHelper
): ContactsDataSource{

    /**
     * Any query failure is reported to Crashlytics and yields an empty list. Callers cannot tell a
     * failure apart from having no contacts.
     */
    override fun getPhoneContacts(): List<NameAndNumber> = try {
        // Drops duplicate name/number pairs, keeping the query's order
        contactsQuery.query().distinct()
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        listOf()
    }

    override suspend fun uploadContacts(contacts: ArrayList<String>): Result<BaseModelV2<BlockResult>> = try {
        // The list is sent as one comma-joined string; for example ["a", "b"] becomes "a,b".
        Result.success(api.uploadContacts(contacts.joinToString(",")))
    } catch (e: CancellationException) {
        // Cancellation is passed on instead of being wrapped in the result
        throw e
    } catch (e: Throwable) {
        // Every other error, including Errors, is returned as a failure instead of being thrown.
        Result.failure(e)
    }

    override suspend fun getUploadedContact(): Result<UploadedContact> = try {
        Result.success(api.downloadContacts())
    } catch (e: CancellationException) {
        // Cancellation is passed on instead of being wrapped in the result
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

}
