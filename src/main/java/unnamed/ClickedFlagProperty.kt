package unnamed

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.chat.ChatButton
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Whether a paid chat room button was tapped once: while it is, the button shows its candy cost and
 * a second tap pays; otherwise it shows its title.
 */
class ClickedFlagProperty(private val binding: ButtonChatPositiveBinding, private val button: ChatButton) :
    ObservableProperty<Boolean>(false) {

    var clicked: Boolean by this

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        binding.txtChatOpen.text = if (newValue) {
            binding.root.context.getString(R.string.chat_button_candy_confirm, button.candyCost)
        } else {
            button.title
        }
    }
}
