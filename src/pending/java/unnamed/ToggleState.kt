/*
 * A Toggle whose active flag lives in Compose state, so composables reading isActive recompose
 * when it changes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ToggleState : Toggle {

    val state: MutableState<Boolean> = mutableStateOf(false)

    lateinit var listener: () -> LongPair

    override fun isActive(): Boolean {
        return state.value
    }

}
