package net.duohuo.core.dialog;

public interface DialogCallBack {
    /**
     * which is a DialogInterface button id; BUTTON_POSITIVE (-1) for ok.
     */
    void onClick(int which);
}
