package app.wallpaper.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image whose link is the ImageView's tag, off the main thread, into that view. A load
 * that fails leaves the view as it was.
 */
public class ImageLoadTask extends AsyncTask<ImageView, Void, Bitmap> {

    public ImageView imageView;

    @Override
    protected Bitmap doInBackground(ImageView... imageViews) {
        imageView = imageViews[0];
        try (InputStream in = new URL((String) imageView.getTag()).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
