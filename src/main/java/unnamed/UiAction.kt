/*
 * Lists UI actions, each with a title string. Titles mix camelCase and snake_case and do not
 * always match the constant name, so any lookup by title needs the exact string.
 */
package unnamed

enum class UiAction(val title: String) {
    SHOW_CONFIRM_DIALOG("showConfirmDialog"),
    SHOW_LOADING("showLoading"),
    HIDE_LOADING("hideLoading"),
    SELECT_DATE("selectDate"),
    PICK_STORY_PHOTO("pickStoryPhoto"),
    TAKE_STORY_PHOTO("takeStoryPhoto"),
    EDIT_STORY_PHOTO("editStoryPhoto"),
    PHOTO_BOOK("photobook"),
    PHOTO_BOOK_REPORT("photobook_report"),
    SHOW_MENU("showMenu"),
    PICK_ALBUM_PHOTO("pickAlbumPhoto"),
    POST_WITH_PHOTO("post_with_photo"),
    REPORT_EDIT("report_edit"),
    RECORD("record"),
    FULL_PROFILE_PHOTO("fullProfilePhoto"),
    SHOW_FULLSCREEN_PHOTO("showFullScreenPhoto"),
}
