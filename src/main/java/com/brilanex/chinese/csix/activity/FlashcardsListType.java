/*
 * Carries the full generic type ArrayList<FlashcardsModel> for Gson, since a plain class literal
 * loses the element type to erasure.
 */
package com.brilanex.chinese.csix.activity;

import com.brilanex.chinese.csix.entity.FlashcardsModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class FlashcardsListType extends TypeToken<ArrayList<FlashcardsModel>> {
    FlashcardsListType() {}
}
