/*
 * A NullPointerException whose toString prints a fixed record with path, responseData and
 * responseBodyData. The class has no fields, so path and responseData are appended as null.
 */
package com.norlanor.network.exceptions;

import unnamed.StringFormatter;

public class BaseModelNullException extends NullPointerException {

    @Override
    public final String toString() {
        final StringBuilder errorOutputBuilder = new StringBuilder();
        errorOutputBuilder.append("BaseModelNullException{");
        errorOutputBuilder.append("path='");
        errorOutputBuilder.append((String) null);
        errorOutputBuilder.append("', ");
        errorOutputBuilder.append("responseData='");
        errorOutputBuilder.append((String) null);
        errorOutputBuilder.append("', ");
        errorOutputBuilder.append("responseBodyData='");
        // The last value and the closing text go through StringFormatter.appendAndBuild, and the
        // string it returns is the result.
        return StringFormatter.appendAndBuild(errorOutputBuilder, null, "'}");
    }
}
