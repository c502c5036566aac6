package unnamed

import com.norlanor.dorvalia.data.entity.contact.Contact

/** One row of the contacts-to-block list: its view type and the contact it shows. */
data class AdapterItem(val viewType: Int, val contact: Contact?)
