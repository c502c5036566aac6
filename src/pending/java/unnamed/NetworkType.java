/*
 * Six constants naming network conditions; their declaration order fixes ordinals 0 to 5.
 */
package unnamed;

public enum NetworkType {

    NOT_REQUIRED,

    CONNECTED,

    UNMETERED,

    NOT_ROAMING,

    METERED,

    TEMPORARILY_UNMETERED
}
