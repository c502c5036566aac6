/*
 * A NullPointerException that keeps the request path given to its constructor and shows it in
 * toString. The path is not passed to the superclass, so getMessage stays null and only toString
 * carries the path.
 */
package com.norlanor.network.exceptions;

import unnamed.StringFormatter;

public class ResponseNullException extends NullPointerException {

    public final String path;

    public ResponseNullException(final String path) {
        this.path = path;
    }

    @Override
    public final String toString() {
        final StringBuilder errorOutputBuilder = new StringBuilder();
        errorOutputBuilder.append("ReponseNullException{");
        errorOutputBuilder.append("path='");
        return StringFormatter.appendAndBuild(errorOutputBuilder, this.path, "'}");
    }
}
