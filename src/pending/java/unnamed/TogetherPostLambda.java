/*
 * A Function2 that re-invokes TogetherPostItem with the captured modifier, post and three
 * callbacks, using the composer it is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.norlanor.dorvalia.data.entity.together.TogetherPost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TogetherPostLambda implements Function2 {
    public final Modifier modifier;
    public final TogetherPost post;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;

    public TogetherPostLambda(Modifier modifier, TogetherPost post, Function1 onFirst, Function1 onSecond, Function1 onThird, int changed) {
        this.modifier = modifier;
        this.post = post;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The changed value passed in is ignored. The flags start from 0 with the low bit set
        // before updateChangedFlags.
        TogetherPostKt.TogetherPostItem(this.modifier, this.post, this.onFirst, this.onSecond, this.onThird, composer, RecomposeScopeImplKt.updateChangedFlags(0 | 1));
        return Unit.INSTANCE;
    }
}
