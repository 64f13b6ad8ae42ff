/*
 * Lists magic brushes as circular icons and applies the tapped one to the editor's photo view. The
 * brush list is a static field shared by every instance, and the constructor fills it through
 * createItems, which builds the ten brush groups only when the list is empty. A tap records
 * selectedPosition and hands the brush to the listener, which must be an EditorPhotoActivity. It
 * then rebinds all rows so that only the selected icon keeps a border.
 */
package app.colors;

import app.ads.AppHelpers;
import app.brush.MagicBrush;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import remove.backgroundchanger.photoeditor.R;

public final class MagicBrushAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter and every caller of createItems sees the same brushes; the
     * MagicBrush objects keep whichever Context filled the list first.
     */
    public static List<MagicBrush> items = new ArrayList();
    /**
     * Defaults to 0, so the first brush shows the border before any tap.
     */
    public int selectedPosition;
    /**
     * Border drawn only around the selected icon; other rows get 0. It is set from
     * AppHelpers.dpToPx(context, 2) in the constructor.
     */
    public int borderWidth = 0;
    public Context context;
    public PickerController listener;

    public MagicBrushAdapter(Context context, PickerController pickerController) {
        this.context = context;
        this.borderWidth = AppHelpers.dpToPx(context, 2);
        this.listener = pickerController;
        // Assigning the return value keeps items pointing at the same list, because createItems
        // returns that list whether or not it had to fill it.
        items = createItems(context);
    }

    /**
     * Returns the shared list unchanged when it already holds brushes, so repeated construction
     * does not add the groups twice. Otherwise it appends ten groups, each a MagicBrush made from
     * a button icon, a list of drawable ids and the context.
     */
    public static List<MagicBrush> createItems(Context context) {
        List<MagicBrush> list = items;
        if (list != null && !list.isEmpty()) {
            return items;
        }
        // Each block below builds one group's drawable id list and appends one brush. The order of
        // appends is the order of rows, so the twelve-image group is row 0 and the last block is
        // row 9.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p6));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p7));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p8));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p9));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p10));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p11));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p1));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p2));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p3));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p4));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p5));
        arrayList.add(Integer.valueOf(R.drawable.magic_brush_p12));
        items.add(new MagicBrush(R.drawable.bt_magic_brush_p, arrayList, context));
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(Integer.valueOf(R.drawable.magic_brush_sp1));
        arrayList2.add(Integer.valueOf(R.drawable.magic_brush_sp2));
        arrayList2.add(Integer.valueOf(R.drawable.magic_brush_sp3));
        arrayList2.add(Integer.valueOf(R.drawable.magic_brush_sp4));
        items.add(new MagicBrush(R.drawable.bt_magic_brush_sp, arrayList2, context));
        ArrayList arrayList3 = new ArrayList();
        // Some groups list the same drawable twice, so that brush gets a two-entry list even
        // though it holds one image.
        arrayList3.add(Integer.valueOf(R.drawable.magic_brush_beer_1));
        arrayList3.add(Integer.valueOf(R.drawable.magic_brush_beer_1));
        items.add(new MagicBrush(R.drawable.bt_magic_brush_beer, arrayList3, context));
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add(Integer.valueOf(R.drawable.img_magic_brush_bread_1));
        arrayList4.add(Integer.valueOf(R.drawable.img_magic_brush_bread_1));
        items.add(new MagicBrush(R.drawable.ic_magic_brush_bread, arrayList4, context));
        ArrayList arrayList5 = new ArrayList();
        arrayList5.add(Integer.valueOf(R.drawable.magic_brush_eye_1));
        arrayList5.add(Integer.valueOf(R.drawable.magic_brush_eye_2));
        arrayList5.add(Integer.valueOf(R.drawable.magic_brush_eye_3));
        items.add(new MagicBrush(R.drawable.bt_magic_brush_eye, arrayList5, context));
        ArrayList arrayList6 = new ArrayList();
        arrayList6.add(Integer.valueOf(R.drawable.magic_brush_rainbow));
        arrayList6.add(Integer.valueOf(R.drawable.magic_brush_rainbow_2));
        arrayList6.add(Integer.valueOf(R.drawable.magic_brush_rainbow_3));
        arrayList6.add(Integer.valueOf(R.drawable.magic_brush_rainbow_4));
        items.add(new MagicBrush(R.drawable.bt_magic_brush_rainbow, arrayList6, context));
        ArrayList arrayList7 = new ArrayList();
        arrayList7.add(Integer.valueOf(R.drawable.magic_brush_fruit_cherry));
        arrayList7.add(Integer.valueOf(R.drawable.magic_brush_fruit_banana));
        arrayList7.add(Integer.valueOf(R.drawable.magic_brush_fruit_melon));
        arrayList7.add(Integer.valueOf(R.drawable.magic_brush_fruit_water_melon));
        items.add(new MagicBrush(R.drawable.bt_magic_brush_fruit, arrayList7, context));
        ArrayList arrayList8 = new ArrayList();
        arrayList8.add(Integer.valueOf(R.drawable.img_magic_brush_unicorn_1));
        arrayList8.add(Integer.valueOf(R.drawable.img_magic_brush_unicorn_2));
        arrayList8.add(Integer.valueOf(R.drawable.img_magic_brush_unicorn_3));
        arrayList8.add(Integer.valueOf(R.drawable.img_magic_brush_unicorn_4));
        items.add(new MagicBrush(R.drawable.bt_magic_brush_unicorn, arrayList8, context));
        ArrayList arrayList9 = new ArrayList();
        arrayList9.add(Integer.valueOf(R.drawable.img_bird_anim_1));
        arrayList9.add(Integer.valueOf(R.drawable.img_bird_anim_1));
        items.add(new MagicBrush(R.drawable.bt_magic_brush_bird, arrayList9, context));
        ArrayList arrayList10 = new ArrayList();
        arrayList10.add(Integer.valueOf(R.drawable.magic_brush_cnc_1));
        arrayList10.add(Integer.valueOf(R.drawable.magic_brush_cnc_1));
        items.add(new MagicBrush(R.drawable.bt_magic_brush_cnc, arrayList10, context));
        return items;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ImageViewHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_magic_brush, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.circleImageView);
            this.imageView = circleImageView;
            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // The layout position indexes the static items list directly; the adapter
                    // keeps no separate copy.
                    ImageViewHolder.this.getOuter().selectedPosition = ImageViewHolder.this.getLayoutPosition();
                    PickerController pickerController = MagicBrushAdapter.this.listener;
                    // The listener is cast to EditorPhotoActivity on the next line, so a
                    // PickerController of any other type throws ClassCastException on tap, after
                    // selectedPosition has already changed.
                    MagicBrush magicBrush = MagicBrushAdapter.items.get(MagicBrushAdapter.this.selectedPosition);
                    ((EditorPhotoActivity) pickerController).binding.photoEditorView.setCurrentMagicBrush(magicBrush);
                    // Rebinding every row moves the border: the new row gets borderWidth and the
                    // old one drops to 0, since the old position is not stored.
                    MagicBrushAdapter.this.notifyDataSetChanged();
                }
            });
        }

        final MagicBrushAdapter getOuter() {
            return MagicBrushAdapter.this;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        // The border width is set in both branches because a recycled holder keeps the width from
        // its previous row.
        imageViewHolder.imageView.setImageResource(items.get(position).resId);
        if (this.selectedPosition == position) {
            imageViewHolder.imageView.setBorderWidth(this.borderWidth);
        } else {
            imageViewHolder.imageView.setBorderWidth(0);
        }
    }
}
