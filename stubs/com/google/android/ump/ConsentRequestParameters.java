// Stand-in for the Google User Messaging Platform (user-messaging-platform, not served): request
// parameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
