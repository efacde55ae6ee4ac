// Stand-in for the AppLovin MAX SDK (com.applovin): only the members this app calls.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {
}
