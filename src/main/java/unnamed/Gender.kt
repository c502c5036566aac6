/*
 * Two values, MALE and FEMALE, for a person's gender.
 */
package unnamed

enum class Gender {
    MALE, FEMALE
}
