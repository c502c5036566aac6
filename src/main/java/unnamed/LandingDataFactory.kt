package unnamed

import android.net.Uri
import com.norlanor.presenter.main.entity.MainLandingData

object LandingDataFactory {
    /** A landing on [tab], its sub tab [subJumpTab] and the user page [userTargetUri]. */
    fun create(tab: MainTab, subJumpTab: String = "", userTargetUri: Uri? = null): MainLandingData =
        MainLandingData(tab.position, subJumpTab, -1, userTargetUri)
}
