package unnamed;

public final class ParsedDoubleConfig {

    public static final double value = Double.parseDouble(AppConfig2.getAppVersion());

}
