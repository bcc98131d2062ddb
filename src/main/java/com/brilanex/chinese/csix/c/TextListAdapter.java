/*
 * Shows a list of strings in tiles, setting each tile's tv_text to its string. The one-argument
 * constructor uses item_table_text, and the other lets a screen supply its own layout, which must
 * hold the same tv_text id.
 */
package com.brilanex.chinese.csix.c;

import com.brilanex.chinese.csix.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** A list of words, one per tile; the item layout holds a TextView tv_text. */
public class TextListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextListAdapter(List<String> data) {
        this(R.layout.item_table_text, data);
    }

    public TextListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_text, item);
    }
}
