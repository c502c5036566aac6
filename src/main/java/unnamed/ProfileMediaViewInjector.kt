package unnamed

/** What the view component does for a page of the full-screen profile photos. */
interface ProfileMediaViewInjector {
    fun injectProfileMediaView(profileMediaView: ProfileMediaView)
}
