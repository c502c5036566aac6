/*
 * Holds the actual and expected versions, the compiler and language versions, and the file path
 * and class id.
 */
package unnamed

data class IncompatibleVersionErrorData<T : Any>(
    val actualVersion: SemanticVersion,
    val compilerVersion: T?,
    val languageVersion: T?,
    val expectedVersion: SemanticVersion,
    val filePath: String,
    val classId: ClassLiteralValue
)
