/*
 * A singleton whose one method decodes a file path into a Bitmap with BitmapFactory, which returns
 * null when the file can't be decoded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes the background pictures picked from the gallery. */
public class ImageHelper {
    private static final ImageHelper instance = new ImageHelper();

    public static ImageHelper getInstance() {
        return instance;
    }

    public Bitmap loadPlaceholder(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
