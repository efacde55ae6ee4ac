// Stand-in for the AppLovin SDK ad service (outside SDK): only the members the app calls; they do nothing.
package com.applovin.impl.sdk;

import com.applovin.impl.p9_2;

public class AppLovinAdServiceImpl {
    public static void c(AppLovinAdServiceImpl service, p9_2 receiver) {
    }
}
