/*
 * Lists two product kinds, each paired with the lowercase string that getType returns for it.
 */
package unnamed;

public enum PurchaseType {
    IN_APP("inapp"),
    AUTO("auto");

    private final String type;

    PurchaseType(String str) {
        this.type = str;
    }

    public String getType() {
        return this.type;
    }
}
