/*
 * Mutable holder for the fields of one purchase record; toString prints each field behind a
 * bracketed label.
 */
package unnamed;

public final class PurchaseData {
    public String orderId;
    public String packageName;
    public String productId;
    public long purchaseTime;
    public String developerPayload;
    public String purchaseId;
    public String signature;
    public String originPurchaseData;

    public PurchaseData() {
    }

    @Override
    public final String toString() {
        // purchaseState and recurringState have no fields, so both are always printed as the
        // literal 0.
        return "[OrderId]: " + this.orderId + " [packageName]: " + this.packageName + " [productId]: " + this.productId + " [purchaseTime]: " + this.purchaseTime + " [developerPayload]: " + this.developerPayload + " [purchaseId]: " + this.purchaseId + " [purchaseState]: 0 [signature]: " + this.signature + " [recurringState]: 0 [originPurchaseData]: " + this.originPurchaseData;
    }

    /**
     * Leaves every field at its default, as the no-argument constructor does.
     */
    public PurchaseData(int ignored) {
    }
}
