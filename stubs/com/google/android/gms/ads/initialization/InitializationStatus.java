// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads): only the members this app calls.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
