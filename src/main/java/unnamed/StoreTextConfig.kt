/*
 * Holds the store texts: the candy and unlimited sections default to an empty title and
 * description, while all four footer strings are required.
 */
package unnamed

data class StoreTextConfig(
    val candy: SectionText,
    val unlimited: SectionText,
    val footer: FooterText,
) {
    data class SectionText(
        val title: String = "",
        val description: String = "",
    )

    data class FooterText(
        val title: String,
        val titleCs: String,
        val description: String,
        val unlimitedDescription: String,
    )
}
