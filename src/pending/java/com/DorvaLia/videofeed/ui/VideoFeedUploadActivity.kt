/*
 * Shows the upload screen as a two-page ViewPager2, with recording first and the upload list
 * second. The pager appears once storage read permission is granted, and on Android 10 and later
 * media location permission as well. init either builds the pager and hooks the view model's
 * uploading, completed and failed states to their handlers, or requests the missing permissions.
 * onRequestPermissionsResult calls init again when every permission is granted, and finishes the
 * activity otherwise.
 */
package com.DorvaLia.videofeed.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import databinding.VideoFeedUploadBinding
import com.DorvaLia.ui.BaseBindingActivity
import com.DorvaLia.ui.BaseFragment
import feedui.CompletedHandler
import feedui.FailedHandler
import feedui.UploadingHandler
import feedui.VideoRecordFragment
import viewmodel.UploadViewModel

/*
 * アップロード画面
 */
class VideoFeedUploadActivity : BaseBindingActivity<VideoFeedUploadBinding>() {
    override val bindingInflater: (LayoutInflater) -> VideoFeedUploadBinding = ViewBindingInflater
    private val viewModel by lazy { ViewModelProviders.of(this, UploadViewModel.Factory(this)).get(UploadViewModel::class.java) }

    class UploadPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * Both fragments are built when the adapter is created, and createFragment hands back
         * these same instances: position 0 is recording, position 1 is the upload list.
         */
        val fragments: List<BaseFragment<out ViewBinding>> = listOf(
            VideoRecordFragment(),
            VideoFeedListFragment.newInstance(VideoFeedListFragment.Type.UPLOAD)
        )


        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    fun init() {
        val readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        // On API 29 (Q) and later both permissions must be granted; below that, read storage
        // permission alone is enough.
        val isEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val mediaLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_MEDIA_LOCATION)
            readPermission == PackageManager.PERMISSION_GRANTED && mediaLocationPermission == PackageManager.PERMISSION_GRANTED
        } else {
            readPermission == PackageManager.PERMISSION_GRANTED
        }
        if (isEnabled) {
            binding.viewPager.apply {
                // With swiping off, the page changes only through code; a limit of 2 keeps both
                // pages alive.
                isUserInputEnabled = false
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                offscreenPageLimit = 2
                adapter = UploadPagerAdapter(this@VideoFeedUploadActivity)
                // Opens on the recording page without a scroll animation.
                setCurrentItem(0, false)
            }
            viewModel.run {
                uploadingState.observe(this@VideoFeedUploadActivity, Observer(UploadingHandler(this@VideoFeedUploadActivity)))
                completedState.observe(this@VideoFeedUploadActivity, Observer(CompletedHandler(this@VideoFeedUploadActivity)))
                failedState.observe(this@VideoFeedUploadActivity, Observer(FailedHandler(this@VideoFeedUploadActivity)))
            }
        } else {
            // Requests the same set that was checked above, tagged with REQUEST_PERMISSIONS.
            val requestPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            ActivityCompat.requestPermissions(this, requestPermissions, REQUEST_PERMISSIONS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init runs on every creation, including after recreation, so the permission check is
        // repeated each time.
        init()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The screen proceeds only if every returned result is granted. For example, 2 results
        // with 1 granted give 1, not 2, so the activity finishes. An empty result array also
        // matches (0 equals 0) and runs init again, which re-checks the permissions.
        grantResults.filter { it == PackageManager.PERMISSION_GRANTED }.let { list ->
            when (list.size) {
                grantResults.size -> {
                    init()
                }
                else -> {
                    finish()
                }
            }

        }

    }

    companion object {
        private const val REQUEST_PERMISSIONS = 1
    }
}
