/*
 * Each run rewrites the container's visibility fields in place, so readers see new values only
 * after the task has run.
 */
package views;

import ad.view.bridge.AdContainerInfo;

/**
 * Kind 1: measures how much of a bridge container is on screen (visibleWidth, visibleHeight,
 * visibleRatio), remembering the last ratio.
 */
public final class DelayedViewTask implements Runnable {
    public final int kind;
    public final AdContainerInfo container;
    public final boolean advanced;

    public DelayedViewTask(int kind, AdContainerInfo container, boolean advanced) {
        this.kind = kind;
        this.container = container;
        this.advanced = advanced;
    }

    @Override
    public void run() {
        android.graphics.Rect visible = new android.graphics.Rect();
        boolean shown = container.getGlobalVisibleRect(visible);
        // Copied before the new ratio is written, so lastVisibleRatio keeps the previous run's
        // value.
        container.lastVisibleRatio = container.visibleRatio;
        container.visibleWidth = shown ? visible.width() : 0;
        container.visibleHeight = shown ? visible.height() : 0;
        int area = container.width * container.height;
        // Zero area gives 0 rather than dividing by zero; a 100x200 container showing 100x50 gives
        // 5000 / 20000 = 0.25.
        container.visibleRatio = area > 0 ? (double) (container.visibleWidth * container.visibleHeight) / area : 0;
    }
}
