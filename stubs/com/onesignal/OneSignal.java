// Stand-in for the push-notification client: the push server can't be reached here, so init()
// registers no device; the builder only takes the settings that the app gives it.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(final Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder inFocusDisplaying(final OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(final boolean unsubscribe) {
            return this;
        }

        public void init() {
        }
    }
}
