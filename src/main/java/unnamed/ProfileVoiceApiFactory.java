package unnamed;

import retrofit2.Retrofit;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Creates the profile voice API from a Retrofit instance.
 */
public final class ProfileVoiceApiFactory {

    /**
     * Each call creates a new ProfileVoiceApi from the given Retrofit; nothing is cached.
     */
    public static ProfileVoiceApi createService(Retrofit retrofit) {
        return (ProfileVoiceApi) RetrofitCreator.create(retrofit, ProfileVoiceApi.class);
    }
}
