/*
 * Lifecycle observer with two modes chosen by kind, sharing the fields set at construction. Kind 0
 * ties an activity-result callback to a ResultRegistry. On ON_START it registers the contract and
 * callback under key, then delivers any value waiting in pendingResults, then any ActivityResult
 * kept in savedState. ON_STOP removes the registration and ON_DESTROY unregisters the key. Any
 * other kind delivers a stored fragment result bundle to its listener on ON_START, and on
 * ON_DESTROY detaches itself and drops the listener entry.
 */
package app.result;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import app.result.FragmentManager;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.m0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

/**
 * Kind 0 expects a ResultRegistry, callback and contract in owner, callback and
 * contractOrLifecycle. Other kinds expect a FragmentManager, listener and Lifecycle.
 */
public final class LifecycleResultObserver implements LifecycleEventObserver {
    /**
     * Selects the branch in onStateChanged: 0 for the registry mode, and any other value for the
     * fragment-result mode.
     */
    public final int kind;
    public final Object owner;
    public final Object callback;
    public final String key;
    /**
     * Cast to ActivityResultContract in kind 0 and to Lifecycle otherwise, so passing the wrong
     * type for the kind fails with ClassCastException when the first matching event arrives.
     */
    public final Object contractOrLifecycle;

    public LifecycleResultObserver(int kind, Object owner, Object callback, Object contractOrLifecycle, String key) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.callback = callback;
        this.contractOrLifecycle = contractOrLifecycle;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Bundle bundle;
        switch (this.kind) {
            case 0:
                if (Lifecycle.Event.ON_START.equals(event)) {
                    ResultRegistry resultRegistry = (ResultRegistry) this.owner;
                    HashMap hashMap = resultRegistry.registrations;
                    String str = this.key;
                    ActivityResultCallback resultCallback = (ActivityResultCallback) this.callback;
                    ActivityResultContract resultContract = (ActivityResultContract) this.contractOrLifecycle;
                    // put replaces any earlier registration stored under the same key.
                    hashMap.put(str, new ResultRegistration(resultContract, resultCallback));
                    HashMap hashMap2 = resultRegistry.pendingResults;
                    // containsKey is used rather than a null check on get, so a pending entry
                    // whose value is null is still removed and delivered.
                    if (hashMap2.containsKey(str)) {
                        Object obj = hashMap2.get(str);
                        hashMap2.remove(str);
                        resultCallback.onActivityResult(obj);
                    }
                    Bundle bundle2 = resultRegistry.savedState;
                    // Saved entries are raw ActivityResult objects that go through the contract's
                    // parseResult, whereas pendingResults values are passed to the callback
                    // unchanged; removing the entry first means it is delivered once.
                    ActivityResult activityResult = (ActivityResult) bundle2.getParcelable(str);
                    if (activityResult != null) {
                        bundle2.remove(str);
                        resultCallback.onActivityResult(resultContract.parseResult(activityResult.getResultCode(), activityResult.getData()));
                        return;
                    }
                } else {
                    // Removing only the registration keeps the key known to the registry, so the
                    // next ON_START can register it again; full unregistering waits for
                    // ON_DESTROY.
                    if (Lifecycle.Event.ON_STOP.equals(event)) {
                        ((ResultRegistry) this.owner).registrations.remove(this.key);
                        return;
                    }
                    if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                        ((ResultRegistry) this.owner).unregister(this.key);
                        return;
                    }
                }
                return;
            default:
                // The listener runs only when a bundle is stored for key, receiving the bundle
                // then the key; clearing it afterwards stops the same bundle from being handed
                // over again at a later ON_START.
                if (event == Lifecycle.Event.ON_START && (bundle = (Bundle) ((FragmentManager) this.owner).mResults.get(this.key)) != null) {
                    ((d0_2) (m0_2) this.callback).a(bundle, this.key);
                    ((FragmentManager) this.owner).clearFragmentResult(this.key);
                }
                // Events other than ON_START and ON_DESTROY do nothing in this mode.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((Lifecycle) this.contractOrLifecycle).removeObserver(this);
                    ((FragmentManager) this.owner).mResultListeners.remove(this.key);
                    return;
                }
                return;
        }
    }
}
