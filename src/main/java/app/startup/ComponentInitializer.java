/*
 * Finds component classes listed in a metadata Bundle and builds each one once, depth first
 * through its declared dependencies. One process-wide instance is created lazily and shared. Two
 * pieces of state persist across calls: registeredComponents collects the discovered classes, and
 * instances caches each built result keyed by its Class. A per-run initializing set is threaded
 * through the recursion so that a component which requires itself, directly or indirectly, is
 * detected instead of recursing forever.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R;
import util.trace.TraceSupport;

public final class ComponentInitializer {

    public static final Object lock = new Object();
    public static volatile ComponentInitializer instance;

    public final Context appContext;
    /**
     * Discovered classes accumulate here across discoverComponents calls, and the set keeps out
     * duplicates.
     */
    public final HashSet registeredComponents;

    /**
     * Double-checked locking: the unsynchronized read is fast once the instance exists, and
     * because the field is volatile, other threads see a fully constructed object.
     */
    public static ComponentInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return instance;
    }

    public ComponentInitializer(Context context) {
        // Keeping the application context means this long-lived singleton does not hold on to
        // whichever Activity or Service passed the context in.
        this.appContext = context.getApplicationContext();
        this.registeredComponents = new HashSet();
        this.instances = new HashMap();
    }

    // Registers every metadata key whose value matches the marker string and names a Component, then initializes them.
    public final void discoverComponents(Bundle metadata) {
        String marker = this.appContext.getString(R.string.androidx_startup);
        // A null Bundle makes the whole call a no-op.
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator<String> keys = metadata.keySet().iterator();

                while (keys.hasNext()) {
                    String key = keys.next();
                    if (marker.equals(metadata.getString(key, null))) {
                        // A matching key that is not a loadable class throws
                        // ClassNotFoundException, which is wrapped below; a loadable class that is
                        // not a Component is skipped silently.
                        Class componentClass = Class.forName(key);
                        if (Component.class.isAssignableFrom(componentClass)) {
                            this.registeredComponents.add(componentClass);
                        }
                    }
                }

                // Every registered class is visited, including ones from earlier calls; those
                // already built just return their cached instance.
                for (Object component : this.registeredComponents) {
                    this.initialize((Class) component, initializing);
                }

            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    /**
     * Returns the cached result, or builds it after its dependencies. Example: A depends on B.
     * initialize(A) marks A in progress, constructs A, finds B uncached, recurses to build and
     * store B, then calls A.create and stores A. If B listed A instead, the inner call finds A in
     * progress and throws.
     */
    public final Object initialize(Class component, HashSet initializing) {
        boolean traceEnabled = TraceSupport.isTraceEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            // The in-progress check comes before the cache lookup so that a component reached
            // again within its own dependency chain counts as a cycle.
            if (initializing.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }

            HashMap initialized = this.instances;

            Object result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);

                try {
                    // Each component needs an accessible no-argument constructor; reflection
                    // failures are caught below.
                    Component created = (Component) component.getDeclaredConstructor().newInstance();
                    List dependencies = created.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Object dependency : dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                this.initialize((Class) dependency, initializing);
                            }
                        }
                    }

                    result = created.create(this.appContext);
                    initializing.remove(component);
                    // A null result is stored too, and containsKey then reports the component as
                    // built, so it is not created again.
                    initialized.put(component, result);
                } catch (Throwable e) {
                    throw new InitializationException(e);
                }
            } else {
                result = initialized.get(component);
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Maps each component Class to the object its create returned; shared by discovery and
     * recursion.
     */
    public final HashMap instances;

}
