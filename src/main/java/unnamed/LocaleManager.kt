package unnamed

import java.util.Locale

/** Locales the app offers that java.util.Locale has no constant for. */
object LocaleManager {
    @JvmField
    val VIETNAMESE: Locale = Locale("vi")
}
