// Stand-in for Facebook's Audience Network SDK, which no registry here serves: an empty layout that
// fetches and shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
