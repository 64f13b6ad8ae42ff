/*
 * Applies each photo list from HomeViewModel.photos to the fragment's views. An empty list shows
 * the no-data view and hides both the list and the ad; a non-empty list does the reverse, then
 * hands the list to the adapter and redraws it. The observer reads the fragment's binding and
 * adapter fields directly, so it relies on being registered with the view lifecycle owner.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import databinding.FragmentPhotoListBinding;
import adapters.PhotoListAdapter;

public final class PhotoListObserver implements Observer {

    public final PhotoListFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        PhotoListFragment fragment = this.fragment;
        // A null value would throw at isEmpty.
        List list = (List) obj;
        if (list.isEmpty()) {
            FragmentPhotoListBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.viewNoData.setVisibility(View.VISIBLE);
            FragmentPhotoListBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.listPhotos.setVisibility(View.GONE);
            FragmentPhotoListBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.viewAds.setVisibility(View.GONE);
            return;
        }
        FragmentPhotoListBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.viewNoData.setVisibility(View.GONE);
        FragmentPhotoListBinding binding5 = fragment.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.listPhotos.setVisibility(View.VISIBLE);
        FragmentPhotoListBinding binding6 = fragment.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.viewAds.setVisibility(View.VISIBLE);
        PhotoListAdapter photoListAdapter = fragment.adapter;
        Intrinsics.checkNotNull(photoListAdapter);
        // The adapter keeps this exact list, and notifyDataSetChanged redraws every row because no
        // diff is computed.
        photoListAdapter.photos = list;
        photoListAdapter.notifyDataSetChanged();
    }

    public PhotoListObserver(PhotoListFragment fragment) {
        this.fragment = fragment;
    }
}
