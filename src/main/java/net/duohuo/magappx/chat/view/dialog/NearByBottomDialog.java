/*
 * Wraps one AlertDialog item list built in the constructor; show and dismiss reuse it. The tapped
 * item's index goes straight to the listener as the sex value, so the item order fixes the
 * numbers.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Sex filter sheet: 全部 (0), 男 (1), 女 (2); the choice goes to the onSexChosen set by getSex.
 */
public class NearByBottomDialog {

    private final AlertDialog dialog;

    private onSexChosen sexChosen;

    public interface onSexChosen {
        void setSex(int sex);
    }

    public NearByBottomDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity).setItems(new String[]{"全部", "男", "女"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // A tap made before getSex has set a listener is dropped.
                if (sexChosen != null) {
                    sexChosen.setSex(which);
                }
            }
        }).create();
    }

    public void getSex(onSexChosen sexChosen) {
        this.sexChosen = sexChosen;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
