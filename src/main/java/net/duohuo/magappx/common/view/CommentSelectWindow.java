/*
 * Fills an ActionSheet with one label per page from 1 to total, tagging the current page. It turns
 * the sheet's 0-based index into a 1-based page number; a total of 0 leaves only the cancel row.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Page chooser for the comment list: one row per page, the current one marked.
 */
public class CommentSelectWindow {
    public interface OnSelectCallback {
        void select(int page);
    }

    private ActionSheet sheet;

    public CommentSelectWindow(Activity activity, int current, int total, final OnSelectCallback callback) {
        List<String> pages = new ArrayList<>();
        for (int page = 1; page <= total; page++) {
            pages.add(page == current ? "第" + page + "页 (当前)" : "第" + page + "页");
        }
        sheet = new ActionSheet(activity);
        sheet.setItems(pages);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer index) {
                // With total 3, tapping the third row gives index 2 and select(3).
                callback.select(index + 1);
            }
        });
    }

    public void show(Activity activity) {
        sheet.show(activity);
    }
}
