/*
 * Creates a Bitmap of the given size, with an alpha channel and the config from
 * BitmapShaderSource.toBitmapConfig. First it turns the ColorSpace2 into a framework ColorSpace in
 * four steps, each tried only when the step before gave null: a named-space match, the API 34
 * helper, a ColorSpace.Rgb built by hand for an RgbColorSpace, and finally sRGB.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build

import java.util.Arrays

object BitmapCreator {
    @JvmStatic
    fun createBitmap(
        width: Int,
        height: Int,
        configType: Int,
        colorSpace: ColorSpace2
    ): Bitmap {
        val androidBitmapFormat = BitmapShaderSource.toBitmapConfig(configType)
        // Each listed constant maps onto one framework named space; any other value falls through
        // as null.
        val androidColorSpace = when (colorSpace) {
            ColorSpaceConstants.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
            ColorSpaceConstants.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
            ColorSpaceConstants.Acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
            ColorSpaceConstants.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            ColorSpaceConstants.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
            ColorSpaceConstants.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
            ColorSpaceConstants.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            ColorSpaceConstants.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            ColorSpaceConstants.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            ColorSpaceConstants.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            ColorSpaceConstants.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            ColorSpaceConstants.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            ColorSpaceConstants.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            ColorSpaceConstants.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            ColorSpaceConstants.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            ColorSpaceConstants.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
            else -> null
        } ?: (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ColorSpaceHelper34.toFrameworkColorSpace(colorSpace)
        } else {
            null
        }) ?: if (colorSpace is RgbColorSpace) {
            val name = colorSpace.name
            val whitePoint = colorSpace.whitePoint.toXyz()
            // The transfer function is copied as its seven numeric parameters when they exist.
            val transferParams = colorSpace.transferParameters?.run {
                ColorSpace.Rgb.TransferParameters(
                    coefficientA, coefficientB, coefficientC, coefficientD, coefficientE, coefficientF, gamma
                )
            }
            val transform = colorSpace.transform
            if (transferParams != null)
                ColorSpace.Rgb(
                    name, colorSpace.primaries, whitePoint, transferParams
                ).let { colorSpace ->
                    if (!transform[0].isNaN() && !Arrays.equals(colorSpace.getTransform(), transform))
                        ColorSpace.Rgb(name, transform, transferParams)
                    else colorSpace
                }
            else
                ColorSpace.Rgb(
                    name,
                    colorSpace.primaries,
                    whitePoint,
                    OetfOperator(colorSpace.oetf),
                    EotfOperator(colorSpace.eotf),
                    colorSpace.min,
                    colorSpace.max
                )
        } else ColorSpace.get(ColorSpace.Named.SRGB)
        // The framework factory receives null display metrics, true for hasAlpha and the resolved
        // space.
        return Bitmap.createBitmap(null, width, height, androidBitmapFormat, true, androidColorSpace)
    }
}
