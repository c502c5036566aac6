/*
 * Serializable button settings whose fields carry explicit Gson names; the constructor copies its
 * arguments into those fields. equals, hashCode and toString all cover the same three fields, so
 * two instances with equal values compare equal and hash alike.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class InducePushButtonProperties(orientation: Int, titles: ButtonTitles, underlinedSkip: Boolean) {
  @SerializedName("orientation")
  private var orientation = 0

  @SerializedName("titles")
  private var titles: ButtonTitles

  @SerializedName("underlined_skip")
  private var underlinedSkip = false

  init {
    this.orientation = orientation
    this.titles = titles
    this.underlinedSkip = underlinedSkip
  }

  /**
   * The fields are compared in order, and titles uses its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InducePushButtonProperties) return false
    val that: InducePushButtonProperties = other
    if (orientation != that.orientation) return false
    if (titles != that.titles) return false
    return if (underlinedSkip != that.underlinedSkip) false else true
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier combination: the result is 31*(31*orientation + titles.hashCode()) +
    // underlinedSkip.hashCode().
    var result: Int = orientation
    result = 31 * result + titles.hashCode()
    result = 31 * result + underlinedSkip.hashCode()
    return result
  }

  override fun toString(): String {
    return "InducePushButtonProperties(orientation=" + orientation + ", titles=" + titles + ", underlinedSkip=" + underlinedSkip + ")"
  }
}
