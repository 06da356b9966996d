package com.telrelin.retailer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.UserinfoActivity;
import com.telrelin.retailer.view.activity.UserinfoFunctionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class MyPageJobsTest extends JobTestBase {

    @Test
    public void explore() throws Exception {
        PhotoAlbum album = Robolectric.setupContentProvider(PhotoAlbum.class, MediaStore.AUTHORITY);
        album.add(photo("licence.png", Color.ORANGE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = signIn();
        click(main.findViewById(R.id.my));
        waitUntil("my page", () -> screenText(main).contains("建国农资店"));
        RecyclerView rv = main.findViewById(R.id.functionRv);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        UserinfoFunctionActivity f = follow(main, UserinfoFunctionActivity.class);
        click(f.findViewById(R.id.userinfo));
        UserinfoActivity u = follow(f, UserinfoActivity.class);
        System.out.println("SCREEN " + screenText(u));
        click(u.findViewById(R.id.paperImage2View));
        PictureSelectorSupporterActivity ps = follow(u, PictureSelectorSupporterActivity.class);
        idleMs(3000);
        System.out.println("PS " + screenText(ps));
        RecyclerView grid = ps.findViewById(com.luck.picture.lib.R.id.recycler);
        System.out.println("grid " + grid.getAdapter().getItemCount());
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) System.out.println("type " + grid.getAdapter().getItemViewType(i));
        View check = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(com.luck.picture.lib.R.id.btnCheck);
        System.out.println("check " + check);
        click(check);
        System.out.println("PS2 " + screenText(ps));
        click(ps.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        idleMs(3000);
        System.out.println("PS3 " + screenText(ps) + " finishing=" + ps.isFinishing());
        idleMs(3000);
        System.out.println("U " + screenText(u) + " " + server.state().find("users", 1).get("paperImage2"));
    }

    private File photo(String name, Color color) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.util.Random noise = new java.util.Random(name.hashCode());
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB() ^ (noise.nextInt() & 0x3f3f3f));
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The phone's photo album as MediaStore serves it to the picker: the photos added here, newest first. */
    public static class PhotoAlbum extends ContentProvider {
        private final List<File> photos = new ArrayList<>();

        void add(File photo) {
            photos.add(photo);
            // Opening a photo reads its file (Robolectric hands out the stream for the photo's Uri).
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos.size());
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(photo);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // The picker pages with "limit N offset M".
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            int count = Integer.MAX_VALUE, offset = 0;
            if (limit != null) {
                String[] parts = limit.trim().split("\\s+");
                count = Integer.parseInt(parts[0]);
                offset = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
            }
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = photos.size() - 1 - offset; i >= 0 && count-- > 0; i--) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    row[c] = column(columns[c], i + 1, photos.get(i));
                }
                cursor.addRow(row);
            }
            System.out.println("Q " + uri + " " + java.util.Arrays.toString(projection) + " " + args + " -> " + cursor.getCount());
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return query(uri, projection, (Bundle) null, null);
        }

        private static Object column(String name, long id, File file) {
            switch (name) {
                case MediaStore.MediaColumns._ID: return id;
                case MediaStore.MediaColumns.DATA: return file.getAbsolutePath();
                case MediaStore.MediaColumns.MIME_TYPE: return "image/png";
                case MediaStore.MediaColumns.WIDTH: return 64;
                case MediaStore.MediaColumns.HEIGHT: return 48;
                case MediaStore.MediaColumns.SIZE: return file.length();
                case MediaStore.MediaColumns.DISPLAY_NAME: return file.getName();
                case MediaStore.MediaColumns.BUCKET_ID: return 1L;
                case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return "Camera";
                case MediaStore.MediaColumns.DATE_ADDED:
                case MediaStore.MediaColumns.DATE_MODIFIED: return file.lastModified() / 1000 + id;
                case MediaStore.Files.FileColumns.MEDIA_TYPE: return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                case MediaStore.MediaColumns.DURATION:
                case MediaStore.MediaColumns.ORIENTATION: return 0;
                default: return null;
            }
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private void idleMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitUntil("time", () -> System.currentTimeMillis() > end);
    }
}
