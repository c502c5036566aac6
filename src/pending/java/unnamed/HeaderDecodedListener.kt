/*
 * Configures an ImageDecoder once the image header is known. It picks a target size from the
 * request options, then sets allocator, memory policy, color space and premultiplication before
 * pixels are decoded, and records in `flag` whether the image is being scaled down.
 */
package unnamed

import android.graphics.ImageDecoder

class HeaderDecodedListener(
    @JvmField val request: BallItem,
    @JvmField val flag: Flag,
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        val size = info.size
        val originalWidth = size.width
        val originalHeight = size.height

        val options = request.options
        // packed size: width in the high 32 bits, height in the low 32 bits
        val dstSize = computeDstSize(
            originalWidth,
            originalHeight,
            options.size,
            options.scale,
            options.getExtra(maxBitmapSize)
        )
        val dstWidth = (dstSize shr 32).toInt()
        val dstHeight = (dstSize and 0xffff_ffffL).toInt()

        // Skipped when the header reports no size or the target already matches, and in those
        // cases `flag` keeps its prior value.
        if (originalWidth > 0 && originalHeight > 0 && (originalWidth != dstWidth || originalHeight != dstHeight)) {
            val scaleFactor =
                computeScaleFactor(originalWidth, originalHeight, dstWidth, dstHeight, request.options.scale)
            val mayOverScale = scaleFactor < 1.0
            flag.value = mayOverScale
            // Shrinking always resizes, e.g. 4000x3000 at factor 0.25 becomes 1000x750; a factor
            // of 1 or more resizes only with EXACT precision.
            if (mayOverScale || request.options.precision == Precision.EXACT) {
                decoder.setTargetSize(
                    (originalWidth * scaleFactor).round(),
                    (scaleFactor * originalHeight).round(),
                )
            }
        }
        decoder.setOnPartialImageListener(PartialImageListener())

        decoder.setAllocator(
            if (request.options.bitmapConfig.isHardware) ImageDecoder.ALLOCATOR_HARDWARE else ImageDecoder.ALLOCATOR_SOFTWARE
        )

        decoder.setMemorySizePolicy(
            if (!request.options.getExtra(lowMemory)) ImageDecoder.MEMORY_POLICY_DEFAULT else ImageDecoder.MEMORY_POLICY_LOW_RAM
        )

        if (request.options.getExtra(colorSpace) != null) {
            decoder.setTargetColorSpace(request.options.getExtra(colorSpace))
        }

        // When premultiplied alpha is off in the options, unpremultiplied pixels are required.
        decoder.setUnpremultipliedRequired(!request.options.getExtra(premultipliedAlpha))
    }
}
