/*
 * Holds CustomMovementMethod, a shared LinkMovementMethod for text views with clickable spans.
 * Only down and up touches are handled. A down on a link is consumed, and an up on a link runs
 * that span's onClick. Every other touch returns false.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ShowApplaudsDataView {

    /**
     * Opens a link of the text on release; touches outside links neither scroll nor select.
     */
    public static class CustomMovementMethod extends LinkMovementMethod {
        /**
         * Created on the first getInstance call and shared by every caller afterwards.
         */
        private static CustomMovementMethod instance;

        public static CustomMovementMethod getInstance() {
            if (instance == null) {
                instance = new CustomMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // Converts the touch into layout coordinates by removing padding and adding scroll.
            // For example, x=50 with 12 left padding and no scroll lands at 38.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // Finds the character offset under the touch: first the line at y, then the offset at
            // x on that line.
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // A touch outside any link is not consumed here.
            if (links.length == 0) {
                return false;
            }
            // Down on a link returns true without clicking, so the click fires once, on release,
            // for the first span at that offset.
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            }
            return true;
        }
    }
}
