/*
 * Stand-in for AdvancedLuban (me.shaohui.advancedluban: image compression before upload), written for this project:
 * only the members the app calls.
 */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Compresses images to JPEG files in the app's cache directory ({@code cache/luban_disk_cache}).
 * <pre>
 * Luban.compress(context, files).putGear(Luban.CUSTOM_GEAR).setMaxSize(500).asListObservable().subscribe(...)
 * </pre>
 * Each image is decoded (down-sampled so its longer side is at most {@link #MAX_SIDE} pixels), turned upright by its
 * EXIF orientation and written as JPEG. With {@link #CUSTOM_GEAR} and a max size, the JPEG quality is lowered step by
 * step (and the picture halved when the lowest quality is still too big) until the file is at most that many KB;
 * otherwise it is written at a fixed quality. The work runs on a background thread and the answer (the compressed
 * files, in input order) or the error arrives on the main thread.
 */
public class Luban {

    /** Quality lowered until the file fits {@link #setMaxSize(int)}; any other gear writes at a fixed quality. */
    public static final int CUSTOM_GEAR = 4;

    static final int MAX_SIDE = 2048;
    private static final int MIN_QUALITY = 10;
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private final Context context;
    private final List<File> files;
    private int gear;
    private int maxSizeKb;

    private Luban(Context context, List<File> files) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.files = new ArrayList<File>(files);
    }

    /** Starts a compression of {@code files}; nothing happens until the observable is subscribed. */
    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, files);
    }

    /** Compression mode: {@link #CUSTOM_GEAR} (size limit) or another value (fixed quality). */
    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    /** Largest size of each output file, in KB (used with {@link #CUSTOM_GEAR}). */
    public Luban setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    /** Emits the list of compressed files (same order as the input) once, or an error if any image fails. */
    public Observable<List<File>> asListObservable() {
        return Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                List<File> out = new ArrayList<File>();
                for (File file : files) {
                    out.add(compressOne(file));
                }
                return out;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private File compressOne(File source) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("image file not found: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a decodable image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + source);
        }
        bitmap = rotateUpright(bitmap, source);

        byte[] jpeg;
        if (gear == CUSTOM_GEAR && maxSizeKb > 0) {
            long limit = maxSizeKb * 1024L;
            int quality = 90;
            jpeg = encode(bitmap, quality);
            while (jpeg.length > limit) {
                if (quality > MIN_QUALITY) {
                    quality -= 10;
                } else if (bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
                    Bitmap smaller = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                    if (smaller != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = smaller;
                    quality = 90;
                } else {
                    break;
                }
                jpeg = encode(bitmap, quality);
            }
        } else {
            jpeg = encode(bitmap, 60);
        }
        bitmap.recycle();

        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            out.write(jpeg);
        } finally {
            out.close();
        }
        return target;
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        return bytes.toByteArray();
    }

    private static Bitmap rotateUpright(Bitmap bitmap, File source) {
        int degrees;
        try {
            int orientation = new ExifInterface(source.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
        } catch (IOException e) {
            degrees = 0; // no readable EXIF: keep the picture as decoded
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
