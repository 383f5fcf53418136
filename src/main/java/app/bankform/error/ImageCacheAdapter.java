package app.bankform.error;

import android.graphics.Bitmap;

import ca.mellevel.garnerel.mypcmobile.view.RoundedImageView;

public final class ImageCacheAdapter implements com.android.volley.toolbox.ImageLoader.ImageCache {
    public final RoundedImageView imageView;

    public ImageCacheAdapter(RoundedImageView roundedImageView) {
        this.imageView = roundedImageView;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return this.imageView.getMCache().get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // The view rounds the image when it draws it, so the cache keeps it unrounded.
        this.imageView.setImageBitmap(bitmap);
        this.imageView.getMCache().put(url, bitmap);
    }
}
