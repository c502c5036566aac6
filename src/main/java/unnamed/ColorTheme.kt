package unnamed

import android.app.Application

/** Holds the application whose resources the theme colours come from. */
object ColorTheme {
    lateinit var application: Application
}
