package unnamed;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements BindingFactory {
    /**
     * Casts what RetrofitCreator returns to ApiService, so any other type throws
     * ClassCastException.
     */
    public static ApiService create(Retrofit retrofit) {
        return (ApiService) RetrofitCreator.create(retrofit, ApiService.class);
    }
}
