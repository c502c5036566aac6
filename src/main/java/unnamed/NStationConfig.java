package unnamed;

/** The NStation screen now shown: the offerwall or the carousel. Its requests read it for their mckey and count. */
public final class NStationConfig {
    public static AdType adType;
}
