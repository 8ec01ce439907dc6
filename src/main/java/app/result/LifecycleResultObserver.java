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
 * Mode 0 expects a ResultRegistry, callback and contract in carPlant, paintShop and trim. Other
 * modes expect a FragmentManager, listener and Lifecycle.
 */
public final class LifecycleResultObserver implements LifecycleEventObserver {
    public final int kick000;
    public final Object carPlant;
    public final Object paintShop;
    public final String rivetWorkers;
    public final Object trim;

    /**
     * obj2 and obj3 land in paintShop and trim, so argument order matters.
     */
    public LifecycleResultObserver(int i, Object obj, Object obj2, Object obj3, String str) {
        this.kick000 = i;
        this.carPlant = obj;
        this.rivetWorkers = str;
        this.paintShop = obj2;
        this.trim = obj3;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Bundle bundle;
        switch (this.kick000) {
            case 0:
                if (Lifecycle.Event.ON_START.equals(event)) {
                    ResultRegistry resultRegistry = (ResultRegistry) this.carPlant;
                    HashMap hashMap = resultRegistry.registrations;
                    String str = this.rivetWorkers;
                    ActivityResultCallback resultCallback = (ActivityResultCallback) this.paintShop;
                    ActivityResultContract resultContract = (ActivityResultContract) this.trim;
                    // Each start re-registers under the key, replacing any earlier entry.
                    hashMap.put(str, new ResultRegistration(resultContract, resultCallback));
                    HashMap hashMap2 = resultRegistry.pendingResults;
                    if (hashMap2.containsKey(str)) {
                        Object obj = hashMap2.get(str);
                        // Removed before the callback runs so a pending result is delivered at
                        // most once.
                        hashMap2.remove(str);
                        resultCallback.onActivityResult(obj);
                    }
                    Bundle bundle2 = resultRegistry.savedState;
                    ActivityResult activityResult = (ActivityResult) bundle2.getParcelable(str);
                    if (activityResult != null) {
                        // The saved ActivityResult is cleared before parsing, for the same
                        // single-delivery reason.
                        bundle2.remove(str);
                        resultCallback.onActivityResult(resultContract.parseResult(activityResult.getResultCode(), activityResult.getData()));
                        return;
                    }
                } else {
                    // Stopping drops only the live registration; full unregistration waits for
                    // destroy.
                    if (Lifecycle.Event.ON_STOP.equals(event)) {
                        ((ResultRegistry) this.carPlant).registrations.remove(this.rivetWorkers);
                        return;
                    }
                    if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                        ((ResultRegistry) this.carPlant).unregister(this.rivetWorkers);
                        return;
                    }
                }
                return;
            default:
                // A stored fragment result is delivered on start and then cleared so it is not
                // repeated.
                if (event == Lifecycle.Event.ON_START && (bundle = (Bundle) ((FragmentManager) this.carPlant).mResults.get(this.rivetWorkers)) != null) {
                    ((d0_2) (m0_2) this.paintShop).a(bundle, this.rivetWorkers);
                    ((FragmentManager) this.carPlant).clearFragmentResult(this.rivetWorkers);
                }
                // On destroy the observer detaches itself and its listener, so no later events
                // reach it.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((Lifecycle) this.trim).removeObserver(this);
                    ((FragmentManager) this.carPlant).mResultListeners.remove(this.rivetWorkers);
                    return;
                }
                return;
        }
    }
}
