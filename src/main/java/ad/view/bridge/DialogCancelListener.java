/*
 * Treats a cancelled alert dialog like a negative answer: it clears the shared dialog state and
 * replies to the request with positive false.
 */
package ad.view.bridge;

import android.content.DialogInterface;

import com.facebook.appevents.m_2;

import dialogs.DialogState;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogState dialog;
    public final AdMessage request;

    public DialogCancelListener(DialogState dialog, AdMessage request) {
        this.dialog = dialog;
        this.request = request;

    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The reset happens before the reply, in the same order as in the button listener.
        dialog.current = null;
        dialog.showing = false;
        AdParams p = new AdParams();
        m_2.l(p, "positive", false);
        request.reply(p).send();
    }
}
