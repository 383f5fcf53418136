/*
 * Draws the view's image as a circle. onDraw copies the bitmap, pads its shorter side toward a
 * square, scales it to a square as wide as the view, then masks it with a filled circle so only
 * pixels inside the circle remain. The work runs on every draw and makes new bitmaps each time,
 * since nothing is kept between draws. The drawable is cast to BitmapDrawable without a check, so
 * any other drawable type throws ClassCastException.
 */
package ca.evtara.nmf.ui.view;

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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import ca.mellevel.garnerel.mypcmobile.R;

import kotlin.math.MathKt;

public final class RoundedImageView extends AppCompatImageView {
    @Override
    public void onDraw(Canvas canvas) {
        Bitmap copy;
        Drawable drawable = getDrawable();
        // Nothing is drawn without a drawable or while the view still has zero width or height,
        // which also keeps the code from creating zero-sized bitmaps.
        if (drawable != null && getWidth() != 0) {
            if (getHeight() != 0) {
                // A mutable ARGB_8888 copy is used so the drawable's own bitmap is never changed.
                copy = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                int width = getWidth();
                int width2 = copy.getWidth();
                int height = copy.getHeight();
                // For a tall image, transparent width is added twice by (height - width) / 2.4,
                // first on the left and then on the right. For example, 100x160 gives padding
                // round(60 / 2.4) = 25, so the widths go 125 and then 150, giving 150x160.
                if (height > width2) {
                    int padding = MathKt.roundToInt((height - width2) / 2.4f);
                    Bitmap createBitmap = Bitmap.createBitmap(copy.getWidth() + padding, copy.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(createBitmap);
                    canvas2.drawColor(0);
                    canvas2.drawBitmap(copy, (float) padding, 0.0f, (Paint) null);
                    Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap.getWidth() + padding, createBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas3 = new Canvas(createBitmap2);
                    canvas3.drawColor(0);
                    canvas3.drawBitmap(createBitmap, 0.0f, 0.0f, (Paint) null);
                    copy = createBitmap2;
                } else if (width2 > height) {
                    int padding2 = MathKt.roundToInt((width2 - height) / 2.4f);
                    Bitmap createBitmap3 = Bitmap.createBitmap(copy.getWidth(), copy.getHeight() + padding2, Bitmap.Config.ARGB_8888);
                    Canvas canvas4 = new Canvas(createBitmap3);
                    canvas4.drawColor(0);
                    canvas4.drawBitmap(copy, 0.0f, (float) padding2, (Paint) null);
                    Bitmap createBitmap4 = Bitmap.createBitmap(createBitmap3.getWidth(), createBitmap3.getHeight() + padding2, Bitmap.Config.ARGB_8888);
                    Canvas canvas5 = new Canvas(createBitmap4);
                    canvas5.drawColor(0);
                    canvas5.drawBitmap(createBitmap3, 0.0f, 0.0f, (Paint) null);
                    copy = createBitmap4;
                }
                Context context = getContext();
                // Both sides are scaled to the view's width and the view's height is not used
                // here. Any image that is still not square after padding gets stretched into a
                // width-by-width square.
                if (copy.getWidth() != width || copy.getHeight() != width) {
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(copy, width, width, false);
                    copy = createScaledBitmap;
                }
                Bitmap createBitmap5 = Bitmap.createBitmap(copy.getWidth(), copy.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas6 = new Canvas(createBitmap5);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, copy.getWidth(), copy.getHeight());
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                canvas6.drawARGB(0, 0, 0, 0);
                paint.setColor(ContextCompat.getColor(context, R.color.round_image_view_background_color));
                // The mask circle is filled with the background color. Its radius is half the
                // width plus 0.1, and its center is moved slightly right and down by sub-pixel
                // offsets.
                canvas6.drawCircle(((float) (copy.getWidth() / 2)) + 0.7f, (float) ((copy.getHeight() / 2) + 0.4f), ((float) (copy.getWidth() / 2)) + 0.1f, paint);
                // With SRC_IN, the bitmap keeps only the pixels where the circle was painted and
                // takes the circle's alpha, so the corners become transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas6.drawBitmap(copy, rect, rect, paint);
                // The result is drawn at the top-left corner, so in a view taller than it is wide
                // the circle sits at the top.
                canvas.drawBitmap(createBitmap5, 0.0f, 0.0f, (Paint) null);
            }
        }
    }

    public RoundedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
