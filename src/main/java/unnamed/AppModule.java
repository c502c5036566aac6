package unnamed;

/** Module of application bindings; it holds no state. */
public final class AppModule {
}
