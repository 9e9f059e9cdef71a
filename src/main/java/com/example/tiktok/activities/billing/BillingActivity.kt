/*
 * Shows the billing screen by inflating the activity_billing layout when the activity is created,
 * and does nothing else.
 */
package com.example.tiktok.activities.billing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.snapmate.tiktokdownloadernowatermark.R

class BillingActivity : AppCompatActivity () {

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState)
        setContentView(R.layout.activity_billing)
    }

}
