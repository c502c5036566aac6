package app.core.api.service;

/** The account calls of the app's server ("user/..."). */
public final class UserService extends ApiMetadata {
    private static final UserService INSTANCE = new UserService();

    private UserService() {
        super("user");
    }

    public static UserService getInstance() {
        return INSTANCE;
    }
}
