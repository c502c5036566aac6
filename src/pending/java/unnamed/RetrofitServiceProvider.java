package unnamed;

import retrofit2.Retrofit;
import dagger.internal.Provider;

/**
 * Retrofit 服务提供器 - 创建 ChatApi 实例
 */
public final class RetrofitServiceProvider implements Provider {

    /**
     * Casts RetrofitCreator's result to ChatApi. Any other returned type throws
     * ClassCastException.
     */
    public static ChatApi createApi(Retrofit retrofit) {
        return (ChatApi) RetrofitCreator.create(retrofit, ChatApi.class);
    }
}
