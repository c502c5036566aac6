/*
 * Value record holding a group key plus optional source information and group offset.
 */
package unnamed

public data class ComposeStackTraceFrame(
  public val groupKey: Int,
  public val sourceInfo: SourceInformation?,
  public val groupOffset: Int?,
)
