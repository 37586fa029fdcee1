// Stand-in for the Zego docs-view SDK (im.zego.zegodocs), which no registry serves: only the
// members the app and the in-tree im.zego.zegodocs files call.
package im.zego.zegodocs;

public class ZegoDocsViewConfig {
    long appID;
    String appSign;
    String logFolder;
    String dataFolder;
    String cacheFolder;
    boolean testEnv;

    public void setAppID(long appID) {
        this.appID = appID;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public void setLogFolder(String folder) {
        logFolder = folder;
    }

    public void setDataFolder(String folder) {
        dataFolder = folder;
    }

    public void setCacheFolder(String folder) {
        cacheFolder = folder;
    }

    public void setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
    }
}
