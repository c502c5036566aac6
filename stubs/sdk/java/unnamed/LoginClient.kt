// Stand-in for the Kakao SDK v2's user client (UserApiClient in com.kakao.sdk:v2-user, served only from Kakao's own
// repository, not Maven Central), under the name the tree gives it. Login through KakaoTalk needs the KakaoTalk app.
package unnamed

import android.content.Context

class LoginClient {
    fun isLoginAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage("com.kakao.talk") != null

    companion object {
        val instance by lazy { LoginClient() }
    }
}
