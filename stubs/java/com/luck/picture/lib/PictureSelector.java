// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry), the device's camera/gallery
// picker: openGallery/openCamera give a PictureSelectionModel whose forResult makes the picture itself (see there);
// obtainMultipleResult reads the result Intent; the external previews show a plain AlertDialog (the picture, or the
// path for video and audio).
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** Themes are not applied by the stand-in. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        String path = medias.get(position).getPath();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setPositiveButton("关闭", null);
        if (bitmap != null) {
            ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            builder.setView(image);
        } else {
            builder.setMessage(path);
        }
        builder.show();
    }

    public void externalPictureVideo(String path) {
        new AlertDialog.Builder(activity).setTitle("视频").setMessage(path).setPositiveButton("关闭", null).show();
    }

    public void externalPictureAudio(String path) {
        new AlertDialog.Builder(activity).setTitle("音频").setMessage(path).setPositiveButton("关闭", null).show();
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result != null ? result : new ArrayList<>();
    }
}
