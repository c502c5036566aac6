/*
 * Unions the name sets of all scopes; if any scope returns no name set, the result is null.
 */
package unnamed

object CategoryUnion {
	fun unionOf(iterable: Iterable<MemberScope>): HashSet<AccountName>? {
		val set = HashSet<AccountName>()
		val iterator = iterable.iterator()

		while (iterator.hasNext()) {
			val iterable1 = iterator.next().nameSet() ?: return null

			set.addAll(iterable1)
		}
		return set
	}
}
