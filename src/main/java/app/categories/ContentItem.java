/*
 * Represents one entry of a category's content list, mapped from JSON by Gson. It holds reward,
 * pro and free flags, a bgName, an integer bgID and two strings read from the origin_1000 and
 * thumb_500 keys. Getters exist only for bgID and the two strings. equals and hashCode cover all
 * seven fields.
 */
package app.categories;

import kotlin.jvm.internal.Intrinsics;


import com.google.gson.annotations.SerializedName;

public final class ContentItem{

	@SerializedName("reward")
	private final Boolean reward = null;

	@SerializedName("origin_1000")
	private final String origin1000 = null;

	@SerializedName("thumb_500")
	private final String thumb500 = null;

	@SerializedName("bgName")
	private final String bgName = null;

	@SerializedName("pro")
	private final Boolean pro = null;

	@SerializedName("free")
	private final Boolean free = null;

	@SerializedName("bgID")
	private final Integer bgID = null;

	@Override
 	public final String toString(){
		return 
			new StringBuilder("ContentItem(reward=").append(reward)
			.append(", origin1000=").append(origin1000)
			.append(", thumb500=").append(thumb500)
			.append(", bgName=").append(bgName)
			.append(", pro=").append(pro)
			.append(", free=").append(free)
			.append(", bgID=").append(bgID)
			.append(')').toString();
		}

	public final Integer getBgID(){
		return bgID;
	}

	public final String getOrigin1000() {
		return origin1000;
	}

	public final String getThumb500() {
		return thumb500;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ContentItem)) return false;

		ContentItem that = (ContentItem) other;
		// Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
		if (!Intrinsics.areEqual(reward, that.reward)) return false;
		if (!Intrinsics.areEqual(origin1000, that.origin1000)) return false;
		if (!Intrinsics.areEqual(thumb500, that.thumb500)) return false;
		if (!Intrinsics.areEqual(bgName, that.bgName)) return false;
		if (!Intrinsics.areEqual(pro, that.pro)) return false;
		if (!Intrinsics.areEqual(free, that.free)) return false;
		if (!Intrinsics.areEqual(bgID, that.bgID)) return false;

		return true;
	}

	@Override
	public final int hashCode() {
		// Uses the same field order as equals, with null counting as 0. If every field is null,
		// the result is 0. If only bgID is set, say to 5, the result is 5, because bgID is the
		// last term and is added without a multiplier.
		int result = reward != null ? reward.hashCode() : 0;
		result = 31 * result + (origin1000 != null ? origin1000.hashCode() : 0);
		result = 31 * result + (thumb500 != null ? thumb500.hashCode() : 0);
		result = 31 * result + (bgName != null ? bgName.hashCode() : 0);
		result = 31 * result + (pro != null ? pro.hashCode() : 0);
		result = 31 * result + (free != null ? free.hashCode() : 0);
		result = 31 * result + (bgID != null ? bgID.hashCode() : 0);
		return result;
	}

}
