package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.contact.BlockResult
import com.norlanor.dorvalia.data.entity.contact.NameAndNumber
import com.norlanor.dorvalia.data.entity.contact.UploadedContact
import java.util.ArrayList

/** The phone book and its upload for blocking acquaintances; ContactsRepository implements it. */
interface ContactsDataSource {
    fun getPhoneContacts(): List<NameAndNumber>

    suspend fun uploadContacts(contacts: ArrayList<String>): Result<BaseModelV2<BlockResult>>

    suspend fun getUploadedContact(): Result<UploadedContact>
}
