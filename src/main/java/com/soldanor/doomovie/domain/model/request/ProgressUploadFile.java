/*
 * OkHttp request body that streams a file while reporting upload percentage. writeTo copies the
 * file to the sink in 8192-byte chunks. It posts a ProgressUpdater to the main looper before each
 * chunk and once at the end, so UploadFileCallback.onProgressUpdate always runs on the main
 * thread.
 */
package com.soldanor.doomovie.domain.model.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressUploadFile extends RequestBody {
    public interface UploadFileCallback {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private static final int DEFAULT_BUFFER_SIZE = 8192;

    private String content_type;
    private UploadFileCallback mCallback;
    private File file;
    private String mPath;


    public ProgressUploadFile(File file, String content_type,
                              UploadFileCallback listener) {
        this.file = file;
        this.mPath = mPath;
        this.content_type = content_type;
        mCallback = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(content_type + "/*");
    }

    @Override
    public long contentLength() throws IOException {
        // This matches the number of bytes writeTo sends only if the file does not change between
        // the two calls.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(file);
        // lets track upload progress
        long uploaded = 0;
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                // The update is posted before uploaded grows, so the first one reports 0. For a
                // 20000-byte file, reads of 8192, 8192 and 3616 bytes post 0, 40 and 81, and the
                // final post after the loop gives 100.
                handler.post(new ProgressUpdater(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
            // The guard keeps an empty file from posting an update, which would divide by zero in
            // ProgressUpdater.
            if (fileLength > 0) {
                handler.post(new ProgressUpdater(uploaded, fileLength));
            }
        } catch (Exception e) {
            Log.d("UPLOAD_VIDEO", "writeTo: " + e.getMessage());
            // Any failure is rethrown as IOException so the write counts as failed, and the
            // finally block still closes the stream.
            throw new IOException(e);
        } finally {
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // 100 * mUploaded is computed as a long, so files past about 21 million bytes do not
            // overflow before the division.
            int progress = (int) ((100 * mUploaded) / mTotal);
            mCallback.onProgressUpdate(progress);
        }
    }
}
