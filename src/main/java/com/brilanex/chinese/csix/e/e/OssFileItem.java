/*
 * An immutable pair from a bucket listing: name is the display text with the folder prefix cut
 * off, and key is the full object key used for signing links.
 */
package com.brilanex.chinese.csix.e.e;

/** One file of the bucket: its name after the listed prefix, and its object key. */
public class OssFileItem {
    private final String name;
    private final String key;

    public OssFileItem(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
