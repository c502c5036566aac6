/*
 * Shared constants for integer-encoded booleans: 0 stands for false and 1 for true.
 */
package com.DorvaLia.api.models;

public interface IntegerAsBoolean {
    public static final int INTEGER_AS_FALSE = 0;
    public static final int INTEGER_AS_TRUE = 1;
}
