/*
 * Holds an in-memory list of three named categories, each paired with a list of ten integer
 * values, filled in by the constructor through getItems.
 */
package app.network;

import app.categories.CategoriesWhenNoResponse;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategoryList {
    public static CategoryList instance;
    public List<CategoriesWhenNoResponse> items = new ArrayList();

    public CategoryList() {
        // Each entry lists four distinct values followed by the same value six times, so every
        // category carries exactly ten values.
        getItems().add(new CategoriesWhenNoResponse("Professional", AppUtils.listOf(new Integer[]{2131231446, 2131231450, 2131231451, 2131231452, 2131231235, 2131231235, 2131231235, 2131231235, 2131231235, 2131231235})));
        getItems().add(new CategoriesWhenNoResponse("Sale", AppUtils.listOf(new Integer[]{2131231453, 2131231454, 2131231455, 2131231456, 2131231235, 2131231235, 2131231235, 2131231235, 2131231235, 2131231235})));
        getItems().add(new CategoriesWhenNoResponse("Profile", AppUtils.listOf(new Integer[]{2131231457, 2131231447, 2131231448, 2131231449, 2131231235, 2131231235, 2131231235, 2131231235, 2131231235, 2131231235})));
    }

    public final List<CategoriesWhenNoResponse> getItems() {
        List<CategoriesWhenNoResponse> list = this.items;
        // The field starts as an empty ArrayList, so this throw is reached only if something sets
        // the public field to null.
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataNoNetwork");
        throw null;
    }
}
