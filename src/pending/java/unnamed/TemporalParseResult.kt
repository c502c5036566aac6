/*
 * Outcome of parsing an instant, either an error or epoch seconds with a nanosecond adjustment.
 * Each case turns itself into an InstantValue through toInstant.
 */
package unnamed

interface TemporalParseResult {
    class ParseError(val message: String, val source: String) : TemporalParseResult {
        override fun toInstant(): InstantValue {
            // Always throws, quoting the source after ParseTextUtils.truncate with a limit of 64.
            throw InstantParseException("$message when parsing an Instant from \"${ParseTextUtils.truncate(64, source)}\"")
        }
    }

    class ParsedEpochSecond(val epochSecond: Long, val nanoAdjustment: Int) : TemporalParseResult {
        override fun toInstant(): InstantValue {
            // Rejects seconds outside InstantValue's MIN to MAX range. nanoAdjustment is not
            // checked here and is passed to create first.
            if (epochSecond < InstantValue.MIN.epochSeconds || epochSecond > InstantValue.MAX.epochSeconds) {
                throw InstantParseException("The parsed date is outside the range representable by Instant (Unix epoch second $epochSecond)")
            }
            return InstantValue.create(nanoAdjustment, epochSecond)
        }
    }

    fun toInstant(): InstantValue
}
