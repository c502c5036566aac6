package unnamed

/** The app-wide state kept in the app's preferences; built once when the application is injected. */
class AppStateStore(val preferenceManager: PreferenceManager)
