package com.brilanex.chinese.csix.activity;

import com.brilanex.chinese.csix.e.e.OssFileItem;

import kotlin.text.StringsKt;

import java.util.Comparator;

/**
 * 按文件名第一个空格前的部分排序
 */
final class FileNameComparator implements Comparator<OssFileItem> {
    /**
     * The comparator holds no state, so one shared instance serves every sort.
     */
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override
    public final int compare(OssFileItem o1, OssFileItem o2) {
        String fileName1 = o1.getName();
        // The sort key is the hashCode of element 0 of what StringsKt.split returns for the name with a
        // single space delimiter.
        int hashCode = StringsKt.split(fileName1, new String[]{" "}, false, 0).get(0).hashCode();
        String fileName2 = o2.getName();
        return Integer.compare(hashCode, StringsKt.split(fileName2, new String[]{" "}, false, 0).get(0).hashCode());
    }
}
