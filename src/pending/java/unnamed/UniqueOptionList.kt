/*
 * Holds a list of options whose names must each appear once, checked when the instance is built;
 * equality and hash come from the list.
 */
package unnamed

class UniqueOptionList(vararg options: OptionSpec) {

    val options = options.toList().let {
        var hasOptional = false

        for (option in it) {
            val optionName = option.name()

            // Counts the options sharing this name; any count other than one calls
            // ArgumentChecks.fail with the clashing options, so two options named x give a count
            // of 2.
            it
                .count { it.name() == optionName }
                .takeIf { it != 1 }
                ?.also { _ ->
                    ArgumentChecks.fail("'${optionName}' must be unique. Actual [${it.filter { it.name() == optionName }}]")
                }

            if (hasOptional || option.isOptional()) {
                hasOptional = true
            }
        }

        it
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniqueOptionList) return false

        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        return options.hashCode()
    }

}
