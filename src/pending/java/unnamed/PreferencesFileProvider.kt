/*
 * Returns the provided file's absolute form when its extension is exactly preferences_pb;
 * otherwise it reports the mismatch through Failures.fail and returns null.
 */
package unnamed

import java.io.File

internal class PreferencesFileProvider(
	private val fileProvider: Function0<File>
) : Function0<File?> {

	override fun invoke(): File? {
		val file = fileProvider()

		return if (file.name.substringAfterLast('.', "") == "preferences_pb") {
            file.absoluteFile
        } else {
        	Failures.fail("File extension for file: ", file,
                " does not match required extension for Preferences file: preferences_pb")
            null
        }
    }
}
