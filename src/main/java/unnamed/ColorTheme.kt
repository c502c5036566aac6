package unnamed

import android.app.Application
import com.DorvaLia.R

/** Holds the application whose resources the theme colours come from. */
object ColorTheme {
    lateinit var application: Application

    /** The colours of the theme now in use. */
    @JvmStatic
    fun current() = Palette(application)

    class Palette(application: Application) {
        /** Behind a page shown over another screen. */
        @JvmField
        val dimColor = application.getColor(R.color.dim)

        @JvmField
        val textPrimary = application.getColor(R.color.text_primary)

        /** Behind the main screen's status bar. */
        @JvmField
        val background = application.getColor(R.color.white)

        @JvmField
        val textSecondary = application.getColor(R.color.text_secondary)

        @JvmField
        val textDisabled = application.getColor(R.color.text_disabled)

        /** Text that stands out from the body text. */
        @JvmField
        val highlight = application.getColor(R.color.highlight)

        /** Links and other tappable text. */
        @JvmField
        val accent = application.getColor(R.color.accent)

        /** Buttons that can be pressed (the brand colour). */
        @JvmField
        val primaryColor = application.getColor(R.color.accent)

        /** Buttons that cannot be pressed yet. */
        @JvmField
        val disabledColor = application.getColor(R.color.text_disabled)
    }
}

/** The colours of the theme now in use. */
val appColors: ColorTheme.Palette
    get() = ColorTheme.current()
