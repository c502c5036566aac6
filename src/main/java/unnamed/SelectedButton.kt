/*
 * Gson-mapped body carrying the chosen button under "selected_button".
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SelectedButton(
    @SerializedName("selected_button")
    private val selectedButton: String
) : NoInstance()
