/*
 * Fetches the template categories over Retrofit into the shared AppState and reports the outcome
 * through two LiveData flags. It also queries MediaStore for images in the app's folder.
 * loadTemplates is asynchronous and posts from its callback; loadPhotos queries synchronously, so
 * callers must run it off the main thread.
 */
package model;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.categories.CategoriesResponse;
import app.ui.BitmapUtil;
import kotlin.Unit;
import remove.backgroundchanger.photoeditor.AppState;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.data.remote.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen's data: the template categories of the categories JSON (templateSuccess or
 * templateFail after each load), the photos the app saved, and the "create new" event.
 */
public final class HomeViewModel extends AndroidViewModel {
    /** Posted by the "+" button; Home answers by opening the photo picker. */
    public final MutableLiveData<Unit> homeEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> templateSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> templateFail = new MutableLiveData<>();
    public final MutableLiveData<List<PhotoItem>> photos = new MutableLiveData<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /** The first load, when the main screen opens. */
    public void loadData() {
        loadTemplates();
    }

    /** Loads the categories JSON into the app state. */
    public void loadTemplates() {
        // Returns at once; the callback runs later on the main thread, through the callback
        // executor that RetrofitClient sets.
        RetrofitClient.categories().getCategories().enqueue(new Callback<CategoriesResponse>() {
            @Override
            public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                CategoriesResponse body = response.body();
                // An HTTP error, an empty body or a body with no data list all count as failure,
                // and AppState is then left untouched.
                if (!response.isSuccessful() || body == null || body.getData() == null) {
                    templateFail.postValue(true);
                    return;
                }
                // The root URL and categories are stored before success is posted, so observers of
                // templateSuccess find AppState already filled.
                AppState state = ChangeBackgroundApp.Companion.getInstance().getAppState();
                state.imageBaseUrl = body.getUrlRoot();
                state.categories = body.getData();
                state.templateLoadFailed = false;
                templateSuccess.postValue(true);
            }

            @Override
            public void onFailure(Call<CategoriesResponse> call, Throwable t) {
                // A network or parsing failure posts the same signal as a bad response.
                templateFail.postValue(true);
            }
        });
    }

    /** Lists the photos in the app's folder, newest first; runs off the main thread. */
    public void loadPhotos() {
        List<PhotoItem> items = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED};
        String selection;
        String[] args;
        // From API 29 images are filtered by RELATIVE_PATH; before that by the DATA file path,
        // where the slashes around the folder name make the match a whole path segment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?";
            args = new String[]{"%" + BitmapUtil.FOLDER + "%"};
        } else {
            selection = MediaStore.Images.Media.DATA + " LIKE ?";
            args = new String[]{"%/" + BitmapUtil.FOLDER + "/%"};
        }
        // try-with-resources closes the cursor even if reading throws; a null cursor from query is
        // handled by the loop test.
        try (Cursor cursor = getApplication().getContentResolver().query(collection, projection, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is _ID and column 1 is DATE_ADDED, following the projection order.
                long id = cursor.getLong(0);
                items.add(new PhotoItem(ContentUris.withAppendedId(collection, id), cursor.getLong(1)));
            }
        }
        // postValue works from a background thread; an empty list is posted when nothing matches.
        photos.postValue(items);
    }
}
