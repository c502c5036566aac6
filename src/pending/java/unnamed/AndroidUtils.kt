/*
 * Groups unrelated static helpers; none keeps state or calls another. Each converts an app value
 * into an Android framework object or queries the framework. The three resource helpers read
 * Resources from the current composition through AndroidLocals.localResources, so they work only
 * while composing.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

public object AndroidUtils {
  @JvmStatic
  public fun toExtractedText(value: Payload): ExtractedText = ExtractedText().apply {
    // The whole text is reported as the extracted content, starting at offset 0, with the
    // selection copied from the packed range.
    text = value.content.text
    startOffset = 0
    partialEndOffset = value.content.text.length
    partialStartOffset = -1
    selectionStart = TextRange.getStart(value.selection)
    selectionEnd = TextRange.getEnd(value.selection)
    // Any newline clears the single-line flag: "a\nb" gives 0, while "ab" gives FLAG_SINGLE_LINE.
    flags = if (value.content.text.contains('\n')) {
      0
    } else {
      ExtractedText.FLAG_SINGLE_LINE
    }
  }

  @JvmStatic
  public fun toPainter(source: ImageSource, context: Context, quality: Int): Placeholder {
    return when (source) {
      is BitmapImageSource -> {
        val bitmap: Bitmap = source.bitmap
        val imageBitmap = ShaderSourceBitmap(bitmap)
        // Width in the upper 32 bits, height in the lower 32 bits.
        val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
        val painter = ScaledBitmapPainter(imageBitmap, size)
        painter.quality = quality
        painter
      }

      is ResourceImageSource -> {
        // mutate gives the loaded drawable its own state, so changes to it do not reach other
        // users of the same resource.
        DrawablePainter(ImageSources.loadDrawable(source, context.resources).mutate())
      }

      else -> {
        // Any other source gets a painter that takes its size from the view.
        ViewSizedPainter(source)
      }
    }
  }

  /**
   * Returns 0 when the permission and its app op are granted, -1 when the permission is denied
   * or no package is known for the uid, and -2 when the app op is not allowed.
   */
  @JvmStatic
  public fun checkOpPermission(context: Context, permission: String): Int {
    val pid = android.os.Process.myPid()
    val uid = android.os.Process.myUid()
    var packageName: String? = context.packageName
    // Only a permission that is not denied goes on to the app-op check; a denied one falls through
    // to -1.
    if (context.checkPermission(permission, pid, uid) != PackageManager.PERMISSION_DENIED) {
      val op = AppOpsManager.permissionToOp(permission)
      // A permission with no app op returns 0 right after the runtime check.
      if (op != null) {
        if (packageName == null) {
          val packages = context.packageManager.getPackagesForUid(uid)
          if (packages == null || packages.size <= 0) {
            return -1
          }
          packageName = packages[0]
        }
        val currentUid = android.os.Process.myUid()
        val currentPackage = context.packageName
        var mode: Int
        // uid and currentUid both come from myUid(), so the package name decides the branch; after
        // the fallback lookup, a null context name never equals packages[0], so the proxy branch
        // runs.
        if (currentUid == uid && currentPackage == packageName) {
          // On API 29+, the op must be allowed both for the Binder calling uid and for this uid
          // with the helper's package name; a missing AppOpsManager yields MODE_IGNORED and so -2.
          if (Build.VERSION.SDK_INT >= 29) {
            val appOpsManager = context.getSystemService(AppOpsManager::class.java)
            val callingUid = Binder.getCallingUid()
            mode = if (appOpsManager == null) {
              AppOpsManager.MODE_IGNORED
            } else {
              appOpsManager.checkOpNoThrow(op, callingUid, packageName)
            }
            if (mode == AppOpsManager.MODE_ALLOWED) {
              val pkg = PackageNameHelper.packageNameOf(context)
              mode = appOpsManager?.checkOpNoThrow(op, uid, pkg) ?: AppOpsManager.MODE_IGNORED
            }
          } else {
            mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
          }
        } else {
          mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
        }
        // Ignored, errored and default modes all return -2.
        if (mode != AppOpsManager.MODE_ALLOWED) {
          return -2
        }
      }
      return 0
    }
    return -1
  }

  @JvmStatic
  @OptIn(InternalComposeApi::class)
  public fun stringArrayResource(composer: Composer, id: Int): Array<String> {
    val resources = composer.consume(AndroidLocals.localResources) as Resources
    return resources.getStringArray(id)
  }

  @JvmStatic
  @OptIn(InternalComposeApi::class)
  public fun stringResourceFormatted(id: Int, args: Array<Any?>, composer: Composer): String {
    val resources = composer.consume(AndroidLocals.localResources) as Resources
    // args are spread as format arguments for the string resource.
    return resources.getString(id, *args)
  }

  @JvmStatic
  @OptIn(InternalComposeApi::class)
  public fun stringResource(composer: Composer, id: Int): String {
    val resources = composer.consume(AndroidLocals.localResources) as Resources
    return resources.getString(id)
  }
}
