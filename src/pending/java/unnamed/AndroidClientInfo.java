/*
 * Immutable ClientInfo value carrying an Android device's build, hardware, locale and carrier
 * fields, any of which may be null. The constructor stores the twelve values, each getter returns
 * its field, and equals, hashCode and toString are written out field by field in one fixed order:
 * sdkVersion, model, hardware, device, product, osBuild, manufacturer, fingerprint, locale,
 * country, mccMnc, applicationBuild. Adding a field means extending all four places in that same
 * order, or equal objects could hash differently.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final String osBuild;
    public final String product;
    public final Integer sdkVersion;
    public final String applicationBuild;

    /**
     * Parameter order differs from the field declaration order; since eleven of the twelve are
     * Strings, a swapped argument still compiles, so callers must follow this list exactly.
     */
    public AndroidClientInfo(
            Integer sdkVersion,
            String model,
            String hardware,
            String device,
            String product,
            String osBuild,
            String manufacturer,
            String fingerprint,
            String locale,
            String country,
            String mccMnc,
            String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Getters override ClientInfo and return the stored value as is, null included; equals reads
     * the other object only through these.
     */
    @Override
    public final String getApplicationBuild() {
        return applicationBuild;
    }

    @Override
    public final String getCountry() {
        return country;
    }

    @Override
    public final String getDevice() {
        return device;
    }

    @Override
    public final String getFingerprint() {
        return fingerprint;
    }

    @Override
    public final String getHardware() {
        return hardware;
    }

    @Override
    public final String getLocale() {
        return locale;
    }

    @Override
    public final String getManufacturer() {
        return manufacturer;
    }

    @Override
    public final String getMccMnc() {
        return mccMnc;
    }

    @Override
    public final String getModel() {
        return model;
    }

    @Override
    public final String getOsBuild() {
        return osBuild;
    }

    @Override
    public final String getProduct() {
        return product;
    }

    @Override
    public final Integer getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal without comparing any field.
        if (o != this) {
            // Any ClientInfo can match, not only AndroidClientInfo, because the other side's
            // fields are read through its getters.
            if (o instanceof ClientInfo) {
                ClientInfo other = (ClientInfo) o;
                Integer sdkVersion = this.sdkVersion;
                label104:
                {
                    // Each nested level compares one field with null-aware equality: null matches
                    // only null, otherwise equals decides. The first mismatch skips the remaining
                    // tests and falls through to return false; for example, equal sdkVersion but
                    // model "A" against "B" stops at the model test.
                    if (sdkVersion == null ? other.getSdkVersion() == null : sdkVersion.equals(other.getSdkVersion())) {
                        String model = this.model;
                        if (model == null ? other.getModel() == null : model.equals(other.getModel())) {
                            String hardware = this.hardware;
                            if (hardware == null ? other.getHardware() == null : hardware.equals(other.getHardware())) {
                                String device = this.device;
                                if (device == null ? other.getDevice() == null : device.equals(other.getDevice())) {
                                    String product = this.product;
                                    if (product == null ? other.getProduct() == null : product.equals(other.getProduct())) {
                                        String osBuild = this.osBuild;
                                        if (osBuild == null ? other.getOsBuild() == null : osBuild.equals(other.getOsBuild())) {
                                            String manufacturer = this.manufacturer;
                                            if (manufacturer == null ? other.getManufacturer() == null : manufacturer.equals(other.getManufacturer())) {
                                                String fingerprint = this.fingerprint;
                                                if (fingerprint == null ? other.getFingerprint() == null : fingerprint.equals(other.getFingerprint())) {
                                                    String locale = this.locale;
                                                    if (locale == null ? other.getLocale() == null : locale.equals(other.getLocale())) {
                                                        String country = this.country;
                                                        if (country == null ? other.getCountry() == null : country.equals(other.getCountry())) {
                                                            String mccMnc = this.mccMnc;
                                                            if (mccMnc == null ? other.getMccMnc() == null : mccMnc.equals(other.getMccMnc())) {
                                                                String applicationBuild = this.applicationBuild;
                                                                if (applicationBuild == null ? other.getApplicationBuild() == null : applicationBuild.equals(other.getApplicationBuild())) {
                                                                    // Reached only when all twelve fields matched;
                                                                    // leaving the labeled block lands on return true.
                                                                    break label104;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached after any field mismatch.
                    return false;
                }
                return true;
            }
            // Objects that are not ClientInfo, including null, are unequal because instanceof is
            // false for null.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // i holds the applicationBuild hash and stays 0 when it is null, so a null field
        // contributes nothing, as with the other fields.
        int i = 0;
        // Starts from the sdkVersion hash XOR 1000003; each later step XORs the running value with
        // one field's hash (0 for null) and multiplies by 1000003, with int overflow wrapping
        // silently. The last field, applicationBuild, is XORed in without a final multiply.
        int hashCode = ((((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003) ^ (this.model == null ? 0 : this.model.hashCode())) * 1000003;
        String hardware = this.hardware;
        int hashCode2 = (hashCode ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        int hashCode3 = (hashCode2 ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        int hashCode4 = (hashCode3 ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        int hashCode5 = (hashCode4 ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        int hashCode6 = (hashCode5 ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        int hashCode7 = (hashCode6 ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        int hashCode8 = (hashCode7 ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        int hashCode9 = (hashCode8 ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        int hashCode10 = (hashCode9 ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        if (applicationBuild != null) {
            i = applicationBuild.hashCode();
        }
        return hashCode10 ^ i;
    }

    @Override
    public final String toString() {
        // Fields print in the equals order and null fields appear as the text null, e.g. a null
        // sdkVersion renders as sdkVersion=null.
        StringBuilder sb = new StringBuilder();
        sb.append("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        sb.append(this.applicationBuild);
        sb.append("}");
        return sb.toString();
    }
}
