/*
 * Shows the video lesson entries in a list, binding each OssFileItem's name to tv_video_name; the
 * item's key is kept in the data but not shown.
 */
package com.brilanex.chinese.csix.c;

import com.brilanex.chinese.csix.R;
import com.brilanex.chinese.csix.e.e.OssFileItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** The video lessons, each shown by its file name. */
public class VideoTeachingAdapter extends BaseQuickAdapter<OssFileItem, BaseViewHolder> {

    public VideoTeachingAdapter(List<OssFileItem> data) {
        super(R.layout.item_video_teaching, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OssFileItem item) {
        holder.setText(R.id.tv_video_name, item.getName());
    }
}
