package unnamed

import java.util.Locale

/** Told which language a row of the language list was tapped for. */
fun interface LocaleSelectListener {
    fun onLocaleSelected(locale: Locale)
}
