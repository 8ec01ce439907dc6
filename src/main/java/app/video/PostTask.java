/*
 * Runnable that, when run, posts a dispatch.PostClient wrapping itself to handler, passing 9 for
 * kind 0 and 10 for any other kind.
 */
package app.video;

import android.os.Handler;

public final class PostTask implements Runnable {
    public final int kind;
    public final NativeAdData nativeAdData;
    public final Handler handler;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Handler handler = this.handler;
        switch (i) {
            case 0:
                handler.post(new dispatch.PostClient(this, 9));
                return;
            default:
                handler.post(new dispatch.PostClient(this, 10));
                return;
        }
    }

    /**
     * Argument order differs from field order: kind comes last.
     */
    public PostTask(NativeAdData nativeAdData, Handler handler, int kind) {
        this.kind = kind;
        this.nativeAdData = nativeAdData;
        this.handler = handler;
    }
}
