/*
 * Holds a single read-only Int and compares by reference, not by value.
 */
package unnamed

class IntBox2(val value: Int)
