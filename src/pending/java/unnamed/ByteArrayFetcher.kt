/*
 * Serves a byte array as an image: the bytes are copied into a buffer, wrapped as an ImageSource
 * on the options' file system and reported as coming from memory; the factory makes one fetcher
 * per array.
 */
package unnamed

class ByteArrayFetcher(
	private val bytes: ByteArray,
	private val fetcher: CoilOptions
) : Fetcher {

	override suspend fun fetch(): FetchResult {
		val buffer = Buffer2()
		val data = bytes
		buffer.write(data, 0, data.size)
		val fileSystem = fetcher.fileSystem
		val source = ImageSource(
			buffer,
			fileSystem,
			null
		)
		val dataSource = DataSource.MEMORY
		return SourceResult(
			source,
			null,
			dataSource
		)
	}

	class ByteArrayFetcherFactory : Fetcher.Factory<ByteArray> {
		override fun create(
			data: ByteArray,
			options: CoilOptions,
            owner: Owner
		): Fetcher {
			val bs = data
			return ByteArrayFetcher(
				bs,
				options
			)
		}
	}
}
