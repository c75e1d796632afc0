/*
 * Holds three index-aligned constant lists describing 17 countable item categories: a string
 * resource id for each title, a request code, and a short display string. Callers read the codes
 * and title ids through the two getters and pair them by position, so entry i of one list belongs
 * with entry i of the others.
 */
package com.tools.app.factory;

import com.bjhytc.love.plants.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ItemCategories {

    /**
     * The ids fall into groups of 8, 4 and 5 by name prefix; index 8, for example, is
     * title_count_type_1_1, which pairs with code js_tyyx.
     */
    @NotNull
    private static final List<Integer> titleResIds = CollectionsKt.listOf(
            R.string.title_count_type_0_1,
            R.string.title_count_type_0_2,
            R.string.title_count_type_0_3,
            R.string.title_count_type_0_4,
            R.string.title_count_type_0_5,
            R.string.title_count_type_0_6,
            R.string.title_count_type_0_7,
            R.string.title_count_type_0_8,
            R.string.title_count_type_1_1,
            R.string.title_count_type_1_2,
            R.string.title_count_type_1_3,
            R.string.title_count_type_1_4,
            R.string.title_count_type_2_1,
            R.string.title_count_type_2_2,
            R.string.title_count_type_2_3,
            R.string.title_count_type_2_4,
            R.string.title_count_type_2_5
    );

    /**
     * Must keep the same length and order as titleResIds, so adding a category means inserting
     * into all three lists at the same index.
     */
    @NotNull
    private static final List<String> codes = CollectionsKt.listOf(
            "js_gg",
            "js_fg",
            "js_tyg",
            "js_gj",
            "js_lk",
            "js_pk",
            "js_ym",
            "js_fm",
            "js_tyyx",
            "js_tyfx",
            "js_tykx",
            "js_tysx",
            "js_zz",
            "js_nk",
            "js_blj",
            "js_jn",
            "js_yw"
    );

    /**
     * Indices 12 to 16 differ from the earlier entries, matching the third title group.
     */
    @NotNull
    private static final List<String> labels = CollectionsKt.listOf(
            "根",
            "根",
            "根",
            "根",
            "根",
            "根",
            "根",
            "根",
            "根",
            "根",
            "根",
            "根",
            "颗",
            "颗",
            "卷",
            "颗",
            "颗"
    );

    @NotNull
    public static List<String> getCodes() {
        return codes;
    }

    @NotNull
    public static List<Integer> getTitleResIds() {
        return titleResIds;
    }

}
