// The phone's photo gallery (stubs/phone): the device's media store ("media" provider) as the
// picture picker reads it, holding the photo that the phone puts in its Pictures folder at boot.
// A query answers the photos from its page's offset on, with the columns asked for.
package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Gallery extends ContentProvider {
    static final List<File> photos = new ArrayList<>();

    /** Puts the photo in the Pictures folder and registers the media store. */
    static void install() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "IMG_0001.png");
        Files.copy(Paths.get("stubs/server/files/images/cover.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        photos.add(photo);
        Robolectric.buildContentProvider(Gallery.class).create("media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Only paging is read from the arguments. Selection and sort order are not applied, so every
     * query answers the same photos in install order, whereas the platform's media store filters
     * and sorts.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        Bundle a = args != null ? args : Bundle.EMPTY;
        int offset = a.getInt("android:query-arg-offset", offset(a.getString("android:query-arg-sql-limit")));
        return query(projection, Math.max(offset, offset(a.getString("android:query-arg-sql-sort-order"))));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(projection, offset(sortOrder));
    }

    /** The number after "offset" in a limit or sort clause, else 0. */
    private static int offset(String clause) {
        String[] words = clause == null ? new String[0] : clause.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (int i = 0; i + 1 < words.length; i++) {
            if (words[i].equals("offset")) {
                return Integer.parseInt(words[i + 1]);
            }
        }
        return 0;
    }

    private Cursor query(String[] projection, int offset) {
        String[] columns = projection != null ? projection.clone() : new String[]{"_id", "_data", "mime_type"};
        for (int i = 0; i < columns.length; i++) {
            // "COUNT(*) AS count" is read back as "count"
            columns[i] = columns[i].substring(columns[i].lastIndexOf(' ') + 1);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = offset; i < photos.size(); i++) {
            Object[] row = new Object[columns.length];
            for (int j = 0; j < columns.length; j++) {
                row[j] = value(columns[j], i + 1, photos.get(i));
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, long id, File photo) {
        switch (column) {
            case "_id":
                return id;
            case "_data":
                return photo.getPath();
            case "mime_type":
                return "image/png";
            case "width":
                return size(photo, 16);
            case "height":
                return size(photo, 20);
            case "_size":
                return photo.length();
            // The same bucket for every photo, whereas the media store derives bucket_id from the
            // file's folder.
            case "bucket_id":
                return 1;
            case "bucket_display_name":
                return photo.getParentFile().getName();
            case "_display_name":
                return photo.getName();
            case "date_added":
                return photo.lastModified() / 1000;
            case "count":
                return photos.size();
            default:
                return 0;
        }
    }

    /** Width (offset 16) or height (offset 20) from the PNG header. */
    private static int size(File photo, int offset) {
        try {
            return ByteBuffer.wrap(Files.readAllBytes(photo.toPath())).getInt(offset);
        } catch (IOException e) {
            return 0;
        }
    }

    /** Opens the photo that the uri's last segment numbers (ids start at 1). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(photos.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    /**
     * Nothing is stored: insert answers null, whereas the media store adds a row and answers its
     * uri.
     */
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
