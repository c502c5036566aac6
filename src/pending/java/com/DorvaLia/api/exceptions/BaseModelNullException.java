/*
 * Unchecked null exception that carries the request path and two response texts as public final
 * fields. The message passed to the superclass and toString are built from the same three values
 * with the same text pieces through ToStringHelper.appendAndToString.
 */
package com.DorvaLia.api.exceptions;

import util.ToStringHelper;


public class BaseModelNullException extends NullPointerException {
    public final String path;
    public final String responseBodyData;
    public final String responseData;

    public BaseModelNullException(String path, String responseData, String responseBodyData) {
        super(ToStringHelper.appendAndToString(new StringBuilder("BaseModelNullException{path='").append(path).append("', responseData='").append(responseData).append("', responseBodyData='"), responseBodyData, "'}"));
        this.path = path;
        this.responseBodyData = responseBodyData;
        this.responseData = responseData;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndToString(new StringBuilder("BaseModelNullException{path='").append(this.path).append("', responseData='").append(this.responseData)
                .append("', responseBodyData='"), this.responseBodyData, "'}");
    }
}
