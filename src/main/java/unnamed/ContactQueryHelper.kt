package unnamed

import android.app.Application
import android.provider.ContactsContract

class ContactQueryHelper(
    val application: Application
) {

    /**
     * Used as a query projection, this order sets the cursor's column indices.
     */
    val projection = arrayOf(
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
    )
}
