/*
 * Holds the immutable state of the together-creation form: two flags, a selected category,
 * location, an optional photo Uri, a message and a loading flag. selectedCategory defaults to the
 * first entry of questions.
 */
package unnamed

import android.net.Uri

data class TogetherCreateUiState(
    @JvmField val isPhotoRequired: Boolean = false,
    @JvmField val isAvailableUpload: Boolean = false,
    @JvmField val selectedCategory: String = questions.first(),
    @JvmField val location: String = "",
    @JvmField val selectedPhotoUri: Uri? = null,
    @JvmField val message: String = "",
    @JvmField val isLoading: Boolean = false
) {
    companion object {
        /**
         * Holds 23 fixed entries. The list must stay non-empty, because the default for
         * selectedCategory calls first(), which throws NoSuchElementException on an empty list.
         */
        @JvmField
        val questions: List<String> = listOf(
            "만날래?", "전화할래?", "얘기할래?", "밥 먹을래?", 
            "디저트 먹을래?", "시간 때울래?", "고민 상담할래?", 
            "취미 공유할래?", "진지하게 만날래?", "술 한잔 할래?", 
            "카페 갈래?", "영화 볼래?", "놀이공원 갈래?", 
            "노래방 갈래?", "공연 볼래?", "운동할래?", 
            "산책할래?", "여행 갈래?", "캠핑 갈래?", 
            "드라이브할래?", "동네 친구 할래?", "피크닉 할래?", "한강 갈래?")
    }
}
