/*
 * Logs one debug line per mediation adapter after Mobile Ads initialisation completes, naming the
 * adapter with its description and latency.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Map <String, AdapterStatus> map = status.getAdapterStatusMap();
        for (String key : map.keySet()) {
            AdapterStatus adapter = map.get(key);
            Object[] data = {key, adapter.getDescription(), adapter.getLatency()};
            // Latency is an int, so %d prints it whole, e.g. "Latency: 35"; an empty adapter map
            // logs nothing.
            String description = String.format("Adapter name: %s, Description: %s, Latency: %d", data);
            Log.d("ElrinoAdmob", description);
        }
    }
}
