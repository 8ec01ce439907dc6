/*
 * Builds service objects for a component container, choosing by kind. Kind 0 answers an
 * app-information request: it reads the Context from the container and returns an AppInfo pairing
 * the tag with a string value, which stays empty when the value can't be found. Any other kind
 * hands creation to the provider of the ServiceEntry held in owner, wrapped in a platform trace
 * section named by the tag.
 */
package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import app.dispatch.ComponentContainer;

import components.ServiceEntry;
import components.ServiceProvider;

import providers.ProviderInfo;

public final class AppInfoProvider implements ServiceProvider {
    public final int kind;
    public final String tag;

    public AppInfoProvider(int kind, Object owner, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.owner = owner;
    }

    public final Object owner;

    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (kind) {
        case 0:
            return createAppInfo(componentContainer);

        default: // fall out
        }

        // For non-zero kinds owner must be a ServiceEntry; any other object fails here with a
        // ClassCastException.
        final ServiceEntry entry = (ServiceEntry) owner;

        // The finally block closes the trace section even when the wrapped provider throws, so
        // begin and end calls stay paired on this thread.
        try {
            Trace.beginSection(tag);
            return entry.provider.create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }

    private Object createAppInfo(ComponentContainer componentContainer) {
        AppInfoRequest request = (AppInfoRequest) owner;
        Context context = (Context) componentContainer.get(Context.class);

        String str = "";

        // Case 23 gives the target SDK level and case 24 the minimum SDK level, as decimal strings
        // (a level of 33 becomes "33"). Case 25 gives a form-factor label, and any other value
        // gives the installer package name.
        switch (((ProviderInfo) request).kind) {
            case 23:
                ApplicationInfo appInfo = context.getApplicationInfo();
                if (appInfo != null) {
                    str = String.valueOf(appInfo.targetSdkVersion);
                }
                break;
            case 24:
                ApplicationInfo appInfo2 = context.getApplicationInfo();
                if (appInfo2 != null) {
                    str = String.valueOf(appInfo2.minSdkVersion);
                }
                break;
            case 25:
                // Features are tested in this order and the first match wins, so a device
                // reporting both TV and watch features yields "tv". A device matching none keeps
                // the empty string.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str = "embedded";
                }
                break;
            default:
                // A null installer name leaves the value empty; otherwise the name is passed
                // through FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    str = FirebaseCommonRegistrar.a(installerPackageName);
                }
                break;
        }

        return new AppInfo(this.tag, str);
    }
}
