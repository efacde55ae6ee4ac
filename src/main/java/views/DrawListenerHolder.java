package views;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view watched for its first draw, and the tracker told of it.
 */
public final class DrawListenerHolder {
    public final View view;
    public final Tracker tracker = new Tracker();

    public DrawListenerHolder(View view) {
        this.view = view;
    }

    public static final class Tracker {
        public boolean drawn;
        public final List<Runnable> callbacks = new ArrayList<>();
    }
}
