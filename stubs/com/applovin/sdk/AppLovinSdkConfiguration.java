// Stand-in for the AppLovin MAX SDK's configuration (see AppLovinSdk): it carries nothing.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
