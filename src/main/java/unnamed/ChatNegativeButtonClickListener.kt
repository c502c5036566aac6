package unnamed

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norlanor.dorvalia.data.entity.chat.ChatButton
import kotlinx.coroutines.launch

/** A chat room's "reject"/"remove" button: runs its action in the row's lifecycle. */
class ChatNegativeButtonClickListener(private val holder: ChatRoomViewHolder, private val button: ChatButton) : View.OnClickListener {
    override fun onClick(view: View) {
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { holder.runButtonAction(button) }
    }
}
