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
        x17 scope = (x17) p1;
        // The leading item is added before the posts and the trailing item after them, so the
        // order of these calls fixes the list order.
        x17.a(scope, ComposeSingletons.leadingItem, 3);
        List<TogetherPost> postList = this.repository.data.getPosts();

        // Registers one entry per post. With an empty list, only the leading and trailing items
        // remain.
        scope.c(
                postList.size(),
                null,
                new TogetherPostContentType(postList),
                new ComposableLambdaImpl(
                        802480018,
                        new TogetherPostItem(postList, this.header, this.item, this.footer),
                        true
                )
        );
        x17.a(scope, ComposeSingletons.trailingItem, 3);
        return Unit.INSTANCE;
    }
}
