/*
 * Describes one category inside CategoriesResponse.data, mapped from JSON by Gson. It holds
 * isItems, isPets and isHuman flags, a priority, a name, a categoryID and a nested list of
 * ContentItem. Gson fills the nested list using ContentItem's own @SerializedName keys. Every
 * field except categoryID has a getter.
 */
package app.categories;

import kotlin.jvm.internal.Intrinsics;


import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DataItem{

	@SerializedName("isItems")
	private final Boolean isItems = null;

	@SerializedName("isPets")
	private final Boolean isPets = null;

	@SerializedName("isHuman")
	private final Boolean isHuman = null;

	@SerializedName("priority")
	private final Integer priority = null;

	@SerializedName("categoryName")
	private final String categoryName = null;

	@SerializedName("categoryID")
	private final Integer categoryID = null;

	@SerializedName("content")
	private final List<ContentItem> content = null;

	@Override
 	public final String toString(){
		return 
			new StringBuilder("DataItem(isItems=").append(isItems)
			.append(", isPets=").append(isPets)
			.append(", isHuman=").append(isHuman)
			.append(", priority=").append(priority)
			.append(", categoryName=").append(categoryName)
			.append(", categoryID=").append(categoryID)
			.append(", content=").append(content)
			.append(')').toString();
		}

	public final String getCategoryName(){
		return categoryName;
	}

	public final List<ContentItem> getContent(){
		return content;
	}

	public final Integer getPriority(){
		return priority;
	}

	/**
	 * Returns a boxed Boolean that is null when the key was missing. Unboxing it directly, as in
	 * if (item.getIsHuman()), throws NullPointerException in that case. The same applies to
	 * getIsItems and getIsPets.
	 */
	public final Boolean getIsHuman() {
		return isHuman;
	}

	public final Boolean getIsItems() {
		return isItems;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof DataItem)) return false;

		DataItem dataItem = (DataItem) other;
		if (!Intrinsics.areEqual(isItems, dataItem.isItems)) return false;
		if (!Intrinsics.areEqual(isPets, dataItem.isPets)) return false;
		if (!Intrinsics.areEqual(isHuman, dataItem.isHuman)) return false;
		if (!Intrinsics.areEqual(priority, dataItem.priority)) return false;
		if (!Intrinsics.areEqual(categoryName, dataItem.categoryName)) return false;
		if (!Intrinsics.areEqual(categoryID, dataItem.categoryID)) return false;
		// List.equals compares element by element in order, using ContentItem.equals.
		if (!Intrinsics.areEqual(content, dataItem.content)) return false;

		return true;
	}

	public final Boolean getIsPets() {
		return isPets;
	}

	@Override
	public final int hashCode() {
		// Combines the fields in the same order as equals, with 31 as multiplier and 0 for null.
		int result = isItems != null ? isItems.hashCode() : 0;
		result = 31 * result + (isPets != null ? isPets.hashCode() : 0);
		result = 31 * result + (isHuman != null ? isHuman.hashCode() : 0);
		result = 31 * result + (priority != null ? priority.hashCode() : 0);
		result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
		result = 31 * result + (categoryID != null ? categoryID.hashCode() : 0);
		result = 31 * result + (content != null ? content.hashCode() : 0);
		return result;
	}
}
