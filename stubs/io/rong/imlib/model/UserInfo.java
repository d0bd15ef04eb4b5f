/*
 * Stand-in for the chat service's user model (replaces io.rong.imlib.model.UserInfo of the
 * RongCloud IM SDK). Holds what the app passes in; only the members the app calls.
 */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
