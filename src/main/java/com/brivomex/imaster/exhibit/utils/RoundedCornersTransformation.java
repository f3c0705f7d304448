/*
 * Glide transformation that center-crops a bitmap to the aspect ratio of the requested output size
 * and draws it with rounded corners, optionally leaving chosen corners square. The constructor
 * converts the radius from dp to pixels once, and the flags set by setCorners are read on every
 * transform call. The result bitmap comes from Glide's bitmap pool when one is available and is
 * returned wrapped, so Glide can hand it back to that pool.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class RoundedCornersTransformation implements Transformation<Bitmap> {
    private float radius; // dp-pixel
    private BitmapPool bitmapPool;   // Glide's Bitmap Pool
    /**
     * Each corner flag, when true, makes transform paint that corner square over the rounded
     * shape.
     */
    private boolean cornerTopLeft;
    private boolean cornerTopRight;
    private boolean cornerBottomLeft;
    private boolean cornerBottomRight;

    /**
     * @param context
     * @param radius  the desired corners radius in dp
     */
    public RoundedCornersTransformation(Context context, int radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = dipToPx(context, radius);
    }

    /**
     * set corners that are drawn square instead of rounded
     */
    public void setCorners(boolean cornerTopLeft, boolean cornerTopRight,
                           boolean cornerBottomLeft, boolean cornerBottomRight) {
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key; it is just the class name, identical for every
        // radius and corner setting.
        return RoundedCornersTransformation.class.getName();
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Logs the flags in the order top-left, bottom-left, top-right, bottom-right, which is not
        // the setCorners parameter order.
        Log.d("transform", cornerTopLeft + " " + cornerBottomLeft + " " + cornerTopRight + " " + cornerBottomRight);

        Bitmap source = resource.get();

        // crop the source to the aspect ratio of the output size
        int targetWidth,targetHeight;
        // Keeps the full source width and derives the height from the output ratio, falling back
        // to the full height when that is too tall; source 1000x300 with output 400x200 first
        // gives 1000x500, then 600x300.
        if (outWidth > outHeight){
            targetWidth = source.getWidth();
            float zoomRatio = (float)outHeight /(float)outWidth;
            targetHeight = (int) (source.getWidth() * zoomRatio);
            if (targetHeight > source.getHeight()){
                targetHeight = source.getHeight();
                targetWidth = (int) (source.getHeight() * ((float)outWidth /(float)outHeight));
            }
        }else if (outWidth < outHeight){
            float zoomRatio = (float)outWidth /(float)outHeight;
            targetHeight = source.getHeight();
            targetWidth = (int) (source.getHeight() * zoomRatio);
            if (targetWidth > source.getWidth()){
                targetWidth = source.getWidth();
                targetHeight = (int) (source.getWidth() * ((float)outHeight /(float)outWidth));
            }
        }else{
            // Square output uses the shorter source side for both dimensions.
            targetWidth = Math.min(source.getWidth(), source.getHeight());
            targetHeight = targetWidth;
        }

        // The radius is in output pixels, so it is scaled by the crop-to-output height ratio; 20
        // px with a 500 px crop for a 200 px output becomes 50.
        float radius = this.radius * targetHeight/(float)outHeight;

        // The pool returns null when it has no matching bitmap, in which case a new one is
        // allocated.
        Bitmap result = this.bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Offsets that center the crop; the shader is shifted back by them so the middle of the
        // source lands on the canvas, e.g. a 1000x800 source cropped to 1000x500 shifts up by 150.
        int x = (source.getWidth() - targetWidth) / 2;
        int y = (source.getHeight() - targetHeight) / 2;
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // paint over the selected corners so they stay square
        if (cornerTopLeft) {
            // Drawing with the same shader paint fills this corner square with the image pixels
            // the rounded rectangle left out.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (cornerTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (cornerBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (cornerBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping with the pool lets Glide put the result back into it when the resource is
        // released.
        return BitmapResource.obtain(result, bitmapPool);
    }
    int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 5 dp at density 1.5 gives 7.5
        // + 0.5 = 8.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
