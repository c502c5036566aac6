package unnamed;

/**
 * Each constant carries the string returned by getType. For example, AUTO gives "auto".
 */
public enum PurchaseType {
    IN_APP("inapp"),
    AUTO("auto");

    private final String type;

    PurchaseType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
