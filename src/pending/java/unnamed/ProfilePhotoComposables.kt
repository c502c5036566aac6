package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ProfilePhotoComposables {

    // Composable lambda kept as a single shared instance
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(2074924958, false, SingletonLambdaBody())
}
