/*
 * Holds the row-click callback type, which receives the row's data and its position.
 */
package net.duohuo.core.adapter;

public class BeanAdapter {
    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }
}
