/*
 * Gathers the layout view ids in one class, each constant holding the value of the R.id field it
 * is assigned from. The pairs banner and banner2, bannerView and bannerView2, and topBar and
 * topbar are separate ids, so taking the wrong member of a pair finds a different view or none;
 * topBar and topbar differ only in case.
 */
package com.brilanex.chinese.csix;

/**
 * View ids looked up by the activities, each the R.id of the same name.
 */
public final class Ids {
    public static final int adContainer = R.id.adContainer;
    public static final int banner = R.id.banner;
    public static final int banner2 = R.id.banner2;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    public static final int btnFinals = R.id.btnFinals;
    public static final int btnFlashcards = R.id.btnFlashcards;
    public static final int btnInitials = R.id.btnInitials;
    public static final int btnSettings = R.id.btnSettings;
    public static final int btnSpelling = R.id.btnSpelling;
    public static final int btnVideo = R.id.btnVideo;
    public static final int btnWhole = R.id.btnWhole;
    public static final int iv_flashcards = R.id.iv_flashcards;
    public static final int ll_flashcards_audio = R.id.ll_flashcards_audio;
    public static final int qib_next = R.id.qib_next;
    public static final int qib_prev = R.id.qib_prev;
    public static final int recyclerVideoTeaching = R.id.recyclerVideoTeaching;
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;
    public static final int tv_flashcards_name = R.id.tv_flashcards_name;
    public static final int tv_flashcards_pinyin = R.id.tv_flashcards_pinyin;
    public static final int tv_flashcards_position = R.id.tv_flashcards_position;
    public static final int videoPlayer = R.id.videoPlayer;
}
