/*
 * Forwards the edited profile text to the view model only while the input field has focus. It
 * launches the update in viewModelScope, not in the scope it receives.
 */
package unnamed

import android.text.Editable
import androidx.lifecycle.viewModelScope
import com.norlanor.presenter.signup.profile.SignUpProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignUpProfileTextSync(
    val binding: SignUpProfileActivity,
    val s: Editable?,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        if (binding.binding.inputField.hasFocus()) {
            val viewModel = binding.viewModel
            val text = s.toString()
            viewModel.viewModelScope.launch(block = ProfileTextUpdate(viewModel, text, null))
        }
    }
}
