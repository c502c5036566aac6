/*
 * Immutable UI state whose defaults give an empty notice and message list, disabled input and
 * notifications on.
 */
package unnamed

data class CSCenterUiState(
    val noticeTitle: String? = "",
    val noticeBody: String? = "",
    val messages: List<Message2> = emptyList(),
    val inputText: String = "",
    val isInputEnabled: Boolean = false,
    val isNotificationOn: Boolean = true
)
