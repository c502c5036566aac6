package com.norlanor.presenter.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityProfilePhotoRegistrationBinding
import unnamed.DialogResultListener
import unnamed.HistoryActionHandler
import unnamed.PhotoReorderHandler
import unnamed.ProfilePhotoBindingFactory
import unnamed.LoginHomeRepository
import unnamed.ProfilePhotoActivityBase
import unnamed.ProfilePhotoStateHandler
import unnamed.SelectPhotoAdapter
import unnamed.SelectPhotoUiState
import unnamed.UploadFileCoroutine
import unnamed.UriFileResolver

/**
 * Profile photo registration: the sign-up's last step, or a profile's photo edit (the photos come in
 * under extra_images). The view model's events are handled by ProfilePhotoStateHandler.
 */
class ProfilePhotoRegistrationActivity : ProfilePhotoActivityBase() {
    /** The phone number authentication, cleared once the sign-up completes. */
    lateinit var loginHomeRepository: LoginHomeRepository

    val viewModel: ProfilePhotoRegistrationViewModel by viewModels()

    val binding by lazy { ProfilePhotoBindingFactory(this).invoke() as ActivityProfilePhotoRegistrationBinding }

    /** The system photo picker, for the last empty slot or for as many photos as slots are empty (HistoryActionHandler). */
    @JvmField
    val singlePhotoLauncher = registerForActivityResult(PhotoPicker(PickVisualMedia()), DialogResultListener(this))
    @JvmField
    val multiPhotoLauncher = registerForActivityResult(PhotoPicker(PickMultipleVisualMedia()), DialogResultListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The six slots: a tap on an empty one picks photos, a slot's delete button empties it, a long press drags it.
        @Suppress("UNCHECKED_CAST")
        val adapter = SelectPhotoAdapter(HistoryActionHandler(this, 1) as (SelectPhotoUiState) -> Unit, viewModel::removePhoto)
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = adapter
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0) {
            override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                PhotoReorderHandler(this@ProfilePhotoRegistrationActivity).invoke(from.bindingAdapterPosition, to.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
        }).attachToRecyclerView(binding.recycler)
        lifecycleScope.launch { viewModel.photoSlots.collect(adapter::submitList) }
        // The chosen photos go with the sign-up, each read into a file.
        binding.signUp.setOnClickListener {
            lifecycleScope.launch {
                viewModel.signUp(viewModel.photoSlots.value.mapNotNull { withContext(Dispatchers.IO) { UploadFileCoroutine(it, this@ProfilePhotoRegistrationActivity)() } })
            }
        }
        val handler = ProfilePhotoStateHandler(
            2, this, ProfilePhotoRegistrationActivity::class.java,
            "handleEvent", "handleEvent(Lcom/norlanor/presenter/photo/PhotoEvent;)V", 4
        )
        lifecycleScope.launch { viewModel.events.collect { handler.invoke(it, null) } }
    }

    /** The file of a chosen photo: a file uri's own, else its content copied into the cache. */
    fun uriToFile(uri: Uri): File = UriFileResolver.resolve(this, uri)

    companion object {
        @JvmField
        val stableFlags = 0

        /** The picker's answer (one photo in its data, several in its clip data) fills the empty slots in order. */
        @JvmStatic
        fun handlePhotoResult(activity: ProfilePhotoRegistrationActivity, result: ActivityResult) {
            val data = result.data
            if (result.resultCode != Activity.RESULT_OK || data == null) return
            val picked = (data.clipData?.let { clip -> List(clip.itemCount) { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)).iterator()
            val slots = activity.viewModel.photoSlots
            slots.value = slots.value.map { if (it.uri == null && picked.hasNext()) it.withUri(picked.next()) else it }
            activity.viewModel.showDraggableMessage()
        }
    }
}

/** A photo picker contract's request, its answer as the activity result it came in (DialogResultListener reads that). */
class PhotoPicker(private val picker: ActivityResultContract<PickVisualMediaRequest, *>) : ActivityResultContract<PickVisualMediaRequest, ActivityResult>() {
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent = picker.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
