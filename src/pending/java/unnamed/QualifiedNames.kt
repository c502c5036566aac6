/*
 * Rewrites a dotted name relative to a base name.
 */
package unnamed

object QualifiedNames {

    fun AccountType.relativeTo(base: AccountType): AccountType {
        if (this != base && !base.isRoot) {
            // A name that does not start with the base followed by a dot comes back unchanged; so
            // does "a.bc" against base "a.b".
            if (!this.text.startsWith(base.text) || this.text[base.text.length] != '.') return this
        }
        // A root base leaves the name as is, and a name equal to the base gives ROOT. Otherwise
        // the base and its dot are cut off: "a.b.c" against "a.b" cuts at index 4 and gives "c".
        return if (!base.isRoot) {
            if (this == base) AccountType.ROOT
            else AccountType(this.text.substring(base.text.length + 1))
        } else this
    }
}
