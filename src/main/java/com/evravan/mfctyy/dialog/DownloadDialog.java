/*
 * Shows a non-cancelable, full-width progress dialog while it turns a URL into a local file path,
 * and reports the result through UploadListen. Input not starting with "http" is handed straight
 * back. Otherwise the last path segment names a file in the app's external files directory, which
 * is reused if present and downloaded through DownloadUtil if not, with progress shown in the
 * dialog. A downloaded .mp4 is also saved to the album, and the album path is reported when one
 * can be resolved. Each outcome calls success or error and then dismisses the dialog.
 */
package com.evravan.mfctyy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.evravan.mfctyy.R;
import com.evravan.mfctyy.net.utils.DownloadUtil;
import com.evravan.mfctyy.utils.FilePathUtils;
import com.evravan.mfctyy.utils.SaveUtils;

import java.io.File;

public class DownloadDialog {
    public Dialog mDia;
    public Context mContext;
    public View mView;
    public String downloadUrl;
    public UploadListen listen;
    public TextView tv_progress;
    public ProgressBar progressBar;

    /**
     * All the work runs from the constructor. When a download is needed, mContext must be an
     * Activity, because the download path casts it to call runOnUiThread.
     */
    public DownloadDialog(Context mContext, String downloadUrl, UploadListen listen) {
        this.mContext = mContext;
        this.downloadUrl = downloadUrl;
        this.listen = listen;
        init();
    }

    private void init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_download_progress, null);
        Window window = mDia.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        tv_progress = mView.findViewById(R.id.tv_progress);
        progressBar = mView.findViewById(R.id.progressBar);
        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
        if (!downloadUrl.startsWith("http")) {
            listen.success(downloadUrl);
            dismiss();
            return;
        }
        String fileName = "";
        if (downloadUrl.lastIndexOf("/") > 0) {
            fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        }
        String path = mContext.getExternalFilesDir(null).getPath();
        if (!FileUtils.isFileExists(path)) {
            File dir = new File(path);
            // mkdir creates only the last directory level, not missing parents.
            dir.mkdir();
        }
        String file = mContext.getExternalFilesDir(null).getPath() + "/" + fileName;
        // The file name is the only cache key: a file with that name already in the app's external
        // files directory is reused. Two URLs ending in the same name therefore share one file. An
        // empty name (a URL ending in "/") names the directory itself, which is no cached file.
        if (new File(file).isFile()) {
            listen.success(file);
            dismiss();
        } else {
            String finalFileName = fileName;
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DownloadUtil.get().download(downloadUrl, mContext.getExternalFilesDir(null).getPath(), finalFileName, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File filePath) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only files ending in ".mp4" are copied to the album. If
                                    // saveVideoToAlbum returns a Uri, success gets the path
                                    // resolved from it; otherwise success gets the downloaded
                                    // file's path.
                                    if (filePath.getPath().endsWith(".mp4")) {
                                        Uri uri = SaveUtils.saveVideoToAlbum(mContext, filePath.getAbsolutePath());//保存视频至相册
                                        if (uri != null) {
                                            listen.success(FilePathUtils.getPath(mContext, uri));
                                        } else {
                                            listen.success(filePath.getPath());
                                        }
                                    } else {
                                        listen.success(filePath.getPath());
                                    }
                                    dismiss();
                                }
                            });
                        }

                        @Override
                        public void onDownloading(int progress) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The progress value is shown as text, for example 42 becomes
                                    // "42%", and the same value is set on the bar.
                                    tv_progress.setText(progress + "%");
                                    progressBar.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Throwable.getMessage can be null, so error may receive null.
                                    listen.error(e.getMessage());
                                    dismiss();
                                }
                            });
                        }
                    });

                }
            });
        }
    }


    /**
     * The constructor already shows the dialog, so this only re-shows it after a dismiss.
     */
    public void show() {
        mDia.show();
    }

    /**
     * On success the listener gets either the input string unchanged or a local file path; on
     * error it gets the exception message.
     */
    public interface UploadListen {
        public void success(String url);

        public void error(String errorMsg);
    }

    public void dismiss() {
        mDia.dismiss();
    }
}
