package unnamed

/** Fills the injected fields that every activity has. */
interface BaseComponentActivityInjector {
    fun injectBaseBottomSheet(baseComponentActivity: BaseComponentActivity)
}
