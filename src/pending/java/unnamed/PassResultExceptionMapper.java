package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;

public final class PassResultExceptionMapper implements wz4 {
    @Override
    public final Object invoke(Object t) {
        Throwable th = (Throwable) t;
        // A null throwable fails here, before reaching ResponseUtils.errorToSingleValue.
        th.getClass();
        return ResponseUtils.errorToSingleValue(th, Choice.PassResult.class);
    }
}
