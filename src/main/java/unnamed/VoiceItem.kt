/*
 * Pairs an index with a URL and prints both in a short form.
 */
package unnamed

data class VoiceItem(val index: Int, val url: String) {
    override fun toString(): String = "Voice(idx=$index, url=$url)"
}
