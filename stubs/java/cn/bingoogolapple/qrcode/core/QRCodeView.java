// Stand-in for cn.bingoogolapple.qrcode.core.QRCodeView (BGAQRCode library, not served). The camera is a
// device that is not here: the view decodes the pictures it is handed (decodeQRCode) while it is spotting and
// hands the text to its Delegate as the real view does with camera frames; spotting stops after a result
// until startSpot() is called again.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean showRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showRect = true;
    }

    public boolean isSpotting() {
        return cameraOpen && spotting;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the text of the code in the picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    /** A frame from the camera: decoded while spotting, its text handed to the delegate. */
    public String decodeQRCode(Bitmap bitmap) {
        if (!isSpotting() || bitmap == null) return null;
        String result = processBitmapData(bitmap);
        if (result != null && !result.isEmpty()) {
            spotting = false;
            if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
        }
        return result;
    }

    public String decodeQRCode(String picturePath) {
        return decodeQRCode(BitmapFactory.decodeFile(picturePath));
    }
}
