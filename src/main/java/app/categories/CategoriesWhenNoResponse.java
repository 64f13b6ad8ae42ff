/*
 * Pairs a title with a list of integers and gives them value semantics through equals and
 * hashCode. Both are set once in the constructor and never change afterwards.
 */
package app.categories;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

public final class CategoriesWhenNoResponse {
    private final List<Integer> listImage;
    private final String title;

    @Override
    public final String toString() {
        return new StringBuilder("CategoriesWhenNoRespon(title=").append(this.title).append(", listImage=").append(this.listImage).append(')').toString();
    }

    public CategoriesWhenNoResponse(String title, List<Integer> listImage) {
        this.title = title;
        this.listImage = listImage;
    }

    public final List<Integer> getListImage() {
        return this.listImage;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoriesWhenNoResponse)) {
            return false;
        }
        CategoriesWhenNoResponse categoriesWhenNoResponse = (CategoriesWhenNoResponse)obj;
        if (!Intrinsics.areEqual(this.title, categoriesWhenNoResponse.title)) {
            return false;
        }
        // Null-safe comparison, so two objects whose list is null in both can still be equal.
        return Intrinsics.areEqual(this.listImage, categoriesWhenNoResponse.listImage);
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so it needs a non-null title and list. For example, title "A"
        // (hash 65) with an empty list (hash 1) gives 1 + 65 * 31 = 2016.
        return this.listImage.hashCode() + this.title.hashCode() * 31;
    }
}
