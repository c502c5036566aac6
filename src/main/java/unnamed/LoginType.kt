/*
 * Lists login methods, each with a numeric code and an analytics event name.
 */
package unnamed

enum class LoginType(val code: Int, val eventName: String) {
    RELOGIN(-1, "Relogin"),
    EMAIL(0, "Email"),
    FACEBOOK(1, "Facebook"),
    KAKAO(3, "Kakao"),
    PHONE(4, "Phone"),
}
