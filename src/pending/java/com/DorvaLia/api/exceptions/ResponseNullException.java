/*
 * Unchecked null exception that records only the request path. It passes no message to its
 * superclass, and toString formats the path instead.
 */
package com.DorvaLia.api.exceptions;

import util.ToStringHelper;

public class ResponseNullException extends NullPointerException {
    public final String path;

    public ResponseNullException(String path) {
        this.path = path;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndToString(new StringBuilder("ReponseNullException{path='"), this.path, "'}");
    }
}
