package unnamed;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory4 implements ServiceFactory {
    public static ApiService createService(Retrofit retrofit) {
        // Builds a Retrofit-backed implementation of ApiService from the given instance.
        return (ApiService) RetrofitCreator.create(retrofit, ApiService.class);
    }
}
