package unnamed;

public enum PubSubNamespace {
    BASIC(null),
    ERROR("errors"),
    EVENT("event"),
    OWNER("owner");

    private String fragment;

    PubSubNamespace(String fragment) {
        this.fragment = fragment;
    }

    public String getFragment() {
        return fragment;
    }

    public String getXmlns() {
        if (fragment != null) {
            return "http://jabber.org/protocol/pubsub#" + fragment;
        }
        return "http://jabber.org/protocol/pubsub";
    }

    /**
     * The upper-cased text after the last '#' names the constant. No '#' gives BASIC, and an
     * unmatched name makes valueOf throw IllegalArgumentException.
     */
    public static PubSubNamespace valueOfFromXmlns(String xmlns) {
        if (xmlns.lastIndexOf('#') != -1) {
            return valueOf(xmlns.substring(xmlns.lastIndexOf('#') + 1).toUpperCase());
        }
        return BASIC;
    }
}
