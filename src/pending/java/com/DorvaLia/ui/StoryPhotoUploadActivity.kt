/*
 * Screen for creating or editing a story photo post. The launch extras choose a mode, the chosen
 * photo is previewed, and the toolbar upload action sends the post. Modes 1 and 2 first request
 * the camera or media-read permission, then open the camera or gallery through the image picker,
 * and the resulting file path comes back through onActivityResult into photoPath. Mode 3 prefills
 * an existing comment and photo and uploads only the comment as a form. Any other mode uploads the
 * comment and the photo file as multipart, and an atomic flag stops repeated taps from starting
 * more requests.
 */
package com.DorvaLia.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import auth.token
import callback.PermissionCallback
import com.DorvaLia.R
import com.DorvaLia.helpers.ImagePicker
import com.DorvaLia.ui.components.widgets.rect.RectImageView
import com.bumptech.glide.Glide
import loader.ImageLoader
import options.ImageOptions
import permission.PermissionHelper
import upload.UploadService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.GsonProvider
import unnamed.ActivityUtils

class StoryPhotoUploadActivity : BaseActivity() {

	/**
	 * Stays DEFAULT_KIND (0) when there are no extras; with extras but no "kind" key it becomes 1,
	 * the camera mode. Kind 0 matches no branch in onCreate, so no picker opens, but an upload
	 * still takes the multipart path.
	 */
	private var kind = DEFAULT_KIND
	private var storyIdx = 0
	private lateinit var commentView: TextView
	private var initialComment: String? = ""
	/**
	 * Local path of the photo. It comes from the extras in edit mode and from the picker result
	 * otherwise, and the multipart upload reads it.
	 */
	private var photoPath: String? = null
	private lateinit var photoView: RectImageView

	private lateinit var imagePicker: ImagePicker

	/**
	 * Checked and then set before each upload request, so repeated taps start only one request
	 * while it is set.
	 */
	private val uploading = AtomicBoolean(false)
	/**
	 * Its results arrive through onRequestPermissionsResult, which forwards them here.
	 */
	private val permissionRequester = PermissionHelper(this)

	override fun onCreate(savedInstance: Bundle?) {
		super.onCreate(savedInstance)
		setContentView(R.layout.new_story_photo_upload)
		initToolbar()
		setBarTitle(getString(R.string.new_story))

		commentView = findViewById(R.id.comment)
		photoView = findViewById(R.id.story_photo)

		val extra = intent.extras
		if (extra != null) {
			// Extras are read before the mode switch below, so kind decides which branch runs.
			kind = extra.getInt("kind", 1)
			storyIdx = extra.getInt("story_idx")
			initialComment = extra.getString("comment")
			photoPath = extra.getString("photo_url")
		}

		imagePicker = ImagePicker(this)

		when (kind) {
			// edit an existing story
			3 -> {
				setBarTitle(getString(R.string.new_story_modify))
				commentView.text = initialComment
				if (!TextUtils.isEmpty(photoPath)) {
					ImageLoader.load(this, photoPath, photoView, null)
				}
			}
			// pick a photo from the gallery
			2 -> {
				// Both permission requests use request code 1004. On API 33 and above, image
				// access needs READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
				permissionRequester.request(PermissionCallback(this, { imagePicker.openGallery() }, 2, 1),
						1004, listOf(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE).toTypedArray())
			}
			// take a photo with the camera
			1 -> {
				permissionRequester.request(PermissionCallback(this, { imagePicker.openCamera() }, 1, 1),
						1004, listOf(Manifest.permission.CAMERA).toTypedArray())
			}
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Without this forwarding, the callbacks registered in onCreate would never be reached.
		permissionRequester.handleResult(requestCode, permissions, grantResults)
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_photo_upload, menu)
		return true
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any result other than OK, for example a cancelled camera or gallery, closes the screen.
		if (resultCode == Activity.RESULT_OK) {
			// camera capture
			if (requestCode == 1) {
				val cameraUri = imagePicker.cameraUri
				if (cameraUri != null) {
					photoPath = imagePicker.toPath(cameraUri)
				}
			}

			// gallery pick
			if (data != null && data.data != null && requestCode == 2) {
				photoPath = imagePicker.toPath(data.data)
			}

			// Built from photoPath after either branch above may have replaced it, so the preview
			// shows the newest local file.
			val uri = Uri.fromFile(File(photoPath))

			val photoView = photoView
			// The preview load is skipped when the activity context is no longer alive, since the
			// result can arrive while the screen is going away.
			val alive = ActivityUtils.isContextAlive(this)
			if (alive) {
				Glide.with(this).load(uri).apply(ImageOptions.DEFAULT).into(photoView)
			}
		} else {
			finish()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {

		if (item.itemId == R.id.upload_photo) {
			val kind = this.kind
			val isUploading = this.uploading
			// Edit mode sends the comment, the story index and the token as a URL-encoded form,
			// with no photo part.
			if (kind == 3) {
				if (isUploading.get().not()) {
					isUploading.set(true)
					showLoadingDialog()
					val api = (GsonProvider.retrofit.create(UploadService::class.java) as UploadService).uploadComment(
							FormBody.Builder().add("comment", commentView.text.toString()).add("idx", storyIdx.toString())
									.add("token", token()).build()).subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread()).subscribe(UploadSuccess(this, 1), UploadError(this, 1))
					// The request runs on the IO scheduler and its result is delivered on the main
					// thread. The subscription is kept in the activity's disposable set, and the
					// handlers receive 1 here but 0 for the photo upload.
					compositeDisposable.add(api)
				}
			} else {
				if (isUploading.get().not()) {
					isUploading.set(true)
					showLoadingDialog()
					// New stories send the comment, the file at photoPath as a JPEG part named
					// photo.jpg, and the token as multipart form data.
					val api = (GsonProvider.retrofit.create(UploadService::class.java) as UploadService).uploadPhoto(
							MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("comment", commentView.text.toString())
									.addFormDataPart("photo", "photo.jpg", File(photoPath).asRequestBody("image/jpeg".toMediaTypeOrNull()))
									.addFormDataPart("token", token())
									.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
							.subscribe(UploadSuccess(this, 0), UploadError(this, 0))
					compositeDisposable.add(api)
				}
			}
		}
		// Every item, including the upload action, is still passed to the base class.
		return super.onOptionsItemSelected(item)
	}

	override fun onBackPressed() {
		// Finishes directly instead of going through the default back handling.
		finish()
	}

	companion object {
		private const val DEFAULT_KIND = 0
	}
}
