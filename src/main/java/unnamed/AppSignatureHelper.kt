/*
 * Reads the app's signing certificates from the package manager and turns each into a short hash
 * string. The strings are collected in a fresh list on every read of appSignatures.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * The app's signature hashes as the SMS Retriever API expects them: per signing certificate,
 * SHA-256 of "package certificate", the first 9 bytes in Base64, 11 characters.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    val appSignatures: ArrayList<String>
        get() {
            val codes = ArrayList<String>()
            try {
                @Suppress("DEPRECATION")
                val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                signatures?.forEach { signature -> hash(packageName, signature.toCharsString())?.let(codes::add) }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // The list is empty when the package lookup fails or yields no signatures; a
            // certificate whose hash fails is skipped.
            return codes
        }

    private fun hash(packageName: String, signature: String): String? = try {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
        // Nine bytes encode to exactly twelve Base64 characters with no padding, so the substring
        // keeps the first 11 of those 12.
        val bytes = digest.digest().copyOfRange(0, 9)
        Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    } catch (e: Exception) {
        null
    }
}
