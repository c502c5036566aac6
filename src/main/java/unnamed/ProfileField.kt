/*
 * Lists the editable profile fields; each entry carries the string route that identifies it.
 */
package unnamed

@Suppress("SpellCheckingInspection", "EnumEntryName")
enum class ProfileField(val route: String) {
    Nickname("nickname"),
    Location("location"),
    Job("job"),
    Company("company"),
    School("school"),
    Height("height"),
    BodyType("bodyType"),
    Style("style"),
    Religion("religion"),
    MBTI("mbti"),
    Smoking("smoking"),
    Alcohol("alcohol")
;
}
