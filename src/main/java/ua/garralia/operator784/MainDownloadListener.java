/*
 * Hands WebView downloads to the system DownloadManager: each http or https download is queued
 * with the page's cookies and user agent, saved under the public Downloads folder, and announced
 * by a toast.
 */
package ua.garralia.operator784;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

class MainDownloadListener implements DownloadListener {
    final MainActivity activity;

     MainDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        // DownloadManager takes only http and https URLs, so blob and data URLs get a toast instead.
        if (!URLUtil.isNetworkUrl(url)) {
            Toast.makeText(activity.getApplicationContext(), "Не удалось загрузить файл", Toast.LENGTH_LONG).show();
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.setMimeType(mimetype);


        // Cookies come from the WebView's shared cookie store, so the separate download service
        // sends the same session as the page.
        String cookies = CookieManager.getInstance().getCookie(url);


        request.addRequestHeader("cookie", cookies);


        request.addRequestHeader("User-Agent", userAgent);


        request.setDescription("Загрузка файла...");


        // For example, a URL ending in report.pdf with no Content-Disposition gives report.pdf;
        // the same call names the saved file.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));


        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));


        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);


        // This toast confirms only that the request was queued, not that the file arrived.
        Toast.makeText(activity.getApplicationContext(), "Загрузка файла", Toast.LENGTH_LONG).show();

    }

}
