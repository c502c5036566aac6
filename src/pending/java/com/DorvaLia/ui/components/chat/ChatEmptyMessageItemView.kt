/*
 * Empty-chat item row whose title, description, background image and long-press behaviour come
 * from XML attributes. It inflates view_chat_empty_message_item and adds it as its child. It reads
 * the styled attributes only when an AttributeSet exists, so a view built in code keeps the
 * layout's own content.
 */
package com.DorvaLia.ui.components.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.DorvaLia.R
import databinding.ViewChatEmptyMessageItemBinding
import tips.ChatEmptyLongClickListener
import unnamed.StyleableAttrs

class ChatEmptyMessageItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        ViewChatEmptyMessageItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_chat_empty_message_item, this, false)).also { binding ->

            addView(binding.root)

            if (attributeSet != null) {
                context.obtainStyledAttributes(attributeSet, StyleableAttrs.ChatEmptyMessageItemView).apply {
                    // Attribute indices are 3 for the title, 2 for the description, 0 for the
                    // drawable and 1 for the long-click flag. getString and getDrawable return
                    // null when the attribute is absent.
                    val title = getString(3)
                    val desc = getString(2)
                    val icon = getDrawable(0)
                    val longClick = getBoolean(1, false)
                    binding.viewChatEmptyMessageItemTitle.text = title
                    binding.viewChatEmptyMessageItemDesc.text = desc
                    ViewCompat.setBackground(binding.viewChatEmptyMessageItemDescContainer, icon)
                    // The long-press listener gets the description text, and it is attached only
                    // when the flag is true.
                    if (longClick) {
                        setOnLongClickListener(ChatEmptyLongClickListener(context, desc))
                    }
                    recycle()
                }
            }

        }
    }

}
