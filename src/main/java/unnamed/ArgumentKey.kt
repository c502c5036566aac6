/*
 * Enumerates argument keys; each constant carries the literal string used to store and read that
 * argument.
 */
package unnamed

enum class ArgumentKey(val key: String) {
    TYPE("type"),
    TAG_FOR_SEARCH("searching_key"),
    GENDER_FOR_SEARCHING("gender_for_searching"),
    USER_IDX("user_idx"),
    FEED_IDX("feed_idx"),
    IS_BUTTON_SHOW("is_button_show"),
    SEARCH_QUERY("search_query"),
    REFER_FROM("refer_from"),
    SHOW_UPLOAD_PHOTO_DIALOG("show_upload_photo_dialog"),
}
