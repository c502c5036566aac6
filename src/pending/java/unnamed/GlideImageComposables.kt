/*
 * Composable that shows a Glide-loaded image, or, in inspection mode, a static placeholder if one
 * is given. Otherwise it invokes requestOptions and loadingContent with the current composer,
 * applies the second result to the first and loads the model from resolve. It then passes this
 * request, the image options and a content lambda to GlideImageLoader.LoadImage.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideRequestType
import java.util.Objects

object GlideImageComposables {
    @Composable
    fun GlideImageContent(
        resolve: () -> Any?,
        modifier: Modifier,
        requestType: GlideRequestType = GlideRequestType.DRAWABLE,
        requestOptions: Function2<Any?, Any?> = RequestBuilderLambda(0),
        loadingContent: Function2<Any?, Any?> = RequestOptionsLambda(),
        failureContent: ArrayListHolder = rememberComponents { },
        glideImageOptions: ImageOptions = ImageOptions(),
        onImageStateChanged: Function1<LazyLoadingState, Unit> = { },
        previewPlaceholder: Placeholder? = null
    ) {
        // Without a previewPlaceholder, inspection mode takes the normal loading path.
        if (LocalinspectionModeCompositionLocal.current && previewPlaceholder != null) {
            PlaceholderImages.Image(
                resource = previewPlaceholder,
                contentDescription = glideImageOptions.contentDescription,
                modifier = modifier,
                alignment = glideImageOptions.alignment,
                contentScale = glideImageOptions.contentScale,
                alpha = glideImageOptions.alpha,
                colorFilter = glideImageOptions.colorFilter
            )
        } else {
            // resolve runs twice here, once for the first holder and once for loadModel. The
            // invoke results are cast and throw ClassCastException on any other type.
            GlideImageLoader.LoadImage(
                StableHolder(resolve()),
                modifier,
                glideImageOptions,
                requestType,
                StableHolder(
                    Objects.requireNonNull(
                        (requestOptions.invoke(currentComposer, 0) as GlideRequestBuilder)
                            .applyOptions(loadingContent.invoke(currentComposer, 0) as RequestOptionsBase)
                            .loadModel(resolve())
                    )
                ),
                StableHolder(null),
                ImageContentLambda(failureContent, glideImageOptions, resolve, requestType, onImageStateChanged, requestOptions)
            )
        }
    }
}
