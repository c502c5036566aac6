package com.norlanor.presenter.myidealtype.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The ideal-type markers' intro that dorvalia://recommend_markers opens. The tree holds none of its content (only the
 * listeners that close it), so it is the least its callers use: a screen that back closes.
 */
class MyIdealTypeIntroActivity : AppCompatActivity()
