package unnamed

import android.os.Build
import com.norlanor.dorvalia.data.entity.badge.MyInfo
import io.reactivex.Single

/**
 * [SessionRepository] that fetches [MyInfo] through [SessionApi].
 */
class MyInfoRepository(
  val api: SessionApi,
  val session: PreferenceManager
) : SessionRepository {
  /**
   * Requests [MyInfo] with the session token and the Android OS version.
   */
  override fun fetchMyInfo(): Single<MyInfo> {
    // The token is read on each call rather than kept in this repository.
    return api.getMyInfo(
        token = session.token(),
        osName = "android",
        osVersion = Build.VERSION.RELEASE
    )
  }
}
