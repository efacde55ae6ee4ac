/*
 * Four maps keyed by string id hold the bridge's containers, ad views, ad units and sessions;
 * destroyContainer takes a container out of its map and detaches its command listeners from the
 * bridge before clearing its views and detaching it.
 */
package registry;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.view.bridge.AdContainerInfo;
import ad.view.bridge.AdSession;
import ad.view.bridge.AdUnit;
import ad.view.bridge.AdViewHolder;
import ad.view.bridge.CommandListener;
import ad.view.bridge.ModuleRegistry;
import logging.AdLogger;

/**
 * The web ad bridge's ad manager: containers by ad session id, inline ad views, ad units and
 * sessions.
 */
public final class AdViewRegistry {
    /**
     * A plain HashMap, unlike the three concurrent maps below.
     */
    public final HashMap<String, AdContainerInfo> containers = new HashMap<>();
    public final ConcurrentHashMap<String, AdViewHolder> adViews = new ConcurrentHashMap<>();
    public final Map<String, AdUnit> adUnits = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, AdSession> sessions = new ConcurrentHashMap<>();

    public static void reportMissingView(String type, String id) {
        AdLogger.log(0, 0, "Message '" + type + "' sent with invalid id: " + id, false);
    }

    // Unregisters the container's handlers, empties it and takes it off screen
    public void destroyContainer(AdContainerInfo container) {
        containers.remove(container.adSessionId);
        ModuleRegistry bridge = com.facebook.appevents.i_2.e().bridge();
        // Holding the bridge map's lock keeps these removals from interleaving with other code
        // that synchronizes on it.
        synchronized (bridge.listenerMap) {
            // The two lists run in parallel: the listener at i was registered under the command at
            // i, and a command with no entry in the map is skipped.
            for (int i = 0; i < container.registeredListeners.size(); i++) {
                ArrayList<CommandListener> listeners = bridge.listenerMap.get(container.registeredCommands.get(i));
                if (listeners != null) {
                    listeners.remove(container.registeredListeners.get(i));
                }
            }
        }
        container.registeredListeners.clear();
        container.registeredCommands.clear();
        container.removeAllViews();
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        // Set only after the handlers and views are gone.
        container.destroyed = true;
    }
}
