/*
 * Shows a network image scaled to the view's height, cut to a circle and centered horizontally,
 * with Volley fetching the image. The constructor builds an ImageLoader over a Volley request
 * queue and an ImageCacheAdapter that wraps this view. setImageFromUrl passes the URL and that
 * loader to the base NetworkImageView, which hands the loaded bitmap to setImageBitmap.
 * setImageBitmap stores the bitmap as a BitmapDrawable, and onDraw scales a copy of it, masks it
 * through roundBitmap and draws it lowered by topOffsetRatio of the view height.
 */
package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.LruCache;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.utils.AppUtils;
import app.bankform.error.ImageCacheAdapter;

import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

public final class RoundedImageView extends com.android.volley.toolbox.NetworkImageView {
    public final LruCache<String, Bitmap> bitmapCache = new LruCache<>(10);

    public Context context;

    /**
     * Fraction of the view height that lowers the drawn bitmap in onDraw and raises the circle's
     * center in roundBitmap by the same amount; with the default 0.11 and a 200 px tall view, that
     * is 22 px each way.
     */
    public float topOffsetRatio = 0.11f;

    public ImageLoader imageLoader;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attrs, "attrs");
        RequestQueue requestQueue = AppUtils.createVolleyQueue(getContext());
        // Construction throws here if no request queue is returned, since the ImageLoader below
        // needs one.
        kotlin.jvm.internal.Intrinsics.checkNotNull(requestQueue);
        ImageCacheAdapter imageLoaderCache = new ImageCacheAdapter(this);
        imageLoader = new ImageLoader(requestQueue, imageLoaderCache);

        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        Drawable dr = getDrawable();
        if (dr != null) {
            // Requires the drawable to be a BitmapDrawable, otherwise the cast throws; each draw
            // works on a mutable ARGB_8888 copy of the bitmap.
            Bitmap d = ((BitmapDrawable) dr).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(d, "bitmap");
            // Scales so the bitmap's height matches the view's: a 100x50 bitmap in a 200 px tall
            // view gives a ratio of 4 and a 400x200 result.
            float ratio = getHeight() / (float) d.getHeight();

            Bitmap bitmapScaled = Bitmap.createScaledBitmap(d,
                    (int) (d.getWidth() * ratio), (int) (d.getHeight() * ratio), false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapScaled, "Bitmap.createScaledBitma\u2026ghtRatio).toInt(), false)");

            // x centers the scaled bitmap and may be negative: a 400 px wide bitmap in a 300 px
            // wide view starts at -50, so both sides are cropped.
            canvas.drawBitmap(roundBitmap(bitmapScaled),
                    (float) (getWidth() - bitmapScaled.getWidth()) / 2, getHeight() * topOffsetRatio, null);
        }
    }

    public final void setImageFromUrl(String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        ImageLoader loader = imageLoader;
        // set the URL and loader on the base view, then load the image
        AppUtils.checkMainThread();
        setImageUrl(url, loader);
    }

    public final Bitmap roundBitmap(Bitmap bitmap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.device_image_background_color2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(output, "output");
        // The radius is half the bitmap height, and the center is raised by the same offset that
        // onDraw later adds, so the center lands at half the view height; for a 400x200 bitmap in
        // a 200 px view it sits at (200, 78) here, and the circle's top 22 px fall outside the
        // bitmap and are lost.
        canvas.drawCircle(output.getWidth() / 2f, (float) output.getHeight() / 2f - getHeight() * topOffsetRatio, output.getHeight() / 2f, paint);
        // SRC_IN keeps bitmap pixels only where the circle was painted, so only the circle's
        // alpha, not its color, shapes the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public final LruCache<String, Bitmap> getMCache() {
        return bitmapCache;
    }

    public final Context getMContext$app_productionRelease() {
        return context;
    }

    public final float getTopOffsetRatio() {
        return topOffsetRatio;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the current drawable stays in place.
        if (bitmap != null) {
            setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
            return;
        }
    }

    public final void setMContext$app_productionRelease(Context context) {

        this.context = context;
    }

    public final void setTopOffsetRatio(float topOffsetRatio) {

        this.topOffsetRatio = topOffsetRatio;
    }
}
