package unnamed

import androidx.compose.runtime.Composable

/*
두 콜백을 받아 컨테이너 안에 컴포저블 콘텐츠 람다로 배치하는 Compose 컴포넌트입니다.
 */
internal object ComposableWrapper5 {
    val unitSize = DensityImpl(1f, 1f)

     @Composable
     fun ContentLayout(
        contentSlot: () -> Unit,
        content: () -> Unit,
     ) {
         // ContentLambda captures both callbacks. The number is passed unchanged as the key for
         // ComposableLambdaFactory.remember.
         ContentContainer(
            contentSlot,
            content = ComposableLambdaFactory.remember(
                 619797837,
                 ContentLambda(contentSlot, content)
             ),
         )
    }

}
