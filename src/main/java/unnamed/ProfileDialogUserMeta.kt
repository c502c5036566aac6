/*
 * Value holder for two nullable profile strings, compared by content.
 */
package unnamed

data class ProfileDialogUserMeta(
    val yourNickname: String?,
    val youDesc: String?
)
