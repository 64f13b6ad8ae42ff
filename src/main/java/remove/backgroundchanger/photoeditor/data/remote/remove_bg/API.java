/*
 * Retrofit interface for the remote background-removal service. removeBgLocal uploads an image
 * with its tuning options and returns the raw response body, while getUser reads and postUser
 * stores device user data. Each endpoint uses an absolute URL constant, so Retrofit ignores the
 * base URL the client was built with.
 */
package remove.backgroundchanger.photoeditor.data.remote.remove_bg;

import androidx.annotation.Keep;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import remove.backgroundchanger.photoeditor.data.remote.remove_bg.request.BodyPostUser;
import remove.backgroundchanger.photoeditor.data.remote.remove_bg.respone.DataResponGet;
import remove.backgroundchanger.photoeditor.data.remote.remove_bg.respone.PostUserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@Keep
public interface API {

    /**
     * The image part carries its own part name and filename; each option travels as a separate
     * named text part under the short key the server reads.
     */
    @Multipart
    @POST(POST_REMOVE_BG)
    public Call<ResponseBody> removeBgLocal(
            @Part MultipartBody.Part realImg,
            @Part("model") RequestBody model,
            @Part("a") RequestBody alphaMatting,
            @Part("af") RequestBody foregroundThreshold,
            @Part("ab") RequestBody backgroundThreshold,
            @Part("ae") RequestBody erodeSize,
            @Part("om") RequestBody onlyMask,
            @Part("ppm") RequestBody postProcessMask);

    @GET(REMOVE_BG_GET_USER)
    Call<DataResponGet> getUser();

    @POST(REMOVE_BG_POST_USER)
    Call<PostUserResponse> postUser(@Body BodyPostUser bodyPostUser);

    public static final String POST_REMOVE_BG = "https://bg-remover.example:5555/v1/photo";
    /**
     * These are the candidate values for the model part of removeBgLocal.
     */
    public static final String MODEL_POST_OBJECT = "u2net";
    public static final String MODEL_POST_PEOPLE = "u2net_human_seg";
    public static final String REMOVE_BG_GET_USER = "https://bg-remover.example:5555/v1/user/detail";
    public static final String REMOVE_BG_POST_USER = "https://bg-remover.example:5555/v1/user/store";
}
