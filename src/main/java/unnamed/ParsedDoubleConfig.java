/*
 * Holds one double parsed from UserAgentConfig.getAppVersion().
 */
package unnamed;

public final class ParsedDoubleConfig {

    /**
     * Parsed once, at class initialization: "2.5" gives 2.5, while text that is not a valid double
     * makes initialization throw.
     */
    public static final double value = Double.parseDouble(UserAgentConfig.getAppVersion());

}
