package unnamed;

import retrofit2.Retrofit;

public final class VoiceRoomApiFactory {
    public static VoiceRoomApi createService(Retrofit retrofit) {
        // Builds a Retrofit-backed implementation of VoiceRoomApi from the given instance.
        return (VoiceRoomApi) RetrofitCreator.create(retrofit, VoiceRoomApi.class);
    }
}
