package unnamed

import com.norlanor.Global

/** Where purchase receipts that the server did not confirm are kept: the app's preferences. */
class InAppValidation {
    val preferenceManager: PreferenceManager by ChatPreferencesProvider.get(Global.instance)
}
