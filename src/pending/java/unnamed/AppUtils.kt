@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.graphics.Color
import androidx.compose.runtime.Composer
import com.norlanor.presenter.signup.email.SignUpEmailActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import java.util.zip.GZIPInputStream

@JvmField
val defaultRequestOptions: KeyedComposableLambda =
    KeyedComposableLambda(
        862616017,
        DefaultRequestOptionsContent(),
        false,
    )

@JvmField
val EMPTY_ARRAY: Array<Element> = arrayOf()

/**
 * Reads the whole gzip stream in 512-byte chunks. Corrupt or non-gzip data throws IOException, and
 * both streams are still closed.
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
            // A read of 0 bytes writes nothing and loops again. Only a negative count, the end of
            // the stream, stops the loop.
            if (count < 0) break
        }
        return baos.toByteArray()
    } finally {
        // `is` stays null when the GZIPInputStream constructor throws on a bad header, so the
        // close must be null-safe.
        `is`?.close()
        baos.close()
    }
}

fun injectLoginHomeRepository(activity: SignUpEmailActivity, loginHomeRepository: LoginHomeRepository) {
    activity.loginHomeRepository = loginHomeRepository
}

fun injectUserApi(activity: SignUpEmailActivity, userApi: UserApi) {
    activity.userApi = userApi
}

fun rememberStateHolder(composer: Composer): SaveableStateHolderImpl {
    composer.startReplaceGroup(1967007413)
    val inputs = arrayOf<Any?>()
    var init = composer.rememberedValue()
    if (init === Composer.Empty) {
        init = ViewStateHolder()
        composer.updateRememberedValue(init)
    }
    // Restores the holder through its saver, then links it to the current registry.
    val stateHolder = StateFactoryImpl.rememberSaveable(
        inputs,
        SaveableStateHolderImpl.SAVER,
        init as Function0,
        composer,
        384
    ) as SaveableStateHolderImpl
    // The registry is reassigned on every call, not only when the holder is first created.
    stateHolder.registry = composer.consume(LocalSaveableRegistry.local) as SaveableRegistryEntry
    composer.endReplaceGroup()
    return stateHolder
}

/**
 * Locale.US keeps the decimal point a dot. Alpha is scaled to 0..1 with three decimals, so
 * 0x80FF0000 gives "rgba(255,0,0,0.502)".
 */
fun Int.toRgbaString(): String {
    val format = ColorFormat.defaultFormat
    val str = String.format(
        Locale.US, "rgba(%d,%d,%d,%.3f)",
        Color.red(this),
        Color.green(this),
        Color.blue(this),
        Color.alpha(this) / 255.0
    )
    return str
}
