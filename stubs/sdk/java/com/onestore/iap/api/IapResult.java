// Stand-in for the ONE store in-app purchase SDK (com.onestorecorp.sdk:sdk-iap, not served by Maven Central). The result codes the SDK reports.
package com.onestore.iap.api;

public enum IapResult {
    RESULT_SERVICE_UNAVAILABLE(2, "The ONE store service is unavailable."),
    RESULT_NEED_UPDATE(11, "The ONE store service needs an update or an install."),
    RESULT_SECURITY_ERROR(12, "An abnormal purchase was detected.");

    private final int code;
    private final String description;

    IapResult(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
