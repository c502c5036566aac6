/*
 * Fills a lazy list with a fixed leading item, one row per post and a fixed trailing item.
 * TogetherPostItem builds each row from the post list and the header, item and footer functions,
 * and TogetherPostContentType supplies each row's content type.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.together.TogetherPost;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TogetherPostListContent implements Function1 {
    public final TogetherState repository;
    public final Function1 header;
    public final Function1 item;
    public final Function1 footer;

    //ctor
    public TogetherPostListContent(TogetherState _repository, Function1 _header, Function1 _item, Function1 _footer) {
        super();
        this.repository = _repository;
        this.header = _header;
        this.item = _item;
        this.footer = _footer;
    }

    @Override
    public final Object invoke(Object p1) {
        androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope) p1;
        scope.item(null, null, ComposeSingletons.leadingItem);
        // The list is read once, so the row count and both row helpers work on the same list
        // object.
        List<TogetherPost> postList = this.repository.data.getPosts();

        scope.items(
                postList.size(),
                null,
                new TogetherPostContentType(postList),
                new ComposableLambdaImpl(
                        802480018,
                        new TogetherPostItem(postList, this.header, this.item, this.footer),
                        true
                )
        );
        scope.item(null, null, ComposeSingletons.trailingItem);
        return Unit.INSTANCE;
    }
}
