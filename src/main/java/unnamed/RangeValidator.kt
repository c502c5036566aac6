/*
 * Accepts a string only when it parses as an integer from 100 through 240 inclusive, returning
 * null when valid and Invalid otherwise. For example, "240" passes, while "241", " 150" and "abc"
 * fail.
 */
package unnamed

class RangeValidator(name: String, enabled: Boolean) : FieldValidator<String, ValidityState>(name, enabled) {
    override fun validate(value: String): ValidityState? {
        val intRange = 100..240
        val number = value.toIntOrNull()
        if (number != null && 100 <= number && number <= intRange.last) {
            return null
        }
        return ValidityState.Invalid
    }
}
