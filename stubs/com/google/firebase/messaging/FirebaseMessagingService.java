// Stand-in for Firebase Cloud Messaging (firebase-messaging, not served): the service base that
// receives push messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {}

    @Override
    public IBinder onBind(Intent intent) {
        // Null here, while the library's service returns its own binder.
        return null;
    }
}
