package unnamed

object Defaults {
    /**
     * Refers to Preset.DEFAULT, read once when this object is initialized.
     */
    val DEFAULT: Preset = Preset.DEFAULT

}
