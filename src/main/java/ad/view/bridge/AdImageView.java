/*
 * Turns touches on an ImageView into messages for its ad container's module. Each down, move, up,
 * cancel or secondary-pointer event becomes an AdMessage named AdContainer.on_touch_* that carries
 * coordinates both relative to the view and offset into the container. The static matches check
 * lets command handlers accept only messages aimed at this view, its container and its ad session.
 * The public fields are set from outside, and adContainer must be non-null before touches arrive
 * or matches is called.
 */
package ad.view.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.facebook.appevents.i_2;
import com.facebook.appevents.m_2;

import h6.AdSessionTable;


public final class AdImageView extends ImageView {
    public int containerLeft;
    public int containerTop;
    public AdContainerInfo adContainer;
    public boolean attached;
    public boolean scaleToDpi;
    public boolean loaded;
    public int width;
    public int height;
    public int viewId;
    public String adSessionId;
    public String filepath;
    public boolean invertY;
    public boolean wrapContent;

    public AdImageView(Context context) {
        super(context);
    }

    // Whether the message targets this view, its container and its ad session
    public static boolean matches(AdImageView view, AdMessage message) {
        AdParams params = message.params;
        if (params.getInt("id") == view.viewId) {
            int containerId = params.getInt("container_id");
            AdContainerInfo adContainer = view.adContainer;
            if (containerId == adContainer.containerId && params.getString("ad_session_id").equals(adContainer.adSessionId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The holder and its session table are fetched before the action filter, so this also
        // happens for events that are then ignored.
        AdSessionHolder adRequest2 = i_2.e();
        AdSessionTable adSessions = adRequest2.getSessions();

        // Masking drops the pointer index bits, so a second finger's 0x0105 still compares equal
        // to ACTION_POINTER_DOWN (5).
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (!(action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL ||
                action == MotionEvent.ACTION_MOVE ||
                action == MotionEvent.ACTION_POINTER_DOWN ||
                action == MotionEvent.ACTION_POINTER_UP)) {
            // Any other action, such as hover or outside, is not consumed, so it can reach parent
            // views.
            return false;
        }
        // These are the first pointer's coordinates, truncated to int. With containerLeft 100 and
        // x 25.7, container_x is 125.
        int x = (int) event.getX();
        int y = (int) event.getY();

        AdParams params = new AdParams();
        m_2.k(viewId, "view_id", params);
        m_2.g(params, "ad_session_id", adSessionId);
        m_2.k(containerLeft + x, "container_x", params);
        m_2.k(containerTop + y, "container_y", params);
        m_2.k(x, "view_x", params);
        m_2.k(y, "view_y", params);
        // The "id" key holds the container id. The view's own id goes under "view_id".
        m_2.k(adContainer.containerId, "id", params);

        switch (action) {
            case (MotionEvent.ACTION_DOWN):
                new AdMessage(adContainer.moduleId, "AdContainer.on_touch_began", params).send();
                break;

            case (MotionEvent.ACTION_MOVE):
                new AdMessage(adContainer.moduleId, "AdContainer.on_touch_moved", params).send();
                break;

            case (MotionEvent.ACTION_UP):
                // The touch only counts as ended if the finger is still inside the view
                if (!adContainer.persistent) {
                    // For a non-persistent container, the holder's sessionData is replaced with
                    // this view's session from the table before the end is reported.
                    adRequest2.sessionData = adSessions.sessions.get(adSessionId);
                }

                // The bounds are strict. With width 200, x 199 sends ended, while x 0 or x 200
                // sends cancelled.
                if (x > 0 && x < width && y > 0 && y < height) {
                    new AdMessage(adContainer.moduleId, "AdContainer.on_touch_ended", params).send();
                }
                else {
                    new AdMessage(adContainer.moduleId, "AdContainer.on_touch_cancelled", params).send();
                }
                break;

            case (MotionEvent.ACTION_CANCEL):
                new AdMessage(adContainer.moduleId, "AdContainer.on_touch_cancelled", params).send();
                break;

            case (MotionEvent.ACTION_POINTER_DOWN):
                // This is a pointer index, not an id. For 0x0105 it is (0x0105 & 0xff00) >> 8 = 1.
                // Its coordinates replace the first pointer's values in params.
                final int pointerUp = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                m_2.k((int) event.getX(pointerUp) + containerLeft, "container_x", params);
                m_2.k((int) event.getY(pointerUp) + containerTop, "container_y", params);
                m_2.k((int) event.getX(pointerUp), "view_x", params);
                m_2.k((int) event.getY(pointerUp), "view_y", params);

                new AdMessage(adContainer.moduleId, "AdContainer.on_touch_began", params).send();
                break;

            case (MotionEvent.ACTION_POINTER_UP):
                final int pointerId = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                // The bounds test uses the lifted pointer's position, not that of the first
                // pointer.
                int x0 = (int) event.getX(pointerId);
                int y0 = (int) event.getY(pointerId);

                m_2.k((int) event.getX(pointerId) + containerLeft, "container_x", params);
                m_2.k((int) event.getY(pointerId) + containerTop, "container_y", params);
                m_2.k((int) event.getX(pointerId), "view_x", params);
                m_2.k((int) event.getY(pointerId), "view_y", params);

                if (!adContainer.persistent) {
                    adRequest2.sessionData = adSessions.sessions.get(adSessionId);
                }

                if (x0 > 0 && x0 < width && y0 > 0 && y0 < height) {
                    new AdMessage(adContainer.moduleId, "AdContainer.on_touch_ended", params).send();
                }
                else {
                    new AdMessage(adContainer.moduleId, "AdContainer.on_touch_cancelled", params).send();
                }
                break;
        }
        // Each accepted action is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
