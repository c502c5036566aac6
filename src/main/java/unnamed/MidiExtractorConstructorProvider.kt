package unnamed

/** The shrunk string-concatenation helper InducePushSkip.toString calls: the parts joined, null as "null". */
object MidiExtractorConstructorProvider {
    @JvmStatic
    fun concatStrings(vararg parts: String?): String = parts.joinToString("")
}
