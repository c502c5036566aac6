/*
 * Three priority levels; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum RequestPriority {
	DEFAULT,
	VERY_LOW,
	HIGHEST
}
