package ad.view.bridge;

import android.webkit.WebMessagePort;

/**
 * A task of a web view module. Kind 27 closes the ports of a page's message channel; kind 28
 * closes the module's previous channel, if any, so a new one can be set up.
 */
public final class MessageCallback implements Runnable {
    public final Object target;
    public final int kind;

    public MessageCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27:
                for (WebMessagePort port : (WebMessagePort[]) target) {
                    if (port != null) {
                        port.close();
                    }
                }
                break;
            case 28:
                Object channel = ((AdView2) target).eventChannel;
                if (channel instanceof Runnable) {
                    ((Runnable) channel).run();
                }
                break;
            default:
                break;
        }
    }
}
