// Stand-in for the AppLovin MAX SDK's ad (see com.applovin.sdk.AppLovinSdk): it carries nothing.
package com.applovin.mediation;

public interface MaxAd {
}
