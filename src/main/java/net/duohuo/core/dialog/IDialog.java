/*
 * Shows confirm dialogs and toasts for a given context.
 */
package net.duohuo.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class IDialog {

    public Dialog showDialog(Context context, String title, String msg, DialogCallBack callBack) {
        // Uses the default cancel and ok labels.
        return showDialog(context, title, msg, "取消", "确定", callBack);
    }

    /**
     * Shows a confirm dialog and returns it already showing.
     */
    public Dialog showDialog(Context context, String title, String msg, String cancelText, String okText, final DialogCallBack callBack) {
        // One listener serves both buttons, and which tells them apart (BUTTON_NEGATIVE or
        // BUTTON_POSITIVE). Cancelling with back or an outside touch does not reach the callback,
        // since only button listeners are set.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            if (callBack != null) {
                callBack.onClick(which);
            }
        };
        return new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton(cancelText, listener).setPositiveButton(okText, listener).show();
    }

    public void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
