package ad.view.bridge;

import java.util.ArrayList;
import java.util.HashMap;

import async.DispatchRunnable;

/**
 * The message bridge between the controller and the native handlers: handlers registered per
 * message type, incoming messages dispatched to them, outgoing messages queued for the module
 * they are addressed to (kept in outgoing, and run in the page of that module if it has one).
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
        AdView2 module;
        synchronized (outgoing) {
            outgoing.add(message);
            module = modules.get(message.moduleId);
        }
        // The module the message is addressed to runs it in its page (DispatchRunnable 24)
        if (module != null) {
            AdUtils.post(new DispatchRunnable(24, module, "[" + message.toParams() + "]"));
        }
    }

    public void removeModule(int moduleId) {
        synchronized (outgoing) {
            modules.remove(moduleId);
        }
    }
}
