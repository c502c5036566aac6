package unnamed

internal class ClassValueSupport {
  companion object {
    @JvmField
    val version: Int = 0

    init {
      // Probes for java.lang.ClassValue; the outcome is not kept.
      runCatching {
        // forName throws when the class is absent, which yields false.
        Class.forName("java.lang.ClassValue")
        true
      }.getOrDefault(false)
    }
  }
}
