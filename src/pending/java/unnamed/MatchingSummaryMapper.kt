/*
 * Converts a profile Matching into a MatchingSummary, or into null when neither popularity nor
 * ideal rate has a value.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.profile.Matching

class MatchingSummaryMapper {

    companion object {
        @JvmStatic
        fun toMatchingSummary(matching: Matching): MatchingSummary? {
            // A negative value means no data. The summary is built when at least one score is zero
            // or above. For example, popularity -1 with idealRate 3 still builds a summary, which
            // keeps the -1. Both negative gives null.
            return if (matching.popularity >= 0 || matching.idealRate >= 0) {
                MatchingSummary(
                    popularity = Popularity(
                        matching.popularity, matching.popularityCandyCount
                    ),
                    idealRate = IdealRate(
                        matching.idealRate, matching.idealRateCandyCount
                    ),
                    rival = if (!matching.rival.notExist()) {
                        // A rival is added only when matching.rival reports that it exists.
                        // Otherwise the rival field is null.
                        Rival(
                            me = matching.rival.myPhotoUrl,
                            opponent = matching.rival.otherPhotoUrl,
                            candyCount = matching.rival.candyCount,
                            isConfirmed = matching.rival.isConfirmed,
                            isWin = matching.rival.isWinnerMe
                        )
                    } else {
                        null
                    }
                )
            } else {
                null
            }
        }
    }
}
