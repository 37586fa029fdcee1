// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk;

public class WhiteSdkConfiguration {
    public enum RenderEngineType { svg, canvas }

    final String appIdentifier;
    RenderEngineType renderEngine = RenderEngineType.svg;

    public WhiteSdkConfiguration(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public void setRenderEngine(RenderEngineType type) {
        renderEngine = type;
    }
}
