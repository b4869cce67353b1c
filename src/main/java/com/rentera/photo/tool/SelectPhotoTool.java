/*
 * Starts an image picker or the camera from an activity and, once the activity forwards its
 * result, delivers the photo and then a compressed copy to a listener. Init must run first,
 * because the starts and the result handling use its activity and listener. The camera target is
 * kept in fields, so the same instance must receive that result. Each file is made by newFile
 * under the cache folder "photo", named by the current millisecond.
 */
package com.rentera.photo.tool;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册选图 / 拍照: the picker and camera are started on the activity, whose results come back
 * through ActivityForResult. The picked photo is copied into the cache folder "photo" and a
 * scaled-down JPEG copy is made beside it.
 */
public class SelectPhotoTool {
    public static final String AUTHORITY = "com.rentera.labor.provider";
    /**
     * Request codes that ActivityForResult uses to tell a picker result from a camera result.
     */
    private static final int CODE_ALBUM = 601;
    private static final int CODE_CAMERA = 602;
    private static final int MAX_SIDE = 1280;

    private Activity activity;
    private PhotoSelectListener listener;
    private File cameraFile;
    private Uri cameraUri;

    public interface PhotoSelectListener {
        /** The picked photo, copied into the cache, and the uri it came from. */
        void onFinish(File file, Uri uri);

        /** The compressed copy; a file that does not exist when the photo could not be read. */
        void onCompressionFinish(File file);
    }

    /** crop is not used: the platform's pickers are used without a crop step. */
    public void Init(Activity activity, boolean crop, PhotoSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    //相册
    public void SelectPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // Falls back to ACTION_PICK on the image store when no app answers GET_CONTENT.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        activity.startActivityForResult(intent, CODE_ALBUM);
    }

    //拍照
    public void TakePhoto() {
        // The camera app writes the picture through this uri into cameraFile; the result intent is
        // not read for it.
        cameraFile = newFile("jpg");
        cameraUri = FileProvider.getUriForFile(activity, AUTHORITY, cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CODE_CAMERA);
    }

    public void ActivityForResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or shot returns with no callback.
        if (resultCode != Activity.RESULT_OK) return;
        File file;
        Uri uri;
        if (requestCode == CODE_ALBUM && data != null && data.getData() != null) {
            uri = data.getData();
            ContentResolver resolver = activity.getContentResolver();
            // The extension follows the content's MIME type, e.g. image/png gives png; with none
            // known the copy is named .jpg.
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            file = newFile(ext == null ? "jpg" : ext);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                // The partial file is removed, yet onFinish still gets it, and compress then
                // returns a file that does not exist.
                file.delete();
            }
        } else if (requestCode == CODE_CAMERA && cameraFile != null) {
            file = cameraFile;
            uri = cameraUri;
        } else {
            return;
        }
        listener.onFinish(file, uri);
        listener.onCompressionFinish(compress(file));
    }

    private File newFile(String ext) {
        File dir = new File(activity.getCacheDir(), "photo");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "." + ext);
    }

    /** Scales the photo so its longer side is at most MAX_SIDE, upright, as a JPEG. */
    private File compress(File source) {
        // The "min.jpg" extension keeps this name apart from the source's even when both are made
        // in the same millisecond.
        File out = newFile("min.jpg");
        if (!source.isFile()) return out;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        // Example: a 4000x3000 photo gives side 4000; 4000/2 = 2000 ≥ 1280 makes sample 2, then
        // 4000/4 = 1000 < 1280 stops, so decoding yields about 2000x1500.
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) return out;
        Matrix matrix = new Matrix();
        // Sampling only halves, so this scale finishes the job: 1280/2000 = 0.64 brings 2000x1500
        // to 1280x960; pictures already within 1280 are not enlarged.
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) matrix.postScale(scale, scale);
        try {
            // The EXIF rotation turns the picture upright; if it cannot be read, the stored
            // orientation is kept.
            matrix.postRotate(new ExifInterface(source.getPath()).getRotationDegrees());
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write removes out, so the listener gets a file that does not exist.
            out.delete();
        }
        return out;
    }
}
