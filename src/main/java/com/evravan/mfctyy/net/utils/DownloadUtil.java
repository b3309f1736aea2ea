/*
 * A single shared OkHttpClient fetches the URL asynchronously. onResponse creates the directory,
 * streams the body into the file in 8 KB chunks, reports progress only when the whole percent
 * changes, and then sends success. Any HTTP or IO error deletes the file and reports failure.
 * Listener calls for one download come from the OkHttp callback thread in order: progress values,
 * then success or failure.
 */
package com.evravan.mfctyy.net.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to saveDir/fileName in the background. The listener is called on OkHttp's
 * thread; a failed download leaves no file behind.
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();
    /**
     * One client serves all downloads, so they share its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    private DownloadUtil() {
    }

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This is a failure before any response, so no file was opened and nothing is
                // deleted.
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                // The result is ignored; if the directory still does not exist, opening the file
                // throws IOException and takes the failure path.
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is turned into an IOException so it shares the catch
                        // below, which removes any file already at this path.
                        throw new IOException("下载失败：HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    // Starts at -1 so the first chunk always reports, even at 0%. For example,
                    // with 1000 bytes total, reads of 250 then 500 bytes report 25 then 75.
                    int progress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long sum = 0;
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            // Unknown length reports 0 until the end.
                            int now = total > 0 ? (int) (sum * 100 / total) : 0;
                            if (now != progress) {
                                progress = now;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    // Guarantees a final 100 when the length was unknown or the stream ended short
                    // of it.
                    if (progress != 100) {
                        listener.onDownloading(100);
                    }
                } catch (IOException e) {
                    file.delete();
                    listener.onDownloadFailed(e);
                    return;
                }
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * progress is 0 to 100.
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
