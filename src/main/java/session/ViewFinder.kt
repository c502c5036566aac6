package session

import com.norlanor.Global

/** The signed-in user's token for request bodies, read from the app's preferences. */
object ViewFinder {
    @JvmStatic
    fun getToken(): String = Global.instance.preferenceManager.getUserToken()
}
