/*
 * Stand-in for EasyPhotos (com.huantansheng:easyphotos, not served here): the album screen. It opens
 * the system's document picker (with the camera offered beside it), copies each picked item into
 * the app's cache so that Photo.path is a readable file, and returns the selection: the photos
 * chosen before, then the new picks, the oldest dropped beyond the allowed count.
 */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "easyPhotosCamera";
    public static final String EXTRA_USE_WIDTH = "easyPhotosUseWidth";
    public static final String EXTRA_AUTHORITY = "easyPhotosAuthority";
    public static final String EXTRA_MIME = "easyPhotosMime";
    public static final String EXTRA_MAX = "easyPhotosMax";
    private static final int CODE_PICK = 1;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraFile = (File) savedInstanceState.getSerializable("cameraFile");
            return;
        }
        String mime = getIntent().getStringExtra(EXTRA_MIME);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mime.contains(",") ? "*/*" : mime)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        if (mime.contains(",")) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, mime.split(","));
        }
        Intent chooser = Intent.createChooser(pick, null);
        String authority = getIntent().getStringExtra(EXTRA_AUTHORITY);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false) && authority != null) {
            boolean video = mime.startsWith("video");
            cameraFile = new File(cacheDir(), (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, authority, cameraFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        startActivityForResult(chooser, CODE_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("cameraFile", cameraFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = getIntent().getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        photos = photos == null ? new ArrayList<>() : photos;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                photos.add(copy(uri));
            }
            if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
                photos.add(photo(cameraFile, Uri.fromFile(cameraFile), cameraFile.getName(), null));
            } else if (uris.isEmpty()) {
                resultCode = RESULT_CANCELED;
            }
        } catch (IOException e) {
            resultCode = RESULT_CANCELED;
        }
        while (photos.size() > getIntent().getIntExtra(EXTRA_MAX, 1)) {
            photos.remove(0);
        }
        setResult(resultCode == RESULT_OK ? RESULT_OK : RESULT_CANCELED,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        finish();
    }

    private File cacheDir() {
        File dir = new File(getCacheDir(), "easyPhotos");
        dir.mkdirs();
        return dir;
    }

    private Photo copy(Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                name = c.getString(0);
            }
        }
        name = name == null ? "photo" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        File file = new File(cacheDir(), System.nanoTime() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return photo(file, uri, name, getContentResolver().getType(uri));
    }

    private Photo photo(File file, Uri uri, String name, String type) {
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(name);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        }
        if (type == null) {
            type = getIntent().getStringExtra(EXTRA_MIME).split(",")[0];
        }
        BitmapFactory.Options size = new BitmapFactory.Options();
        if (getIntent().getBooleanExtra(EXTRA_USE_WIDTH, false) && type.startsWith("image")) {
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), size);
        }
        // orientation and duration are always 0 in this stub, even for rotated photos and for
        // videos, unlike EasyPhotos, which fills both from the media store.
        return new Photo(name, uri, file.getPath(), System.currentTimeMillis(), Math.max(size.outWidth, 0),
                Math.max(size.outHeight, 0), 0, file.length(), 0, type);
    }
}
