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
     * The text after the last '#' is ERROR's "errors" fragment or, upper-cased, names the constant.
     * No '#' gives BASIC, and an unmatched name makes valueOf throw IllegalArgumentException.
     */
    public static PubSubNamespace valueOfFromXmlns(String xmlns) {
        if (xmlns.lastIndexOf('#') != -1) {
            String fragment = xmlns.substring(xmlns.lastIndexOf('#') + 1);
            return ERROR.fragment.equals(fragment) ? ERROR : valueOf(fragment.toUpperCase());
        }
        return BASIC;
    }
}
