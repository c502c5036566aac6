/*
 * Keeps the app's language choice in preferences and applies it: currentLocale falls back to the
 * device default while nothing is saved, and applyLocale saves before it sets the process default
 * and the application resources' configuration.
 */
package unnamed

import android.content.Context
import java.util.Locale

/** The app's own language choice, kept in preferences under "locale_language". */
class LocaleSource(val context: Context) {

    private val preferences = PreferenceManager(context)

    fun currentLocale(): Locale =
        preferences.prefs.getString("locale_language", null)?.let { forLanguage(it) } ?: Locale.getDefault()

    fun saveLocale(locale: Locale) {
        // Only the language code is stored, so region is dropped: saving zh-CN stores "zh", which
        // forLanguage reads back as Locale.TRADITIONAL_CHINESE (zh-TW), the first supported match.
        preferences.putString("locale_language", locale.language)
    }

    /** Saves the locale and makes it the default for this process and the app's resources. */
    fun applyLocale(locale: Locale) {
        saveLocale(locale)
        val applied = forLanguage(locale.language)
        Locale.setDefault(applied)
        val resources = context.applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(applied)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    object supported {
        val locales: List<Locale> =
            listOf(Locale.KOREAN, Locale.ENGLISH, Locale.JAPANESE, Locale.TRADITIONAL_CHINESE, Locale("vi"))
    }

    companion object {
        /**
         * Matches on language alone, so en-GB counts as supported through Locale.ENGLISH.
         */
        fun isSupportedLanguage(locale: Locale): Boolean = supported.locales.any { it.language == locale.language }

        private fun forLanguage(language: String): Locale =
            supported.locales.firstOrNull { it.language == language } ?: Locale(language)
    }
}
