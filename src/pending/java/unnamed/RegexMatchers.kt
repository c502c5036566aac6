/*
 * Wraps java.util.regex matches in MatchResultImpl. findMatchFrom resets the matcher and searches
 * from start, while matchEntire requires the whole region to match. Both return null when nothing
 * matches.
 */
package unnamed

import java.util.regex.Matcher

object RegexMatchers {
    fun findMatchFrom(
            matches: Matcher,
            start: Int,
            input: CharSequence,
    ): MatchResultImpl? {
        if (!matches.find(start)) return null
        var matchResolved = MatchResultImpl(matches, input)
        return matchResolved
    }

    fun matchEntire(
            matches: Matcher,
            input: CharSequence,
    ): MatchResultImpl? {
        if (!matches.matches()) return null
        var matchResolved = MatchResultImpl(matches, input)
        return matchResolved
    }
}
