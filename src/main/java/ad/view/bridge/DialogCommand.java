package ad.view.bridge;

import android.app.AlertDialog;
import android.content.Context;

import com.facebook.appevents.i_2;

import dialogs.DialogState;

/**
 * Alert.show: an alert dialog with the message's title, message and buttons, shown on the main
 * thread (DispatchTask 4); the answer is the reply {positive: true|false}.
 */
public final class DialogCommand implements CommandListener {
    public final DialogState state = new DialogState();

    @Override
    public void handle(AdMessage message) {
        Context context = i_2.a_5;
        if (context == null || state.showing) {
            return;
        }
        AdParams params = message.params;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(params.getString("title"))
                .setMessage(params.getString("message"))
                .setPositiveButton(params.getString("positive"), new DialogButtonListener(state, message, 0))
                .setOnCancelListener(new DialogCancelListener(state, message));
        if (!params.getString("negative").isEmpty()) {
            builder.setNegativeButton(params.getString("negative"), new DialogButtonListener(state, message, 1));
        }
        AdUtils.post(new DispatchTask(4, state, builder));
    }
}
