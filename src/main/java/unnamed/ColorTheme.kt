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
    }
}
