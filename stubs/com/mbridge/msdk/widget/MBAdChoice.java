/* Stand-in for Mintegral (MBridge SDK): MBAdChoice, the small "AdChoices" mark (a grey square here). */
package com.mbridge.msdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends ImageView {

    public MBAdChoice(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setContentDescription("AdChoices");
    }

    public void setCampaign(Campaign campaign) {
    }
}
