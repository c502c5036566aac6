/*
 * Keeps the node's details and a set of ids of its childrenOf(4, ...) entries whose ids the option
 * table contains.
 */
package unnamed

class FilteredMatches(matches: MatchNode, optionPredicate: IntObjectTable<MatchOption>) {
  val data: MatchData = matches.details
  val matchList: IntHashSet = MatchNode.childrenOf(4, matches).let { all ->
    IntHashSet(all.size).also {
      for (index in all.indices) {
        val match = all[index]
        if (optionPredicate.contains(match.id)) {
          it.add(match.id)
        }
      }
    }
  }
}
