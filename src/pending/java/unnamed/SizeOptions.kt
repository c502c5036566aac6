/*
 * The companion holds two shared SizeOption constants, SMALL and LARGE.
 */
package unnamed

interface SizeOptions {

    companion object {

        val SMALL = SizeOption(1)

        val LARGE = SizeOption(2)
    }
}
