/*
 * One flashcard: its pinyin, its name, and its img and audioFile values. There are getters only,
 * so a parsed card is not changed afterwards.
 */
package com.brilanex.chinese.csix.entity;

/** One card of json/flashcards.json. */
public class FlashcardsModel {
    private String pinYin;
    private String name;
    private String img;
    private String audioFile;

    public String getPinYin() {
        return pinYin;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getAudioFile() {
        return audioFile;
    }
}
