// Stand-in for Unity Ads' ad unit layout (Unity Ads is not served): a plain RelativeLayout.
package com.unity3d.services.ads.adunit;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdUnitRelativeLayout extends RelativeLayout {
    public AdUnitRelativeLayout(Context context) {
        super(context);
    }
}
