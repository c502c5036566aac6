package com.norlanor.presenter.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.DorvaLia.R
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import unnamed.BaseComponentActivity
import unnamed.ErrorMessageDisplayer
import unnamed.PhotoBookUploadActivityInjector
import unnamed.PhotoBookUploadConsumer
import unnamed.VoiceRoomRepository

/**
 * Adds a photo to my photobook: the cropped photo the photo book hands over ("photo_path") is shown
 * and, on the upload menu, sent with its caption through the story uploads; the photo book
 * refreshes on RESULT_OK.
 */
class PhotoBookUploadActivity : BaseComponentActivity() {

    companion object {
        /** An upload went through: the caller is told and the screen closes. */
        @JvmStatic
        fun handleUploadResult(activity: PhotoBookUploadActivity) {
            activity.uploading = false
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }

    lateinit var voiceRepository: VoiceRoomRepository

    var injected = false
    var uploading = false
    private var photoPath: String? = null
    private val disposables = CompositeDisposable()

    override fun inject() {
        // The flag is set before injecting, so repeated calls inject this activity only once.
        if (!injected) {
            injected = true
            (generatedComponent() as PhotoBookUploadActivityInjector).injectPhotoBookUploadActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_story_photo_upload)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.profile_photobook)
        toolbar.setNavigationOnClickListener { finish() }
        photoPath = intent.getStringExtra("photo_path")
        Glide.with(this).load(photoPath?.let(::File)).into(findViewById<ImageView>(R.id.story_photo)!!)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_photo_upload, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val path = photoPath
        // One upload at a time; a second press while one runs does nothing.
        if (item.itemId == R.id.upload_photo && path != null && !uploading) {
            uploading = true
            val caption = findViewById<TextView>(R.id.comment)!!.text.toString()
            disposables.add(
                voiceRepository.uploadStory(path, caption)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PhotoBookUploadConsumer(this)) {
                        uploading = false
                        ErrorMessageDisplayer(this, 0).invoke(it)
                    }
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
