// Stand-in for Google's mobile ads SDK, which no registry here serves: the type only.
package com.google.android.gms.ads;

public class InterstitialAd {
}
