package unnamed;

import com.norlanor.dorvalia.data.entity.together.TogetherPost;
import com.norlanor.presenter.together.storage.TogetherStorageActivity;

public final class TogetherPostStorageAction implements wz4 {
    @Override // unnamed.wz4
    public final Object invoke(Object value) {
        TogetherPost post = (TogetherPost) value;
        int i = TogetherStorageActivity.stableFlags;
        post.getClass();
        return zme.a;
    }
}
