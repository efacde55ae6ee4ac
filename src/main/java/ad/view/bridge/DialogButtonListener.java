/*
 * Answers an alert button press: mode 0 replies with positive true, and any other mode replies
 * with positive false.
 */
package ad.view.bridge;

import android.content.DialogInterface;

import com.facebook.appevents.m_2;

import dialogs.DialogState;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DialogState dialog;
    public final AdMessage request;

    public DialogButtonListener(DialogState dialog, AdMessage request, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                // The shared dialog state is cleared and the dialog dismissed before the reply is
                // sent, so when the reply goes out the state no longer points at this dialog and
                // showing is false.
                this.dialog.current = null;
                dialogInterface.dismiss();
                AdParams p = new AdParams();
                m_2.l(p, "positive", true);
                this.dialog.showing = false;
                this.request.reply(p).send();
                return;
            default:
                // This is the same teardown as mode 0; only the reply value differs.
                this.dialog.current = null;
                dialogInterface.dismiss();
                AdParams q = new AdParams();
                m_2.l(q, "positive", false);
                this.dialog.showing = false;
                this.request.reply(q).send();
        }
    }
}
