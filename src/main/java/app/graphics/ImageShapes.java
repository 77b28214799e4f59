/*
 * Builds round images for Google Maps from Android bitmaps. createCircleBitmap draws a black disc
 * on a square bitmap and passes it to createRoundedBitmap, which crops it, paints it as a rounded
 * rectangle and adds a white outline. The result is then wrapped in a BitmapDescriptor. The static
 * Paint objects are set up once and shared by both methods.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public abstract class ImageShapes {
    /**
     * The stroke is 3px wide, and createRoundedBitmap insets its outline rectangle by half of that
     * so the stroke stays inside the bitmap.
     */
    public static final Paint whiteStrokePaint;
    static {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        whiteStrokePaint = paint;
    }

    public static final Paint blackFillPaint;
    static {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2f);
        blackFillPaint = paint;
    }

    public static final Paint blueFillPaint;
    static {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#00A5FF"));
        paint.setStrokeWidth(8f);
        blueFillPaint = paint;
    }

    /**
     * A size of 40 gives radius 20, so the disc has radius 19 and sits one pixel inside the edges.
     */
    public static BitmapDescriptor createCircleBitmap(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int radius = size / 2;
        canvas.drawCircle(radius, radius, radius - 1f, blackFillPaint);
        Bitmap roundedBmp = createRoundedBitmap(bitmap, radius);
        bitmap.recycle();
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(roundedBmp);
        roundedBmp.recycle();
        return descriptor;
    }

    /**
     * Crops bmp to its top-left square and draws it into a new bitmap with the original width and
     * height; the caller's bmp is not recycled.
     */
    public static Bitmap createRoundedBitmap(Bitmap bmp, int radius) {
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int side = Math.min(bmpWidth, bmpHeight);
        // Side is the shorter edge, so a 60x40 input gives a 40x40 crop that the shader samples.
        bmp = Bitmap.createBitmap(bmp, 0, 0, side, side).copy(Bitmap.Config.ARGB_8888, true);

        Bitmap roundBmp = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBmp);
        Paint paint =  new Paint(Paint.ANTI_ALIAS_FLAG);

        RectF outerRectF2 = new RectF(0, 0, bmpWidth, bmpHeight);
        float outerStrokeHalfW = whiteStrokePaint.getStrokeWidth()/2;
        RectF outerRectF = new RectF(outerStrokeHalfW, outerStrokeHalfW,
                bmpWidth - outerStrokeHalfW, bmpHeight - outerStrokeHalfW);
        // With half-width 1.5, a radius of 20 becomes 18.5 for the fill.
        float r = radius - outerStrokeHalfW;

        paint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(outerRectF2, r, r,  paint);
        // The outline is drawn after the fill so it lies on top of it.
        canvas.drawRoundRect(outerRectF, side / 2, side / 2, whiteStrokePaint);
        bmp.recycle();

        return roundBmp;
    }
}
