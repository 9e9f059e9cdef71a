package com.example.tiktok.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The download progress bar of the download rows: a horizontal bar, indeterminate while the size
 * is not known yet.
 */
class DownloadProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal)
