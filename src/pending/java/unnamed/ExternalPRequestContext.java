/*
 * Value object holding one nullable product id, built through its nested Builder. Equality reads
 * the id through the ExternalRequestContext getter, so an instance can equal another
 * ExternalRequestContext subtype that reports the same id. The hash mixes the id's hash with a
 * fixed constant.
 */
package unnamed;

public final class ExternalPRequestContext extends ExternalRequestContext {

    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(
            Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public final Integer getOriginAssociatedProductId() {
        return originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only the getter's value is compared: any ExternalRequestContext with an equal id is
        // equal to this one, and a null id matches only a null id.
        if (o instanceof ExternalRequestContext) {
            ExternalRequestContext that = (ExternalRequestContext) o;
            if (originAssociatedProductId != null) {
                return originAssociatedProductId.equals(that.getOriginAssociatedProductId());
            }
            return that.getOriginAssociatedProductId() == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null id counts as 0, so the result is then just the constant. Otherwise the id's hash
        // is XORed with the constant.
        return (originAssociatedProductId == null ? 0 : originAssociatedProductId.hashCode()) ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{"
                + "originAssociatedProductId=" + originAssociatedProductId
                + "}";
    }

    
    /**
     * Mutable builder. Each call to build creates a new instance from the current id, which stays
     * null if it was never set.
     */
    public static final class Builder extends ExternalRequestContext.Builder {
        public Integer originAssociatedProductId;
        
        public Builder() {
        }
    
        public final Builder setOriginAssociatedProductId(Integer originAssociatedProductId) {
            this.originAssociatedProductId = originAssociatedProductId;
            return this;
        }
    
        public final ExternalPRequestContext build() {
            return new ExternalPRequestContext(
                    originAssociatedProductId);
        }
    }

}
