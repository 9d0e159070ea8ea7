// Stand-in for PictureSelector 2.x PictureSelectionModel (com.luck.picture.lib, not served by any registry).
// forResult(requestCode) starts no activity: on the main thread it draws a small picture (PNG via Bitmap.compress,
// the crop aspect ratio when enableCrop/withAspectRatio were set) into the activity's cache dir and delivers it to
// the activity's onActivityResult(requestCode, RESULT_OK, intent carrying the ArrayList<LocalMedia>), after the
// media passed to selectionMedia in MULTIPLE mode (up to maxSelectNum). The protected Activity.onActivityResult is
// called through java.lang.reflect (a public SDK method, so this works on a device and under Robolectric). There is
// no video source: a video request gets RESULT_CANCELED. The picker-UI options are accepted and ignored.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private final List<LocalMedia> selected = new ArrayList<>();
    private boolean compress;
    private boolean enableCrop;
    private int aspectX;
    private int aspectY;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        selected.clear();
        selected.addAll(selectionMedia);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectX = aspectRatioX;
        this.aspectY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        return this;
    }

    public void forResult(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mimeType == PictureMimeType.ofVideo()) {
                deliver(requestCode, Activity.RESULT_CANCELED, null);
                return;
            }
            String path = writePicture().getPath();
            ArrayList<LocalMedia> result = new ArrayList<>();
            if (selectionMode == PictureConfig.MULTIPLE) {
                result.addAll(selected);
            }
            if (result.size() < maxSelectNum) {
                // compressPath is simply the uncompressed file's own path, so no smaller copy
                // exists; PictureSelector itself writes a separate compressed file when compress
                // is on.
                result.add(new LocalMedia(path, compress ? path : null, "image/png"));
            }
            deliver(requestCode, Activity.RESULT_OK,
                    new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        });
    }

    private File writePicture() {
        int width = 320;
        // With crop at 16:9 the picture is 320 by 180 (320*9/16); PictureSelector instead crops
        // the user's own image to that ratio.
        int height = enableCrop && aspectX > 0 && aspectY > 0 ? width * aspectY / aspectX : 240;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0x3F, 0x8C, 0xE8));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 4f, paint);
        File file = new File(activity.getCacheDir(), "picture_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        return file;
    }

    private void deliver(int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
