/*
 * Queued jobs run one at a time on the IntentService worker thread. Each job streams the pack URL
 * into a zip file, then writes a JSON Theme description beside it. After that it always removes
 * the package from pending downloads and broadcasts a final status locally. Listeners match the
 * broadcasts to a job by its url extra.
 */
package com.bralerix.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import tracking.PendingDownloads;

// Downloads a theme pack to filesDir/theme_packs/<pkg>.zip (+ <pkg>.json) on its worker thread,
// broadcasting progress (0..100) and status (1 = installed, 3 = failed) with the "url" extra.
public class PackThemeDownloadService extends IntentService {

    public PackThemeDownloadService() {
        super("PackThemeDownloadService");
    }

    /**
     * Only queues the job; the work happens later in onHandleIntent.
     */
    public static void startDownload(Context context, String name, String url, String pkg) {
        context.startService(new Intent(context, PackThemeDownloadService.class)
                .putExtra("name", name).putExtra("url", url).putExtra("pkg", pkg));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        String pkg = intent.getStringExtra("pkg");
        File dir = new File(getFilesDir(), "theme_packs");
        File zip = new File(dir, pkg + ".zip");
        // Starts as failed and becomes 1 only after both files are written, so any IOException
        // leaves it at 3.
        int status = 3;
        try {
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The length is -1 when the server sends no size, and progress then stays 0
            // throughout.
            long length = connection.getContentLength();
            long done = 0;
            int last = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: 4,096,000 of 8,192,000 bytes gives 50; multiplying before dividing
                    // keeps whole percents, and long arithmetic keeps large files from
                    // overflowing.
                    int progress = length > 0 ? (int) (done * 100 / length) : 0;
                    // Broadcasts only when the percent changes, not for every 8 KB chunk.
                    if (progress != last) {
                        last = progress;
                        send(new Intent("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
                                .putExtra("url", url).putExtra("progress", progress));
                    }
                }
            }
            Theme theme = new Theme();
            theme.name = intent.getStringExtra("name");
            theme.pkg_name = pkg;
            theme.download_url = url;
            try (Writer writer = new FileWriter(new File(dir, pkg + ".json"))) {
                new Gson().toJson(theme, writer);
            }
            status = 1;
        } catch (IOException e) {
            // Removes the half-written zip so no truncated pack is left behind.
            zip.delete();
        }
        // Runs after success and after an IOException alike.
        PendingDownloads.getInstance().remove(pkg);
        send(new Intent("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
                .putExtra("url", url).putExtra("status", status).putExtra("show_tip", status == 3));
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
