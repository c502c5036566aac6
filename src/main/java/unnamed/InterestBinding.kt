/*
 * Inflates the letter-writing layout and gathers its views into one holder; inflate finds each by
 * id, the constructor takes them ready-found.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.DorvaLia.R

/** The views of the letter-writing screen (layout activity_write_interest_message). */
class InterestBinding(
    val root: View,
    val imageBack: ImageView,
    val thumbnail: ImageView,
    val nickname: TextView,
    val messageInput: EditText,
    val buttonSend: Button
) {
    companion object {
        fun inflate(inflater: LayoutInflater): InterestBinding {
            // No parent is given, so the caller attaches root itself.
            val root = inflater.inflate(R.layout.activity_write_interest_message, null, false)
            // Each !! fails at once with NullPointerException if the layout lacks that id.
            return InterestBinding(root, root.findViewById<ImageView>(R.id.image_back)!!, root.findViewById<ImageView>(R.id.image_thumbnail)!!,
                root.findViewById<TextView>(R.id.text_nickname)!!, root.findViewById<EditText>(R.id.message_input)!!,
                root.findViewById<Button>(R.id.button_send)!!)
        }
    }
}
