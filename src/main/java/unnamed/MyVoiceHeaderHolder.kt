/*
 * View holder for the header row of the voice storage list, which shows the header's title in a
 * single text view.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceHeader

class MyVoiceHeaderHolder(itemView: View) : BaseViewHolder<Any>(itemView) {

    @JvmField
    val title: TextView = itemView.findViewById<View>(R.id.tv_voice_storage_my_header_title) as TextView

    override fun setData(data: Any?) {
        // Data that is null or not a MyVoiceHeader leaves the title unchanged, since the cast is
        // nullable.
        val header = data as MyVoiceHeader?
        if (header != null) {
            title.text = header.title
        }
    }
}
