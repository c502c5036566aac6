/*
 * Inflates a two-image skin layout into itself, checks that both image views exist and keeps them
 * in a binding. setSkin then passes each image url of a FaceChatSkin through loadSkinImage, which
 * hides an image whose url is null or blank. A skin may therefore show only its top, only its
 * bottom, or neither.
 */
package com.DorvaLia.facechat.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import c5.FaceChatSkinBinding
import com.DorvaLia.R
import unnamed.ViewFinder
import i5.FaceChatSkin
import unnamed.ViewCompatWriter

class FaceChatSkinView : ConstraintLayout {

    private val binding: FaceChatSkinBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_face_chat_skin, this)
        // missingId holds the id looked up last, so the exception names the first view not found:
        // with bottom present and top absent, the message names the top id.
        var missingId = R.id.iv_face_chat_skin_bottom
        val bottom = ViewFinder.findChildViewById(R.id.iv_face_chat_skin_bottom, this) as AppCompatImageView?
        val top = if (bottom != null) {
            missingId = R.id.iv_face_chat_skin_top
            ViewFinder.findChildViewById(R.id.iv_face_chat_skin_top, this) as AppCompatImageView?
        } else {
            null
        }
        if (bottom == null || top == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = FaceChatSkinBinding(this, bottom, top, 8)
    }

    companion object {
        // Hides the image when there is no url, otherwise loads it and shows it.
        @JvmStatic
        fun AppCompatImageView.loadSkinImage(url: String?) {
            visibility = if (url.isNullOrBlank()) {
                GONE
            } else {
                ViewCompatWriter.loadImageWithDefaults(this, url, null, 6)
                VISIBLE
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Both images are set on every call, so a url that turns blank hides a view that an earlier
     * skin showed.
     */
    fun setSkin(skin: FaceChatSkin) = with(binding) {
        ivFaceChatSkinTop.loadSkinImage(skin.images.top)
        ivFaceChatSkinBottom.loadSkinImage(skin.images.bottom)
    }

}
