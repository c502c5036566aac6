/*
 * A function reference that, when invoked, casts its receiver to ChipSelectionViewModel and
 * launches SelectDetailInfoSubmit in that view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as ChipSelectionViewModel).run {
            viewModelScope.launch { SelectDetailInfoSubmit() }
        }
    }
}
