/*
 * Snapshot of six carrier and SIM strings copied from NetworkInfoCollector's static fields at
 * construction, then compared, hashed and printed field by field. equals and hashCode both read
 * the same six public mutable fields, so reassigning any of them changes both results, which
 * matters while an instance sits in a hash-based collection.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CarrierInfo {
    public String carrierName = null;
    public String carrierNameSim = null;
    public String carrierCountryCode = null;
    public String mobileCountryCode = null;
    public String mobileNetworkCode = null;
    public String countrySim = null;

    public CarrierInfo() {
        // Values are read once here; later changes to NetworkInfoCollector do not reach this
        // instance, and a field stays null when the collector's value is null.
        this.carrierName = NetworkInfoCollector.networkOperatorName;
        this.carrierNameSim = NetworkInfoCollector.simOperatorName;
        this.countrySim = NetworkInfoCollector.simCountryIso;
        this.carrierCountryCode = NetworkInfoCollector.networkCountryIso;
        this.mobileCountryCode = NetworkInfoCollector.mcc;
        this.mobileNetworkCode = NetworkInfoCollector.mnc;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without comparing any field.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarrierInfo)) {
            return false;
        }
        CarrierInfo carrierInfo = (CarrierInfo) obj;
        // Intrinsics.areEqual counts two nulls as equal and a null against a non-null as unequal;
        // otherwise it calls equals.
        if (!Intrinsics.areEqual(this.carrierName, carrierInfo.carrierName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carrierNameSim, carrierInfo.carrierNameSim)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carrierCountryCode, carrierInfo.carrierCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileCountryCode, carrierInfo.mobileCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileNetworkCode, carrierInfo.mobileNetworkCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.countrySim, carrierInfo.countrySim);
    }

    @Override
    public final int hashCode() {
        String str = this.carrierName;
        // Null fields count as 0, and each partial sum is multiplied by 31 before the next field
        // is added, so field order matters. For example, with only countrySim set to "a" the
        // result is 97; with only carrierName set to "a" it is 97 × 31^5 = 2777027647, which wraps
        // past the int range to -1517939649.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.carrierNameSim;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.carrierCountryCode;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.mobileCountryCode;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.mobileNetworkCode;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.countrySim;
        return hashCode5 + (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TJCarrierModel(carrierName=");
        sb.append(this.carrierName);
        sb.append(", carrierNameSim=");
        sb.append(this.carrierNameSim);
        sb.append(", carrierCountryCode=");
        sb.append(this.carrierCountryCode);
        sb.append(", mobileCountryCode=");
        sb.append(this.mobileCountryCode);
        sb.append(", mobileNetworkCode=");
        sb.append(this.mobileNetworkCode);
        sb.append(", countrySim=");
        sb.append(this.countrySim);
        sb.append(")");
        return sb.toString();
    }
}
