/*
 * Runs one background job chosen by kind against the object in owner, which must be of the type
 * that kind expects. Kind 0 fetches an image for a MediaDownloader and posts the Bitmap, or null,
 * to its worker handler. Kind 1 downloads media into the cache and reports each outcome through
 * PlayerErrorNotifier. Kind 2 sends tracking requests and reports through RequestCallbackTask.
 * Kind 3 loads an end card into the player's WebView, and other kinds start a prepared video
 * player, retrying on the player's handler.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.fragment.app.r0_2;

import ads.AdException;
import ads.AdLogger;
import ads.UrlRequest;

import ad.banner.BannerContainer;
import ads.task.TaskRunnable;

import util.AdUtils;

import tls.TlsConfigurer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

public final class MediaTask implements Runnable {
    public final int kind;
    public final Object owner;

    public MediaTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Streams the file at the downloader's URL into the cache after checking the reported length
     * against a fixed limit of 31457280 bytes (30 × 1024 × 1024) and against the current cache
     * size. Each failure posts a PlayerErrorNotifier with its own kind: 0 over the limit, 1 over
     * the cache size, 2 bad URL, 3 read error, 4 close error. Kind 5 is posted when everything
     * succeeds.
     */
    private void downloadMedia() {
        MediaDownloader mediaDownloader = (MediaDownloader) owner;
        // A null URL is only logged here; the URL constructor below then throws, which lands in
        // the MalformedURLException handler.
        if (mediaDownloader.url == null) {
            mediaDownloader.logger.error(mediaDownloader.tag, "doInBackground mUrl is NULL");
        }
        InputStream inputStream = null;
        // Cleared by the size checks, a download error, a failed disk write or a failed close
        boolean downloadResult = true;
        try {
            try {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(((MediaDownloader) owner).url).openConnection();
                // Connections to one fixed host prefix get extra TLS setup before the stream is
                // opened; others use the defaults.
                if (((MediaDownloader) owner).url.startsWith("https://other.sdk.example")) {
                    TlsConfigurer.configure(httpsURLConnection);
                }
                inputStream = httpsURLConnection.getInputStream();
                // getContentLength returns -1 when the server sends no length, which passes the
                // fixed limit check. A 41943040-byte file exceeds 31457280, so kind 0 is posted
                // and the flag cleared.
                int contentLength = httpsURLConnection.getContentLength();
                ((MediaDownloader) owner).logger.log(4, ((MediaDownloader) owner).tag, String.format("videosize= (%d bytes).", Integer.valueOf(contentLength)));
                if (contentLength > 31457280) {
                    ((MediaDownloader) owner).logger.error(((MediaDownloader) owner).tag, String.format("MediaDownloader encountered video larger than maxVideoSize. (%d bytes / %d maximum).", Integer.valueOf(contentLength), Integer.valueOf(31457280)));
                    ((MediaDownloader) owner).callbackHandler.post(new PlayerErrorNotifier(this, 0));
                    downloadResult = false;
                }
                // A failed size check posts its error and clears the flag, so the stream is not
                // written to the cache below.
                long cacheSize = AdUtils.cacheSize();
                ((MediaDownloader) owner).logger.log(4, ((MediaDownloader) owner).tag, String.format("cachesize= (%d bytes).", Long.valueOf(cacheSize)));
                // The cache check still runs after a failed limit check, so an oversized file can
                // post both kinds. For example, 40000000 bytes against a cacheSize of 20000000
                // posts kind 0 and then kind 1.
                if (((long) contentLength) > cacheSize) {
                    ((MediaDownloader) owner).logger.error(((MediaDownloader) owner).tag, String.format("MediaDownloader encountered video larger than cacheSize. (%d bytes / %d maximum).", Integer.valueOf(contentLength), Long.valueOf(cacheSize)));
                    ((MediaDownloader) owner).callbackHandler.post(new PlayerErrorNotifier(this, 1));
                    downloadResult = false;
                }
                if (downloadResult) {
                    // A second getInputStream call on the same connection is buffered for the
                    // cache write, and whatever saveToCache returns becomes the result.
                    boolean diskPutResult = AdUtils.saveToCache(new BufferedInputStream(httpsURLConnection.getInputStream()), ((MediaDownloader) owner).url);
                    ((MediaDownloader) owner).logger.log(4, ((MediaDownloader) owner).tag, "doInBackground diskPutResult=" + diskPutResult);
                    downloadResult = diskPutResult;
                }
            } catch (MalformedURLException e) {
                downloadResult = false;
                logException(e);
                ((MediaDownloader) owner).callbackHandler.post(new PlayerErrorNotifier(this, 2));
            } catch (IOException e2) {
                downloadResult = false;
                logException(e2);
                ((MediaDownloader) owner).callbackHandler.post(new PlayerErrorNotifier(this, 3));
            } catch (NoSuchAlgorithmException e3) {
                e3.printStackTrace();
            } catch (KeyManagementException e4) {
                e4.printStackTrace();
            }
        } finally {
            // The stream is closed on every path; a close failure clears the result and posts kind
            // 4 even after an otherwise good download.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e5) {
                    downloadResult = false;
                    logException(e5);
                    mediaDownloader.callbackHandler.post(new PlayerErrorNotifier(this, 4));
                }
            }
        }

        // Success is posted only if no size check, download error, disk write or close failure
        // cleared the flag.
        if (downloadResult) {
            mediaDownloader.logger.log(4, mediaDownloader.tag, "downloadSuccess");
            mediaDownloader.callbackHandler.post(new PlayerErrorNotifier(this, 5));
        }
    }

    /**
     * Writes the cause, then the message, then each stack frame as separate error lines under the
     * downloader's tag, skipping a null cause or message.
     */
    public void logException(IOException e) {
        if (e.getCause() != null) {
            ((MediaDownloader) owner).logger.error(((MediaDownloader) owner).tag, "Error Causee: " + e.getCause());
        }
        if (e.getMessage() != null) {
            ((MediaDownloader) owner).logger.error(((MediaDownloader) owner).tag, "Error Msg: " + e.getMessage());
        }
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            ((MediaDownloader) owner).logger.error(((MediaDownloader) owner).tag, stackTraceElement.toString());
        }
    }

    @Override
    public void run() {
        Bitmap bitmap = null;

        switch (kind) {

            case 0:
                // Image fetch: only a 200 response is decoded. Other codes, exceptions and a null
                // URL all leave bitmap null, and that null is still posted, so the receiver hears
                // back on failure too.
                MediaDownloader mediaDownloader = (MediaDownloader) owner;
                String str = mediaDownloader.url;
                if (str == null) {
                    mediaDownloader.logger.error(mediaDownloader.tag, "doInBackground mUrl is NULL");
                } else {
                    HttpsURLConnection httpsURLConnection = null;
                    try {
                        httpsURLConnection = (HttpsURLConnection) new URL(str).openConnection();
                        if (str.startsWith("https://other.sdk.example")) {
                            TlsConfigurer.configure(httpsURLConnection);
                        }
                        if (httpsURLConnection.getResponseCode() == 200) {
                            InputStream inputStream = httpsURLConnection.getInputStream();
                            if (inputStream != null) {
                                // decodeStream returns null for data it can't decode, and that
                                // null is posted the same way as a failed download.
                                bitmap = BitmapFactory.decodeStream(inputStream);
                                ((MediaDownloader) owner).logger.log(4, ((MediaDownloader) owner).tag, "BitmapFactory.decodeStream url=" + str);
                            }
                        }
                    } catch (Exception e) {
                        ((MediaDownloader) owner).logger.error(((MediaDownloader) owner).tag, "URL_CONNECTION_ERROR " + e.toString());
                        if (httpsURLConnection != null) {
                            httpsURLConnection.disconnect();
                        }
                        ((MediaDownloader) owner).logger.warn(((MediaDownloader) owner).tag, "Error downloading image from " + str);
                    } finally {
                        // The finally block disconnects on success as well as on failure, so the
                        // connection is not left open.
                        if (httpsURLConnection != null) {
                            httpsURLConnection.disconnect();
                        }
                    }
                }
                Handler handler = mediaDownloader.workerHandler;
                if (handler != null) {
                    // The bitmap, possibly null, is handed on wrapped in a TaskRunnable with kind
                    // 8.
                    handler.post(new TaskRunnable(this, bitmap, 8));
                }
                break;

            case 1:
                downloadMedia();
                return;

            case 2:
                // Tracking: each listed URL is requested in order with a 2000 ms timeout and a
                // maxRetries of 5, and the user agent is sent only when one is set. Each 200
                // response posts one success callback. The first other status throws, which ends
                // the loop and posts a failure, so later URLs are never sent. With three URLs
                // where the second answers 404, one success and one failure are reported and the
                // third URL is skipped.
                try {
                    ((AdLogger)((r0_2)owner).d).log(4, "GNSTrackingRequest", "tracking-event [" + (String)((r0_2)owner).k + "] UserAgent=" + (String)((r0_2)owner).g);
                    Iterator iter = ((ArrayList)((r0_2)owner).c).iterator();
                    while (iter.hasNext()) {
                        String url = (String)iter.next();
                        ((AdLogger)((r0_2)owner).d).log(4, "GNSTrackingRequest", "tracking-event [" + (String)((r0_2)owner).k + "] url=" + url);
                        UrlRequest urlRequest = new UrlRequest();
                        urlRequest.setUrl(url);
                        urlRequest.timeoutMs = 2000;
                        urlRequest.maxRetries = 5;
                        if ((String)((r0_2)owner).g != null) urlRequest.setUserAgent((String)((r0_2)owner).g);
                        urlRequest.execute();
                        if (urlRequest.statusCode != 200) {
                            ((AdLogger)((r0_2)owner).d).error("GNSTrackingRequest", "tracking-event [" + (String)((r0_2)owner).k + "] url=" + url + " status_code=" + urlRequest.statusCode);
                            // This AdException reaches the AdException handler, which posts
                            // RequestCallbackTask kind 1; any other exception posts kind 2.
                            throw new AdException(1011);
                        }
                        ((AdLogger)((r0_2)owner).d).log(4, "GNSTrackingRequest", "tracking-event [" + (String)((r0_2)owner).k + "] response ok url=" + url);
                        ((Handler)((r0_2)owner).j).post(new RequestCallbackTask(this, 0));
                    }
                }
                catch (AdException e) {
                    ((AdLogger)((r0_2)owner).d).error("GNSTrackingRequest", "execUrl GNSException occurred. Err:" + e.type + " " + e.code);
                    ((Handler)((r0_2)owner).j).post(new RequestCallbackTask(this, 1));
                }
                catch (Exception e) {
                    ((AdLogger)((r0_2)owner).d).error("GNSTrackingRequest", "execUrl exception occurred. :" + e.getMessage());
                    ((Handler)((r0_2)owner).j).post(new RequestCallbackTask(this, 2));
                }
                return;

            case 3:
                VastVideoPlayerView vastVideoPlayerView = (VastVideoPlayerView) ((BannerContainer) owner).view;
                // End card: a plain WebViewClient is set so that pages load inside this WebView,
                // then the end card URL is loaded and JavaScript is enabled.
                vastVideoPlayerView.webView.setWebViewClient(new WebViewClient());
                vastVideoPlayerView.webView.loadUrl(vastVideoPlayerView.config.getEndCardUrl());
                WebSettings settings = vastVideoPlayerView.webView.getSettings();
                settings.setJavaScriptEnabled(true);
                vastVideoPlayerView.logger.log(4, "GNSVastVideoPlayerView", "requestEndCardHtml urlendcardResource=" + vastVideoPlayerView.config.getEndCardUrl());
                break;

            default:

                try {
                    // Prepared player start: a success resets errorCount. Each
                    // IllegalStateException increments it and, while it is 30 or less, reschedules
                    // preparedRunnable after 100 ms. Counting from zero, 30 failures each schedule
                    // a retry, about 3 seconds of waiting in all, and the 31st failure only logs,
                    // which ends the retries.
                    VastVideoPlayerView.playPrepared((VastVideoPlayerView)owner);
                    ((VastVideoPlayerView)owner).errorCount = 0;
                } catch (IllegalStateException e) {
                    ((VastVideoPlayerView)owner).errorCount++;
                    String errorMessage = "runPreparedVideoPlayerErrorCount = " + ((VastVideoPlayerView)owner).errorCount + "/" + 30;
                    ((VastVideoPlayerView)owner).logger.log(4, "GNSVastVideoPlayerView", errorMessage);
                    if (((VastVideoPlayerView)owner).errorCount <= 30) {
                        ((VastVideoPlayerView)owner).handler.postDelayed(((VastVideoPlayerView)owner).preparedRunnable, 100);
                    } else {
                        ((VastVideoPlayerView)owner).logger.error("GNSVastVideoPlayerView", "run PreparedVideoPlayer error");
                        ((VastVideoPlayerView)owner).logger.error("GNSVastVideoPlayerView", e.getMessage());
                    }
                }
                break;
        }
    }
}
