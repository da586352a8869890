/*
 * Shows asset-folder icons in fixed-height ImageViews loaded by Glide, and reports each tap by
 * adapter position to the IconSelectListener set after construction.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The icon picker's grid: one image per asset path, reporting the tapped position. */
public class IconAdapter extends RecyclerView.Adapter<IconAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<String> paths;
    public IconSelectListener listener;

    public IconAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public void setIconSelectListener(IconSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        // The height is 56 dp converted with the system density; at density 2.0 that is 112 px.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PreferenceHelper.dpToPx(56)));
        // This padding is in raw pixels, not dp.
        image.setPadding(8, 8, 8, 8);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(activity).load("file:///android_asset/" + paths.get(position)).into((ImageView) holder.itemView);
        // The position is read when the tap happens, so a row that was shifted or recycled reports
        // where it is now, not where it was bound.
        holder.itemView.setOnClickListener(v -> listener.onIconSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView image) {
            super(image);
        }
    }
}
