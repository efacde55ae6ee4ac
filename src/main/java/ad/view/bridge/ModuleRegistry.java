package ad.view.bridge;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The message bridge between the controller and the native handlers: handlers registered per
 * message type, incoming messages dispatched to them, outgoing messages queued for the module
 * they are addressed to.
 */
public final class ModuleRegistry {
    public final HashMap<String, ArrayList<CommandListener>> listenerMap = new HashMap<>();
    // Outgoing messages not yet taken by a module
    public final ArrayList<AdMessage> outgoing = new ArrayList<>();
    public final HashMap<Integer, AdView2> modules = new HashMap<>();
    public int nextMessageId = 1;

    public void register(String type, CommandListener listener) {
        synchronized (listenerMap) {
            ArrayList<CommandListener> listeners = listenerMap.get(type);
            if (listeners == null) {
                listeners = new ArrayList<>();
                listenerMap.put(type, listeners);
            }
            listeners.add(listener);
        }
    }

    // Runs every handler registered for the message's type; false when there is none
    public boolean dispatch(AdMessage message) {
        ArrayList<CommandListener> listeners;
        synchronized (listenerMap) {
            ArrayList<CommandListener> registered = listenerMap.get(message.type);
            if (registered == null || registered.isEmpty()) {
                return false;
            }
            listeners = new ArrayList<>(registered);
        }
        for (CommandListener listener : listeners) {
            listener.handle(message);
        }
        return true;
    }

    public void send(AdMessage message) {
        synchronized (outgoing) {
            outgoing.add(message);
        }
    }

    public void removeModule(int moduleId) {
        synchronized (outgoing) {
            modules.remove(moduleId);
        }
    }
}
