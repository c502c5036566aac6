package com.norlanor.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** A card of the playground rows (the profile care cards); drawn as a plain CardView. */
class StrokeCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs)
