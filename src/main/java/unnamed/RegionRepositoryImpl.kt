/*
 * Fetches region data from a remote API, caches the per-language region JSON files under the app's
 * files directory, and falls back to a bundled raw resource. syncRegionFiles downloads the five
 * locale files named in the manifest into a directory named after the manifest version, one sync
 * at a time under a mutex. getRegionConfig syncs first, then reads the newest cached file for the
 * current language, and reads the default resource if anything fails. Failures come back as Result
 * values, while CancellationException is rethrown so that coroutine cancellation still propagates.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import com.DorvaLia.R
import com.google.gson.Gson
import com.norlanor.dorvalia.data.entity.location.FindAddress
import com.norlanor.dorvalia.data.entity.location.LocationManifest
import com.norlanor.dorvalia.data.entity.location.RegionConfig
import io.reactivex.Completable
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink

class RegionRepositoryImpl(
    private val context: Context,
    private val regionApi: RegionApi,
    private val storage: PreferenceManager,
    private val localeProvider: LocaleSource
) : AddressFinder {

    /**
     * Serializes syncRegionFiles, so overlapping calls download one after another rather than
     * writing the same files at once.
     */
    private val mutex = Mutex()

    override fun updatePermissionState(dateTime: Int): Completable {
        // onErrorComplete turns any prefetch error into normal completion, so callers never see a
        // failure from this Completable.
        return regionApi.prefetch(dateTime).onErrorComplete()
    }

    override suspend fun findAddress(
        latitude: Double,
        longitude: Double
    ): Result<FindAddress> =
        try {
            // The API takes longitude before latitude, which is the reverse of this method's
            // parameter order.
            val data = regionApi.getRegionByLocation(longitude, latitude).data
            if (data == null) {
                // A response without data counts as a failure, so a success Result always holds a
                // non-null FindAddress.
                Result.failure(NullPointerException("data is null"))
            } else {
                Result.success(data)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun syncRegionFiles(): Result<Unit> =
        try {
            mutex.withLock {
                val manifest = regionApi.getManifest()
                // Each manifest version gets its own folder, e.g. files/region/<version>/; mkdirs
                // does nothing if the folder already exists.
                val filesDir = File(context.filesDir, "region").resolve(manifest.version).apply { mkdirs() }
                val files = manifest.files
                // Keyed by remote file name, so if two locales point to the same remote file, only
                // the last local name is kept and one local file is never written.
                val targets = mapOf(
                    files.koKR to "ko_KR.json",
                    files.jaJP to "ja_JP.json",
                    files.viVN to "vi_VN.json",
                    files.zhTW to "zh_TW.json",
                    files.enUS to "en_US.json"
                )
                withContext(Dispatchers.IO) {
                    downloadFiles(targets, filesDir)
                }
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun getRegionConfig(): Result<RegionConfig> {

        val result: Result<RegionConfig> = try {
            // The sync result is ignored, so a failed download still lets files from earlier syncs
            // be read.
            syncRegionFiles()

            Result.success(withContext(Dispatchers.IO) {
                // 내려받은 파일 중 현재 locale 의 지역 설정을 읽음
                val locale = localeProvider.currentLocale()
                // One file per language (ko_KR.json, en_US.json, ...); the app's locale may carry
                // no country, so the file is found by its language.
                val fileName = "${locale.language}_"
                // Searches every version folder and takes the most recently modified match; a
                // language of "ko" gives the prefix "ko_", which matches ko_KR.json. A missing
                // folder or no match throws, which leads to the default resource.
                val file = File(context.filesDir, "region").listFiles()
                    ?.mapNotNull { dir -> dir.listFiles()?.firstOrNull { it.name.startsWith(fileName) } }
                    ?.maxByOrNull { it.lastModified() }
                    ?: throw FileNotFoundException(fileName)
                file.bufferedReader().use { reader ->
                    Gson().fromJson(reader, RegionConfig::class.java)
                }
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // Any failure, from reading the file or from parsing it, is replaced by the bundled
        // default rather than returned.
        if (result.exceptionOrNull() != null) {
            return loadDefaultRegion()
        }
        return result
    }

    private fun loadDefaultRegion(): Result<RegionConfig> {
        return runCatching {
            // 기본 context 의 locale 은 OS 의 설정을 따르므로, 제공된 locale 로 바꾼 context 가 필요함
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(localeProvider.currentLocale())
            // Resources from this context choose the locale-qualified raw resource for the
            // provided locale instead of the OS locale.
            val localizedContext = context.createConfigurationContext(configuration)

            val stream = localizedContext.resources.openRawResource(R.raw.default_regions)
            BufferedReader(InputStreamReader(stream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { reader ->
                val config: RegionConfig = Gson().fromJson(reader, RegionConfig::class.java)
                config
            }
        }
    }

    private suspend fun downloadFiles(targets: Map<String, String>, filesDir: File) {
        // Files are downloaded in order, and the first failure stops the rest and propagates as
        // syncRegionFiles' failure.
        targets.forEach { (fileName, localName) ->
            downloadFile(fileName, File(filesDir, localName))
        }
    }

    private suspend fun downloadFile(fileName: String, targetFile: File) {
        // Overwrites the target file with the whole response body; use closes both the source and
        // the sink, even on error.
        regionApi.download(fileName).source().use { origin ->
            targetFile.sink().buffer().use { target ->
                target.writeAll(origin)
            }
        }
    }
}
