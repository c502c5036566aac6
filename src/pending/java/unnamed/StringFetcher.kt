/*
 * Passes the string data unchanged to parseUri. Data that is not a String throws
 * ClassCastException at the cast.
 */
package unnamed

class StringFetcher : DataMapper<String, ParsedUri> {

    @Override
    public override fun fetch(data: Any, options: CoilOptions): ParsedUri? {
        return MiscUtils.parseUri(data as String)
    }
}
