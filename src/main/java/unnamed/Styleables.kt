package unnamed

import com.DorvaLia.R

/** The attribute sets the design-system views read from XML. */
object Styleables {
    /** DorvaLiaButton's attributes, in the index order it reads them. */
    @JvmField
    val BUTTON_ATTRS: IntArray = R.styleable.DorvaLiaButton

    /** DorvaLiaAppBar's attributes (0: the title). */
    @JvmField
    val APP_BAR_ATTRS: IntArray = R.styleable.DorvaLiaAppBar
}
