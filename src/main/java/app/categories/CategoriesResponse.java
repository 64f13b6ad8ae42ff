/*
 * Holds a categories response mapped from JSON by Gson through the @SerializedName keys: a server
 * string, a list of DataItem categories, lastModified, urlRoot and version. No constructor or
 * setter assigns the fields, so they stay null until deserialization fills them. Only data and
 * urlRoot have getters.
 */
package app.categories;

import kotlin.jvm.internal.Intrinsics;


import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CategoriesResponse{

	@SerializedName("server")
	private final String server = null;

	@SerializedName("data")
	private List<DataItem> data = null;

	@SerializedName("lastModified")
	private final String lastModified = null;

	@SerializedName("urlRoot")
	private final String urlRoot = null;

	@SerializedName("version")
	private final String version = null;

	@Override
 	public final String toString(){
		return 
			new StringBuilder("CategoriesRespon(server=").append(server)
			.append(", data=").append(data)
			.append(", lastModified=").append(lastModified)
			.append(", urlRoot=").append(urlRoot)
			.append(", version=").append(version)
			.append(')').toString();
		}

	public final List<DataItem> getData(){
		return data;
	}


	public final String getUrlRoot(){
		return urlRoot;
	}

	@Override
	public final boolean equals(Object other) {
		// Compares all five fields with null-safe equality, so two fields that are both null count
		// as equal.
		if (this == other) return true;
		if (!(other instanceof CategoriesResponse)) return false;

		CategoriesResponse that = (CategoriesResponse) other;
		if (!Intrinsics.areEqual(server, that.server)) return false;
		if (!Intrinsics.areEqual(data, that.data)) return false;
		if (!Intrinsics.areEqual(lastModified, that.lastModified)) return false;
		if (!Intrinsics.areEqual(urlRoot, that.urlRoot)) return false;
		if (!Intrinsics.areEqual(version, that.version)) return false;

		return true;
	}

	@Override
	public final int hashCode() {
		// Folds the same five fields in the same order as equals, each multiplied by 31, with null
		// counting as 0, so equal objects hash alike.
		int result = server != null ? server.hashCode() : 0;
		result = 31 * result + (data != null ? data.hashCode() : 0);
		result = 31 * result + (lastModified != null ? lastModified.hashCode() : 0);
		result = 31 * result + (urlRoot != null ? urlRoot.hashCode() : 0);
		result = 31 * result + (version != null ? version.hashCode() : 0);
		return result;
	}
}
