package unnamed;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0<String> {
    @Override
    public final String invoke() {
        // The API server chosen with the server setting (ApiConfig.load).
        return ApiConfig.baseUrl;
    }
}
