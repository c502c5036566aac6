package unnamed

/** A term of the sign-up terms list as shown: required ones must be checked to go on; a tap calls [onClick]. */
data class TermsItem(
    val title: String,
    val url: String,
    val required: Boolean,
    val key: String,
    val checked: Boolean,
    val onClick: (TermsItem) -> Unit,
)
