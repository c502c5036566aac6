/*
 * Reads name and number rows from the contacts provider's phone table and turns them into
 * NameAndNumber values.
 */
package unnamed

import android.app.Application
import android.provider.ContactsContract
import com.norlanor.dorvalia.data.entity.contact.NameAndNumber

class ContactQueryHelper(
    val application: Application
) {

    /**
     * query() reads these columns by index: 0 is the display name and 1 is the number. The third
     * column is requested but never read.
     */
    val projection = arrayOf(
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
    )

    /** The phone book's name/number rows, in the provider's order; rows without a number are skipped. */
    fun query(): List<NameAndNumber> {
        val list = ArrayList<NameAndNumber>()
        // A null cursor leaves the list empty. use closes the cursor even when a read throws.
        application.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(1) ?: continue
                // A missing name becomes an empty string, so any row with a number is kept.
                list.add(NameAndNumber(cursor.getString(0) ?: "", number))
            }
        }
        return list
    }
}
