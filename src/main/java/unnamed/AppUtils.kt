/*
 * Gunzips a byte array fully in memory and provides two setters that hand a LoginHomeRepository
 * and a UserApi to a SignUpEmailActivity.
 */
@file:JvmName("AppUtils")

package unnamed

import com.norlanor.presenter.signup.email.SignUpEmailActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream

/**
 * Reads 512 bytes at a time until read returns -1; a read of 0 bytes is neither written nor ends
 * the loop. Both streams are closed in finally even when reading throws, and is stays null if the
 * GZIPInputStream constructor throws while reading the header.
 */
@Throws(IOException::class)
fun decompress(data: ByteArray): ByteArray {
    var `is`: GZIPInputStream? = null
    val bais = ByteArrayInputStream(data)
    val baos = ByteArrayOutputStream()
    try {
        `is` = GZIPInputStream(bais)
        var count: Int
        val buffer = ByteArray(512)
        while (true) {
            count = `is`!!.read(buffer)
            if (count > 0) {
                baos.write(buffer, 0, count)
            }
            if (count < 0) break
        }
        return baos.toByteArray()
    } finally {
        `is`?.close()
        baos.close()
    }
}

fun injectLoginHomeRepository(activity: SignUpEmailActivity, loginHomeRepository: LoginHomeRepository) {
    activity.loginHomeRepository = loginHomeRepository
}

fun injectChatRepository(activity: SignUpEmailActivity, userApi: UserApi) {
    activity.userApi = userApi
}
