/*
 * Function1 that takes a TogetherPost, makes a null argument fail through getClass(), and
 * otherwise does nothing and returns Unit.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.together.TogetherPost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TogetherPostStorageAction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        TogetherPost post = (TogetherPost) value;
        post.getClass();
        return Unit.INSTANCE;
    }
}
