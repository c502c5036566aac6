/*
 * Orders lists of ranked track candidates. It compares each list's best candidate, then the list
 * sizes, then each list's best candidate under a second ranking.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListRankComparator implements Comparator {
    public ListRankComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Every Collections.max call runs before ComparisonChain checks for a tie, and max throws
        // on an empty list, so each list needs at least one candidate.
        return ComparisonChain.start().compare((TrackRanking.Candidate) Collections.max((List) obj, new HigherRankingComparator()), (TrackRanking.Candidate) Collections.max((List) obj2, new HigherRankingComparator()), new HigherRankingComparator()).compare(((List) obj).size(), ((List) obj2).size()).compare((TrackRanking.Candidate) Collections.max((List) obj, new RankComparator()), (TrackRanking.Candidate) Collections.max((List) obj2, new RankComparator()), new RankComparator()).result();
    }
}
