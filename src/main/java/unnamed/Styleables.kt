package unnamed

import com.DorvaLia.R

/** The attribute sets the design-system views read from XML. */
object Styleables {
    /** DorvaLiaButton's attributes, in the index order it reads them. */
    @JvmField
    val BUTTON_ATTRS: IntArray = R.styleable.DorvaLiaButton

    /** PushNotificationPromptView's attributes: 1 the push group it prompts for. */
    @JvmField
    val pushNotificationPromptView: IntArray = R.styleable.PushNotificationPromptView

    /** DorvaLiaAppBar's attributes (0: the title). */
    @JvmField
    val APP_BAR_ATTRS: IntArray = R.styleable.DorvaLiaAppBar
}
