package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/**
 * Wraps an in-memory Bitmap as a drawable fetch result, marked as coming from memory and as not
 * sampled. The nested factory builds one fetcher for each bitmap and passes the options along, so
 * the drawable is created with the context's resources.
 */
class BitmapImageFetcher(
    val bitmap: Bitmap,
    val options: CoilOptions
) : ImageFetcher {
    override suspend fun fetch(): FetchResult {
        return DrawableResult(
            drawable = DrawableResultFactory.create(
                BitmapDrawable(
                    options.context.resources,
                    bitmap
                )
            ),
            isSampled = false,
            dataSource = DataSource.MEMORY
        )
    }

    class BitmapImageFactory : ImageFetcher.Factory<Bitmap> {
        override fun create(
            data: Bitmap,
            options: CoilOptions,
            imageLoader: Owner
        ): ImageFetcher {
            return BitmapImageFetcher(
                bitmap = data,
                options = options
            )
        }
    }
}
