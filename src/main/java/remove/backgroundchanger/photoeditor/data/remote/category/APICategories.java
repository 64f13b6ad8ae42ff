/*
 * Retrofit call that fetches the background category list as a CategoriesResponse; the absolute
 * URL overrides any Retrofit base URL.
 */
package remove.backgroundchanger.photoeditor.data.remote.category;

import app.categories.CategoriesResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APICategories {
    @GET("http://assets.example/2022backgroundchange/jsondata/bg_data.json")
    Call<CategoriesResponse> getCategories();
}
