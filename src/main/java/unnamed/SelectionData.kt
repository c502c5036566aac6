/*
 * Gson-mapped selection record: the selected_index, selected_type and an optional data payload,
 * each kept in a private field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SelectionData (
        @SerializedName("selected_index")
        private val selectedIndex: Int,

        @SerializedName("selected_type")
        private val selectedType: String,

        @SerializedName("data")
        private val data: MediaPayload?

) : NoInstance()
