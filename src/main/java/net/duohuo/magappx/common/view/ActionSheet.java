/*
 * Builds a full-window popup. A dimmed root holds, at its bottom, a white box of item rows and, 6
 * dp below that box, a cancel row. Items take 0-based indexes from a running counter as they are
 * added. Tapping an item dismisses the sheet before the listener receives that index, while taps
 * on the cancel row or the dimmed area only dismiss.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import net.duohuo.core.util.IUtil;

/**
 * Bottom menu: optional title rows, one row per item and a cancel row. The listener receives the
 * 0-based index of the tapped item.
 */
public class ActionSheet extends PopupWindow {
    public interface OnActionClickListener<T> {
        void onAction(T data);
    }

    private Context context;
    private LinearLayout itemsBox;
    /**
     * Read at tap time, so it may be set before or after the items are added.
     */
    private OnActionClickListener<Integer> listener;
    /**
     * Next index to hand out. It is never reset, so a second setItems call continues numbering
     * after the first.
     */
    private int itemCount;

    public ActionSheet(Context context) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity pushes the item box and the cancel row to the foot of the full-height
        // root.
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(0x66000000);
        itemsBox = new LinearLayout(context);
        itemsBox.setOrientation(LinearLayout.VERTICAL);
        itemsBox.setBackgroundColor(Color.WHITE);
        root.addView(itemsBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancelV = row("取消");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = IUtil.dip2px(context, 6);
        root.addView(cancelV, params);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancelV.setOnClickListener(dismiss);
        root.setOnClickListener(dismiss);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent popup background leaves the root's translucent black as the only
        // backdrop.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    private TextView row(String text) {
        TextView textV = new TextView(context);
        textV.setText(text);
        textV.setTextSize(16);
        textV.setTextColor(Color.DKGRAY);
        textV.setGravity(Gravity.CENTER);
        textV.setBackgroundColor(Color.WHITE);
        int padding = IUtil.dip2px(context, 14);
        textV.setPadding(0, padding, 0, padding);
        return textV;
    }

    public void addItemView(View view) {
        // Inserted at position 0, above the items, with no index and no click handling of its own.
        itemsBox.addView(view, 0);
    }

    public void setItems(String[] items) {
        setItems(Arrays.asList(items));
    }

    public void setItems(List<String> items) {
        for (String item : items) {
            addItem(item, false);
        }
    }

    /**
     * One item; warn draws it in red.
     */
    public void setItems(String item, boolean warn) {
        addItem(item, warn);
    }

    private void addItem(String item, boolean warn) {
        // Post-increment means the first item added gets 0 and the third gets 2.
        final int index = itemCount++;
        TextView textV = row(item);
        if (warn) {
            textV.setTextColor(Color.RED);
        }
        textV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first and the listener runs after; with a null listener
                // the tap just closes the sheet.
                dismiss();
                if (listener != null) {
                    listener.onAction(index);
                }
            }
        });
        // A 1 px divider goes before a row only when the box already has a child, so three items
        // alone yield two dividers.
        if (itemsBox.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundColor(0xffeeeeee);
            itemsBox.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        itemsBox.addView(textV);
    }

    public void setOnActionClickListener(OnActionClickListener<Integer> listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // The popup is anchored to the decor view, and with full-window size it covers the whole
        // activity window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
