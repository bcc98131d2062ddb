package com.xiao.nicevideoplayer;

/* Stand-in for the NiceVideoPlayer library (not served; obfuscated names as SimplePlayer calls them): plays a URL with android.media.MediaPlayer. */
public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    /** The manager. */
    public static f_2 a() {
        return INSTANCE;
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    /** Releases the current player. */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
