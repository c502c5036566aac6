/*
 * Page kinds, each paired with a distinct integer code from 0 to 3.
 */
package unnamed

enum class PageType (val type : Int){
    SOLOGRAM_TYPE(0), SEARCH_TYPE(1), PHOTO_BOOK_TYPE(2), PROFILE_SEARCH_TYPE(3)
}
