/*
 * Closes the new-chat dialog without saving; the fragment argument is not kept.
 */
package app.chat.ui;

import android.app.Dialog;
import android.view.View;

public class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(ChatFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
