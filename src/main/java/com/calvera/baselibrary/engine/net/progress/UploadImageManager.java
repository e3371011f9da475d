/*
 * Turns an UploadImageTask into a JPEG upload. addUploadImageTask queues a job on PostEngine's
 * executor; the job runs scale to read and shrink the file, posts the bytes, then passes the
 * result with the task's listener to PostEngine.answer. scale keeps no state of its own.
 */
package com.calvera.baselibrary.engine.net.progress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads images to the server's /upload one after another on a background thread and answers
 * each task's listener on the main thread with the stored Image.
 */
public class UploadImageManager {

    public static final UploadImageManager INSTANCE = new UploadImageManager();

    public static UploadImageManager getInstance() {
        return INSTANCE;
    }

    public void addUploadImageTask(UploadImageTask task) {
        PostEngine.executor.execute(() -> {
            JSONResultO resultO;
            try {
                // scale runs inside the queued job, so file reading and bitmap work happen on the
                // executor, not on the caller's thread.
                resultO = PostEngine.post("/upload", RequestBody.create(MediaType.parse("image/jpeg"), scale(task)));
            } catch (IOException e) {
                // A read failure still reaches the listener, as a failed result carrying this
                // message.
                resultO = JSONResultO.failed("图片读取失败");
            }
            PostEngine.answer(resultO, task.listener);
        });
    }

    /** The file's bytes, or the image re-encoded within the task's bounds when it has any. */
    public static byte[] scale(UploadImageTask task) throws IOException {
        byte[] bytes = Files.readAllBytes(task.file.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Undecodable data, or a task with no bounds at all, is uploaded as the file's raw bytes.
        if (bitmap == null || (task.maxWidth <= 0 && task.maxHeight <= 0 && task.maxByteSize <= 0)) {
            return bytes;
        }
        float ratio = 1f;
        if (task.maxWidth > 0 && bitmap.getWidth() > task.maxWidth) {
            // The tighter bound wins: 4000x3000 with both bounds at 1000 gives min(0.25, 0.333) =
            // 0.25, so 1000x750.
            ratio = Math.min(ratio, task.maxWidth / (float) bitmap.getWidth());
        }
        if (task.maxHeight > 0 && bitmap.getHeight() > task.maxHeight) {
            ratio = Math.min(ratio, task.maxHeight / (float) bitmap.getHeight());
        }
        if (ratio < 1f) {
            // Math.max keeps each side at least 1 pixel: 5000x2 scaled by 0.02 would give a height
            // of 0, which becomes 1.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)), Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
        }
        ByteArrayOutputStream out;
        int quality = 90;
        // Tries quality 90, 80 and so on down to 20, and returns the last encoding even if it is
        // still over maxByteSize; with no byte limit only the 90 pass runs.
        do {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (task.maxByteSize > 0 && out.size() > task.maxByteSize && quality > 10);
        return out.toByteArray();
    }
}
