/*
 * Shows asset pictures full width, 150 dp tall and centre-cropped, loaded by Glide, and passes
 * each tap's position to the EventClickListener.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The grid of background pictures; a tap reports its position. */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    public Activity activity;
    public ArrayList<String> paths;
    public EventClickListener clickListener;

    public ImageAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public void setClickListener(EventClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        // At density 2.625, 150 dp gives 393.75, which rounds to 394 px.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PreferenceHelper.dpToPx(150)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(activity).load("file:///android_asset/" + paths.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * An inner class, not static, so the click lambda reads the adapter's current clickListener.
     * The lambda is set once per holder and reports the position at tap time.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> clickListener.onItemClick(getAdapterPosition()));
        }
    }
}
