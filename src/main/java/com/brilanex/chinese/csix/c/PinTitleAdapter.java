/*
 * Binds the initial-row titles to tabs and tracks one selected tab by position. Selecting redraws
 * only the old and new tabs, and convert gives the selected tab white text on dark green and every
 * other tab dark text on light green.
 */
package com.brilanex.chinese.csix.c;

import android.graphics.Color;

import com.brilanex.chinese.csix.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** The tabs of the spelling screen, one per initial; the selected one is drawn apart. */
public class PinTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final int SELECTED_BG = Color.parseColor("#2E7D32");
    private static final int NORMAL_BG = Color.parseColor("#C8E6C9");
    private static final int NORMAL_TEXT = Color.parseColor("#212121");

    /**
     * Starts at 0, so the first tab is selected before any click. Setting it directly skips the
     * redraw that selectPosition triggers.
     */
    public int selectedPosition = 0;

    public PinTitleAdapter(List<String> titles) {
        super(R.layout.item_pin_title, titles);
    }

    /** Selects the tab at position; false when it is already the selected one. */
    public boolean selectPosition(int position) {
        if (position == selectedPosition) {
            return false;
        }
        int old = selectedPosition;
        selectedPosition = position;
        // Both rows must rebind, the old one to lose its colours and the new one to gain them;
        // convert reads selectedPosition, so it is updated first.
        notifyItemChanged(old);
        notifyItemChanged(position);
        return true;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        boolean selected = holder.getLayoutPosition() == selectedPosition;
        holder.setText(R.id.tv_text, item)
                .setTextColor(R.id.tv_text, selected ? Color.WHITE : NORMAL_TEXT)
                .setBackgroundColor(R.id.tv_text, selected ? SELECTED_BG : NORMAL_BG);
    }
}
