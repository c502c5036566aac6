/*
 * Contract for types that report one integer count through countable().
 */
package com.DorvaLia.api.models;

public interface Countable {
    int countable();
}
