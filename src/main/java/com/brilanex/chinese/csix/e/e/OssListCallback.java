/*
 * Receives the outcome of OssManager.listFiles; null signals failure, and an empty list means no
 * files.
 */
package com.brilanex.chinese.csix.e.e;

import java.util.List;

public interface OssListCallback {
    /** The files found, or null when the listing failed. Called off the main thread. */
    void onListLoaded(List<OssFileItem> files);
}
