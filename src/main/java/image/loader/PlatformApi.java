/*
 * Static wrappers around single Android framework calls for windows, views, hardware rendering,
 * image readers and audio attributes; each one passes its arguments straight to the platform API
 * it names.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.AudioAttributes;
import android.media.ImageReader;
import android.view.View;
import android.view.Window;

public abstract class PlatformApi {
    /**
     * Turns status bar contrast enforcement off, despite the method name.
     */
    public static void enforceStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void noOp() {}

    public static Bitmap wrapBuffer(HardwareBuffer hardwareBuffer) {
        // A null colour space argument goes with the buffer.
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }

    public static HardwareRenderer.FrameRenderRequest waitForPresent(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // With waitForPresent set, a later syncAndDraw on this request waits until the frame is
        // presented.
        return frameRenderRequest.setWaitForPresent(true);
    }

    public static HardwareRenderer createRenderer() {
        return new HardwareRenderer();
    }

    public static RenderNode createBlurNode() {
        return new RenderNode("BlurEffect");
    }

    public static ImageReader newImageReader(int width, int height) {
        // usage: GPU sampled image | GPU color output
        return ImageReader.newInstance(width, height, 1, 1, 768L);
    }

    public static void noOpCompat() {}

    public static void applyTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void drawSync(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        frameRenderRequest.syncAndDraw();
    }

    public static void drawBitmapToCanvas(RecordingCanvas recordingCanvas, Bitmap bitmap) {
        // Drawn at the canvas origin with no Paint.
        recordingCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(1);
    }
}
