// Stands in for a Google Play services IPC stub wrapping a service binder.
package ipc

import android.os.IBinder
import android.os.RemoteException

class ServiceStub @Throws(RemoteException::class) constructor(binder: IBinder?)
