/*
 * Request codes with fixed Int values. The map is built once from all entries for reverse lookup,
 * and from returns null for an unknown code; for example, from(1990) gives FROM_FRIENDS_ACTIVITY.
 */
package unnamed

enum class RequestCode(val code: Int) {
    REQUEST_CANDY(0),
    REQUEST_PROFILE(1),
    REQUEST_SHOW_IMPRESSED(2),
    REQUEST_CODE_LOCK(3),
    REQUEST_MORE(4),
    REQUEST_MOVE(5),
    REQUEST_WEB_POPUP(6),
    REQUEST_HIDE_DIALOG(100),
    ACTIVITY_REQUEST_CODE_WITH_PERMISSION_TUTORIAL(1004),
    FROM_FRIENDS_ACTIVITY(1990);

    companion object {
        @JvmField
        val map: Map<Int, RequestCode> = buildMap {
            RequestCode.entries.forEach { put(it.code, it) }
        }

        @JvmStatic
        fun from(code: Int): RequestCode? = map[code]
    }
}
