/*
 * Builds TextConfig objects with the default theme and corner radius; createDefault takes the line
 * limit from DeviceInfo, while createWithSize uses the caller's limit unless the mask asks for the
 * device value.
 */
package unnamed

/**
 * 테마 설정 팩토리
 */
object ThemeConfigFactory {

    @JvmStatic
    @DefaultFactory
    fun createDefault(): TextConfig {
        val maxLines = DeviceInfo.maxLines()
        val cornerRadius = TextStyles.CornerRadius.Default

        val config = TextConfig()
        config.theme = TextStyles.Theme.Default
        config.maxLines = maxLines
        config.cornerRadius = cornerRadius
        return config
    }

    @JvmStatic
    fun createWithSize(
        maxLines: Int,
        defaultsMask: Int
    ): TextConfig {
        // Bit 2 of the mask selects the device default instead of maxLines
        val size = if ((defaultsMask and 2) != 0) DeviceInfo.maxLines() else maxLines
        val cornerRadius = TextStyles.CornerRadius.Default
        DeviceInfo.maxLines()

        val config = TextConfig()
        config.theme = TextStyles.Theme.Default
        // Mask 3 gives 3 and 2 = 2, so size is the device value; mask 1 gives 0, so the passed
        // maxLines is kept.
        config.maxLines = size
        config.cornerRadius = cornerRadius
        return config
    }

}
