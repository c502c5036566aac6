/*
 * Holds the global and migration warning levels, with equality and hashing over both levels and
 * the user-defined map.
 */
package unnamed

class Jsr305Settings(
    val globalLevel: WarningLevel,
    val migrationLevel: WarningLevel?
) {
    /**
     * Always empty, so two instances are equal exactly when their two levels match.
     */
    val userDefinedLevels: Map<AnnotationName, WarningLevel> = emptyMap()

    /**
     * True only when both levels are IGNORE; a null migration level keeps it false.
     */
    val ignoreAll: Boolean = globalLevel == WarningLevel.IGNORE &&
            migrationLevel == WarningLevel.IGNORE

    private val description by lazy(SettingsDescriptionInitializer(this))

    /**
     * The lazy description plays no part in equality, hashing or toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jsr305Settings) return false
        if (globalLevel != other.globalLevel) return false
        if (migrationLevel != other.migrationLevel) return false
        if (userDefinedLevels != other.userDefinedLevels) return false
        return true
    }

    override fun hashCode(): Int {
        var result = globalLevel.hashCode()
        result = 31 * result + (migrationLevel?.hashCode() ?: 0)
        result = 31 * result + userDefinedLevels.hashCode()
        return result
    }

    override fun toString(): String {
        return "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, " +
                "userDefinedLevelForSpecificAnnotation=$userDefinedLevels)"
    }
}
