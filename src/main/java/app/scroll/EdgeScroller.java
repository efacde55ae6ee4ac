// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.scroll;

import android.view.View;
import android.widget.ListView;

/** Scrolls a list while a drag stays near its edge. */
public class EdgeScroller {
    public boolean animating;
    public boolean needsAnimationStart;
    public boolean needsCancel;
    public final Scroller scroller = new Scroller();
    public View targetView;
    public ListView listView;

    public boolean shouldAnimate() {
        return false;
    }

    public static class Scroller {
        public long startTime;
        public long stopTime;
        public long deltaTime;
        public float stopValue;
        public int rampDownDuration;
        public float velocity;

        public float getValueAt(long time) {
            return stopValue;
        }
    }
}
