/*
 * Builds the pinyin tables from space-separated literals, making a fresh list on every call, so
 * callers may change what they get without affecting later calls.
 */
package com.brilanex.chinese.csix.utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The pinyin of the tables: initials, finals, whole syllables, and for the spelling screen the
 * syllables that each initial forms with the simple finals a o e i u ü.
 */
public class ThisUtils {

    /**
     * Splits on single spaces; two spaces in a row would put an empty string into the list.
     */
    private static ArrayList<String> words(String text) {
        return new ArrayList<>(Arrays.asList(text.split(" ")));
    }

    /** One list of syllables per initial of a row, in the row's order. */
    private static ArrayList<ArrayList<String>> rows(String... syllables) {
        // For rows("ba bo", "pa po") the result is [[ba, bo], [pa, po]].
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        for (String row : syllables) {
            result.add(words(row));
        }
        return result;
    }

    public static ArrayList<String> getTableDefault() {
        return words("b p m f d t n l g k h j q x zh ch sh r z c s y w");
    }

    public static ArrayList<String> getTableType1() {
        return words("a o e i u ü ai ei ui ao ou iu ie üe er an en in un ün ang eng ing ong");
    }

    public static ArrayList<String> getTableType2() {
        return words("zhi chi shi ri zi ci si yi wu yu ye yue yuan yin yun ying");
    }

    /** The rows of initials of the spelling screen; a row's first initial picks its data. */
    public static ArrayList<String> getTableOfPin() {
        // Seven rows, each one tab. getPinB, getPinD, getPinG, getPinJ, getPinZ and getPinR hold
        // the syllables of the rows starting with b, d, g, j, z and r, and getPinDefault holds
        // those of zh ch sh.
        return new ArrayList<>(Arrays.asList("b p m f", "d t n l", "g k h", "j q x", "z c s", "r", "zh ch sh"));
    }

    public static ArrayList<ArrayList<String>> getPinB() {
        return rows("ba bo bi bu", "pa po pi pu", "ma mo me mi mu", "fa fo fu");
    }

    public static ArrayList<ArrayList<String>> getPinD() {
        // The inner lists follow the row's initials in order: the third, "na ne ni nu nü", belongs
        // to n.
        return rows("da de di du", "ta te ti tu", "na ne ni nu nü", "la le li lu lü");
    }

    public static ArrayList<ArrayList<String>> getPinG() {
        return rows("ga ge gu", "ka ke ku", "ha he hu");
    }

    public static ArrayList<ArrayList<String>> getPinJ() {
        return rows("ji ju", "qi qu", "xi xu");
    }

    public static ArrayList<ArrayList<String>> getPinZ() {
        return rows("za ze zi zu", "ca ce ci cu", "sa se si su");
    }

    public static ArrayList<ArrayList<String>> getPinR() {
        return rows("re ri ru");
    }

    public static ArrayList<ArrayList<String>> getPinDefault() {
        return rows("zha zhe zhi zhu", "cha che chi chu", "sha she shi shu");
    }
}
