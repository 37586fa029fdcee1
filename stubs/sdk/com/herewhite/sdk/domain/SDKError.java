// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk.domain;

public class SDKError extends Exception {
    private final String jsStack;

    public SDKError(String message) {
        this(message, "");
    }

    public SDKError(String message, String jsStack) {
        super(message);
        this.jsStack = jsStack;
    }

    public String getJsStack() {
        return jsStack;
    }
}
