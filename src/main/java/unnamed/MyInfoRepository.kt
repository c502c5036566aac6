package unnamed

import android.os.Build
import com.norlanor.dorvalia.data.entity.badge.MyInfo
import io.reactivex.Single

/**
 * [MyInfoSource] that fetches [MyInfo] through [MyInfoApi].
 */
class MyInfoRepository(
  val api: MyInfoApi,
  val session: PreferenceManager
) : MyInfoSource {
  /**
   * Requests [MyInfo] with the session token and the Android OS version.
   */
  override fun fetchMyInfo(): Single<MyInfo> {
    // The token is read on each call rather than kept in this repository.
    return api.getMyInfo(
        token = session.getUserToken(),
        osName = "android",
        osVersion = Build.VERSION.RELEASE
    )
  }
}
