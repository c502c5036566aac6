/*
 * Abstract base implementing FlowSource that adds no members or behavior of its own.
 */
package unnamed

public abstract class AbstractFlowSource : FlowSource
