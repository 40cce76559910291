/*
 * Turns a TextureView's surface callbacks into size updates for the given CameraPreview. When the
 * surface becomes available or is resized, the width and height are stored in the preview's p
 * field as a Size, and then d() is called, so d() always runs with the new dimensions already set.
 */
package barcodescanner;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;

public class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {

    public final CameraPreview preview;

    public PreviewSurfaceListener(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        preview.p = new Size(width, height);
        preview.d();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        preview.p = new Size(width, height);
        preview.d();
    }

    /**
     * Returning false means the TextureView does not release the SurfaceTexture itself, so
     * releasing it is left to whoever holds it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
