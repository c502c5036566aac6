package unnamed;

import retrofit2.Retrofit;

/**
 * Retrofit 服务提供器 - 创建 ChatApi 实例
 */
public final class RetrofitServiceProvider {

    /**
     * Casts RetrofitCreator's result to ChatApi. Any other returned type throws
     * ClassCastException.
     */
    public static ChatApi createApi(Retrofit retrofit) {
        return (ChatApi) RetrofitCreator.create(retrofit, ChatApi.class);
    }
}
