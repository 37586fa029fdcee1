/*
 * Wraps one whiteboard room for a class session, built on the given view. The constructor creates
 * the SDK. joinRoom then obtains the Room asynchronously and stores it in whiteroom. Until that
 * happens, and again after leaveRoom, most methods do nothing or return a default. Slide pages are
 * built from MusicListBean cover URLs and stored as scenes under SCENE_DIR, sometimes in a
 * subdirectory per course id, and each scene is named by the MD5 of its URL. insertPPTCLean
 * chooses between jumping to existing pages, reconciling them through changeList, or inserting new
 * ones. Page size comes from getWhiteWidth at a 3:4 ratio, and the chosen pen colour is kept in
 * peColor so it can be reapplied.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.AkkoEvent;
import com.herewhite.sdk.domain.CameraConfig;
import com.herewhite.sdk.domain.EventListener;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.PptPage;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.ViewMode;
import com.melveren.pianoclass_student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.entry.MusicListBean;

public class WhiteHelp {
    /**
     * The joined room; it is null before joinRoom succeeds and again from leaveRoom on, and that
     * null is what the guard at the top of most methods tests.
     */
    private Room whiteroom;
    private final WhiteboardView white;
    private final WhiteLister lister;
    private final AbstractRoomCallbacks abstractRoomCallbacks;
    private WhiteSdk whiteSdk;
    RoomParams roomParams;
    /**
     * Root directory for inserted pages; insertPPT(list) puts scenes directly under it, while the
     * course-based methods add one subdirectory per course id.
     */
    public String SCENE_DIR = "/ppt";//存放场景的文件夹


    public enum PeColor {
        Yellow, Red, Blue
    }

    /**
     * Last pen colour chosen through setColor; getMemberState reapplies it when a wider pencil is
     * found.
     */
    public PeColor peColor = PeColor.Red;

    public Room getWhiteroom() {
        return whiteroom;
    }

    /**
     * Snapshot of every scene, filled asynchronously by getAllScenes, so it lags behind inserts
     * and removals until that callback has run.
     */
    private Map<String, Scene[]> sceneMap;

    public interface WhiteLister {
        void joinRoomSuccess(Room whiteroom);

        void joinRoomFail();
    }


    public WhiteHelp(Context mContext, WhiteboardView white, WhiteLister lister, AbstractRoomCallbacks abstractRoomCallbacks) {
        this.mContext = mContext;
        this.white = white;
        this.lister = lister;
        this.abstractRoomCallbacks = abstractRoomCallbacks;
        // whiteSdk is never set before this check in the constructor, so each helper builds
        // exactly one SDK, using canvas rendering on the given view.
        if (whiteSdk == null) {
            WhiteSdkConfiguration configuration = new WhiteSdkConfiguration("YOUR_APP_IDENTIFIER");
            configuration.setRenderEngine(WhiteSdkConfiguration.RenderEngineType.canvas);
            whiteSdk = new WhiteSdk(this.white, mContext, configuration);
        }
    }


    /**
     * 加入白板房间
     */
    public WhiteSdk joinRoom(String room, String token) {
        // The join is asynchronous and the SDK is returned at once, before any room exists, so
        // callers must wait for joinRoomSuccess before the guarded methods act.
        roomParams = new RoomParams(room, token);
        roomParams.setDisableNewPencil(false); //使用新画笔
        whiteSdk.joinRoom(roomParams, abstractRoomCallbacks, new Promise<Room>() {
            @Override
            public void then(final Room room) {
                Log.e("whiteSdk", "白板加入成功:");
                whiteroom = room;
                // Follower mode and fitting the slide run on a separate thread, and the listener
                // is told of success right away without waiting for them.
                new Thread() {
                    public void run() {
                        whiteroom.setViewMode(ViewMode.Follower);
                        whiteroom.scalePptToFit();
                    }
                }.start();

                if (lister != null) {
                    lister.joinRoomSuccess(whiteroom);
                }

            }

            @Override
            public void catchEx(SDKError t) {
                Log.e("whiteSdk", "onCatchErrorWhenAppendFrame:" + t.getMessage());
                t.getJsStack();
                if (lister != null) {
                    lister.joinRoomFail();
                }
            }
        });
        return whiteSdk;
    }


    public void setRoomModeFollow(boolean follow) {
        if (whiteroom == null) return;
        // Following also locks camera moves; passing false only re-enables camera moves and leaves
        // the view mode as it was.
        if (follow) {
            whiteroom.setViewMode(ViewMode.Follower);
            whiteroom.disableCameraTransform(true);
        } else {
            whiteroom.disableCameraTransform(false);
        }
    }

    public void disableOperations(boolean disable) {
        if (whiteroom == null) return;
        whiteroom.disableDeviceInputs(disable);

    }

    /**
     * 设置画笔状态
     */
    public void setMemberState(String state) {
        if (whiteroom == null) {
            return;
        }
        MemberState memberState = new MemberState();
        memberState.setCurrentApplianceName(state);
        // Only pencil and text get a red stroke of width 1.2; any other appliance name sets the
        // appliance alone.
        if ("pencil".equals(state) ||"text".equals(state)){
            memberState.setStrokeColor(new int[]{0xff, 0x0, 0x0});
            memberState.setStrokeWidth(1.2); // 增加画笔粗
        }
        whiteroom.setMemberState(memberState);
    }

    /**
     * 重新居中
     */
    public void reBackCenter() {
        if (whiteroom == null) {
            return;
        }
        CameraConfig cameraConfig = new CameraConfig();
        // Only centre X and scale are set here; centre Y is not touched.
        cameraConfig.setCenterX(0.0);
        cameraConfig.setScale(1d);
        whiteroom.moveCamera(cameraConfig);
    }

    /**
     * 添加自定义事件监听
     */
    public void addMagixEventListener(String event, EventListener listener) {
        if (whiteroom != null) {
            whiteroom.addMagixEventListener(event, listener);
        }

    }

    /**
     * 移除自定义事件监听
     */
    public void removeMagixEventListener(String event) {
        if (whiteroom != null) {
            whiteroom.removeMagixEventListener(event);
        }

    }

    /**
     * 给播放端发送通知
     */
    public void dispatchMagixEvent(String event) {
        if (whiteroom != null) {
            // Delegates to the two-argument form with a null payload.
            dispatchMagixEvent(event, null);
        }
    }

    public void dispatchMagixEvent(String event, Object obj) {
        if (whiteroom != null) {
            whiteroom.dispatchMagixEvent(new AkkoEvent(event, obj));
        }
    }

    /**
     * 跳转到某一页
     */
    public void setSceneIndex(int index) {
        if (whiteroom == null) {
            return;
        }
        // Both the result and any error of the jump are ignored, so the caller never learns
        // whether the page changed.
        whiteroom.setSceneIndex(index, new Promise<Boolean>() {
            @Override
            public void then(Boolean aBoolean) {

            }

            @Override
            public void catchEx(SDKError t) {

            }

        });

    }

    /**
     * 获取白板模式
     */
    public MemberState getMemberState() {
        if (whiteroom == null) {
            return null;
        }
        MemberState memberState = whiteroom.getMemberState();
        String currentApplianceName = memberState.getCurrentApplianceName();
        Log.e("WhiteHelp","CurrentApplianceName = "+currentApplianceName+"getStrokeColor= "+memberState.getStrokeColor().toString());
        // A pencil wider than 1.2 is reset through setColor to the stored colour at width 1.2; the
        // returned state is the one read before that reset, and other tools are returned as they
        // are.
        if (currentApplianceName.equals("pencil")&&memberState.getStrokeWidth()>1.2){
            setColor(peColor);
        }
        return memberState;
    }

    /**
     * 白板换页以及发起端屏幕发生改变时调用这个方法
     */
    public void refreshViewSize() {
        if (whiteroom == null) {
            return;
        }
        whiteroom.refreshViewSize();
    }

    /**
     * 获取成员数量
     */
    public int getRoomMembers() {
        if (whiteroom == null) {
            return 0;
        }
        return whiteroom.getRoomMembers().length;
    }

    /**
     * 获取当前页面
     */
    public int getCurrentpage() {
        if (whiteroom == null) {
            return 0;
        }
        return whiteroom.getSceneState().getIndex();
    }

    /**
     * 获取页面数量
     */
    public int getPagecount() {
        if (whiteroom == null) {
            return 0;
        }
        return whiteroom.getScenes().length;
    }


    public String getScenePath() {
        if (whiteroom == null) {
            return "";
        }
        return whiteroom.getSceneState().getScenePath();
    }

    private final Context mContext;

    /**
     * 退出房间
     */
    public void leaveRoom() {
        if (whiteroom == null) {
            return;
        }
        // The SDK room is released before the disconnect starts, and whiteroom is cleared right
        // after it is started, so guarded methods stop acting without waiting for the disconnect
        // to finish.
        whiteSdk.releaseRoom();
        //断开白板房间
        whiteroom.disconnect(new Promise<Object>() {
            @Override
            public void then(Object object) {
                Log.e("上课退出成功", "haha");
            }

            @Override
            public void catchEx(SDKError t) {
                whiteroom = null;
                Log.e("上课退出失败", t.getJsStack());
            }

        });
        whiteroom = null;
    }

    Scene[] scenes;

    /**
     * 幻灯片插入无阻器
     */
    public void insertPPT(List<MusicListBean> dirPathlist) {
        // A null or empty list shows the toast and returns before the room check, so the toast
        // appears even when no room is joined.
        if (dirPathlist == null || dirPathlist.size() == 0) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.without_puqu));
            return;
        }
        if (whiteroom == null) {
            return;
        }
        //1、先全部删除之前的
        whiteroom.removeScenes(SCENE_DIR);
        //        2、加入新的
        scenes = new Scene[dirPathlist.size()];
        // Each page is named by the MD5 of its cover URL, so the same URL always gives the same
        // scene name, which changeList relies on when it removes pages by name; getWhiteWidth is
        // evaluated before getWhiteHeight, and that call fills the height.
        for (int i = 0; i < dirPathlist.size(); i++) {
            MusicListBean paths = dirPathlist.get(i);
            scenes[i] = new Scene(UtilsTool.md5(paths.getCover()), //将URL的MD5作为name
                        new PptPage(paths.getCover(), getWhiteWidth(), getWhiteHeight()));
        }
        // The list is known to be non-empty here, so scenes[0] exists; the new pages go in at
        // index 0 and the view moves to the first of them.
        whiteroom.putScenes(SCENE_DIR, scenes, 0);
        whiteroom.setScenePath(SCENE_DIR + "/" + scenes[0].getName());
        //删除room自动生成的空白场景
        whiteroom.removeScenes("/init");
        // Removes the blank init scenes at the root and under /ppt so that no empty page is shown.
        whiteroom.removeScenes("/ppt/init");

    }


    /**
     * 幻灯片插入无阻器
     */
    public void insertPPT(List<MusicListBean> dirPathlist, String eduCourseMusicId) {
        if (whiteroom == null) {
            return;
        }
        Scene[] scenes = whiteroom.getScenes();
        double width = getWhiteWidth();
        double height = getWhiteHeight();
        // A width of 0 means the view has not been laid out yet, and getWhiteWidth keeps returning
        // 0 until it is.
        if (width == 0 || height == 0) {
            // 尚未取得白板尺寸时使用默认宽高
            width = 600d;
            height = 800d;
        }
        if (scenes[0].getPpt() != null) {
            //这个时候是ppt
            double width2 = scenes[0].getPpt().getWidth();
            double height2 = scenes[0].getPpt().getHeight();
            // A ratio of exactly 0.75, as the fallback 600 by 800 gives, makes the new pages copy
            // the size of the first current PPT page, so added pages match the existing ones.
            if (width / height == 0.75) {
                //沿用已有ppt的宽高
                width = width2;
                height = height2;
            }
        }
        Scene[] scenes1 = new Scene[dirPathlist.size()];
        for (int i = 0; i < dirPathlist.size(); i++) {
            MusicListBean paths = dirPathlist.get(i);
            scenes1[i] = new Scene(UtilsTool.md5(paths.getCover()), //将URL的MD5作为name
                    new PptPage(paths.getCover(), width, height));
        }
        // The pages go into a directory per course, for example id 26535 gives "/ppt/26535/" and
        // the view then moves to "/ppt/26535/<md5 of first cover>".
        whiteroom.putScenes(SCENE_DIR + "/" + eduCourseMusicId + "/", scenes1, 0);
        whiteroom.setScenePath(SCENE_DIR + "/" + eduCourseMusicId + "/" + scenes1[0].getName());
        //删除room自动生成的空白场景
        whiteroom.removeScenes("/init");
        whiteroom.removeScenes("/ppt/init");
        // Refreshes sceneMap asynchronously after the insert.
        getAllScenes();

    }

    /**
     * 删除指定教材下PPT
     */
    public void removePPt(Scene scene) {
        if (whiteroom == null) {
            return;
        }
        String sceneName = scene.getName();
        // The path is SCENE_DIR plus the scene name directly, with no course id directory between
        // them.
        whiteroom.removeScenes(SCENE_DIR + "/" + sceneName);
    }

    private double whiteWidth;
    private double whiteHeight;

    /**
     * 获取宽度
     */
    public double getWhiteWidth() {
        // The value is cached once it is non-zero, and the height is always derived as width times
        // 4/3, for example width 600 gives height 800; a view of width 0 leaves the cache at 0, so
        // the next call tries again.
        if (whiteWidth == 0f) {
            double whiteWidth = ScreenUtil.px2dip(mContext,white.getWidth());
            this.whiteWidth = whiteWidth;
            whiteHeight = whiteWidth * 4 / 3;
        }
        return whiteWidth;
    }

    /**
     * 获取高度 whiteHeight 和 whiteWidth 是固定的比例
     */
    public double getWhiteHeight() {
        // Only getWhiteWidth fills this, so it reads 0 until that method has run with a laid-out
        // view.
        return whiteHeight;
    }

    /**
     * 获取scene
     */

    public Scene[] getScenes() {
        if (whiteroom == null) {
            return null;
        }
        return whiteroom.getScenes();
    }

    /**
     * 幻灯片插入
     */
    public void insertPPTCLean(List<MusicListBean> eventList, String eduCourseMusicId) {
        if (whiteroom == null) {
            return;
        }
        if ((eventList == null || eventList.size() == 0)) {
            return;
        }
        // The choice is made in the asynchronous callback, using the full scene map looked up by
        // "/ppt/<id>".
        whiteroom.getEntireScenes(new Promise<Map<String, Scene[]>>() {
            @Override
            public void then(Map<String, Scene[]> stringMap) {
                try{
                    if (stringMap != null) {
                        Scene[] scenes = stringMap.get(SCENE_DIR + "/" + eduCourseMusicId);

                        // When this course already has pages, only id "-1" with a page count
                        // different from the list is reconciled by changeList; any other id just
                        // jumps to its first existing page without checking the contents.
                        if (scenes != null && scenes.length > 0) {
                            if ("-1".equals(eduCourseMusicId) && scenes.length != eventList.size()) {
                                changeList(scenes, eventList, eduCourseMusicId);
                            } else {
                                //跳转到该教材的第一页
                                whiteroom.setScenePath(SCENE_DIR + "/" + eduCourseMusicId + "/" + scenes[0].getName());
                            }
                        } else {
                            // With no pages yet for this course, every item in the list is
                            // inserted.
                            insertPPT(eventList, eduCourseMusicId);
                        }
                    } else {
                        insertPPT(eventList, eduCourseMusicId);
                    }
                    //删除带有init的ppt，否则会出现一个空白ppt
                    whiteroom.removeScenes("/init");
                    whiteroom.removeScenes("/ppt/init");
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void catchEx(SDKError t) {

            }
        });

    }

    /**
     * @param eduCourseMusicId 场景所在目录的Id
     */
    private void changeList(Scene[] scene, List<MusicListBean> eventList, String eduCourseMusicId) {
        //移除白板中已不在列表里的PPT，补充新增的PPT
        List<MusicListBean> removeStuConList = new ArrayList<>();//需要新加的ppt
        List<MusicListBean> hasStuCon = new ArrayList<>();//白板中已有的ppt
        // A directory holding a single scene without a PPT is treated as empty, so every listed
        // item counts as new.
        if (scene != null && (scene.length != 1 || scene[0].getPpt() != null)) {
            //白板中已有的ppt,并且存了几个页面
            for (Scene scene1 : scene) {
                if (scene1.getPpt() != null) {
                    MusicListBean musicListBean = new MusicListBean(scene1.getPpt().getSrc());
                    hasStuCon.add(musicListBean);
                }
            }
        }

        for (int i = 0; i < eventList.size(); i++) {//数字库中的ppt
            MusicListBean musicListBeanSD = eventList.get(i);
            // Matching relies on MusicListBean equality between beans rebuilt from each scene's
            // source URL and the beans in the list.
            if (!hasStuCon.contains(musicListBeanSD)) {
                removeStuConList.add(musicListBeanSD);
            }

        }

        for (int i = 0; i < hasStuCon.size(); i++) {//白板中的ppt
            MusicListBean musicListBeanWhite = hasStuCon.get(i);
            if (!eventList.contains(musicListBeanWhite)) {//白板中已存在数字库中没有的，需要删除
                // The scene name is rebuilt as the MD5 of the cover, the same scheme insertPPT
                // uses when it creates the scene.
                whiteroom.removeScenes(SCENE_DIR + "/" + eduCourseMusicId + "/" + UtilsTool.md5(musicListBeanWhite.getCover()));//场景名为URL的MD5
            }

        }

        // Only pages missing from the board are added, and the current path moves to the first of
        // them. When none is missing, it moves to the first listed page.
        if (removeStuConList.isEmpty()) {
            whiteroom.setScenePath(SCENE_DIR + "/" + eduCourseMusicId + "/" + UtilsTool.md5(eventList.get(0).getCover()));
        } else {
            insertPPT(removeStuConList, eduCourseMusicId);
        }
        whiteroom.removeScenes("/init");
        whiteroom.removeScenes("/ppt/init");

    }

    /**
     * 获取课堂PPT的musicId
     */
    public String getEduCourseMusicId() {
        if (whiteroom == null) {
            return null;
        }
        String scenePath = whiteroom.getSceneState().getScenePath();//CoursePPT场景全路径  /ppt/26535/5b9611e1ac1a6f41c8d8e1a02d47f7e9
        if (!TextUtils.isEmpty(scenePath)) {
            String[] split = scenePath.split("/");
            // For example "/ppt/26535/abc" splits into "", "ppt", "26535", "abc", so index 2 is
            // the id; a page inserted by insertPPT(list) such as "/ppt/abc" returns "abc" instead.
            if (split.length > 2) {
                return split[2];
            }
            return null;
        }
        return null;
    }

    /**
     * 获取所有场景
     */
    public void getAllScenes() {
        if (whiteroom == null) {
            return;
        }
        whiteroom.getEntireScenes(new Promise<Map<String, Scene[]>>() {
            @Override
            public void then(Map<String, Scene[]> stringMap) {
                sceneMap = stringMap;
            }

            @Override
            public void catchEx(SDKError t) {

            }
        });

    }

    /**
     * 删除所有场景
     */
    public void removeAllScene() {
        if (whiteroom == null) {
            return;
        }
        // Removes the whole /ppt tree, including every course directory.
        whiteroom.removeScenes(SCENE_DIR);
        getAllScenes();
    }

    /**
     * 删除此场景
     */
    public void removeScene(String scene) {
        if (whiteroom == null) {
            return;
        }
        // The argument is taken relative to /ppt, so passing a course id removes that course's
        // whole directory.
        whiteroom.removeScenes(SCENE_DIR + "/" + scene);
        getAllScenes();
    }

    public void setColor(PeColor peColor){
        if (whiteroom == null) {
            return;
        }
        // The colour is stored only when a room exists; with no room the choice is dropped.
        this.peColor = peColor;
        MemberState memberState = new MemberState();
        memberState.setCurrentApplianceName("pencil");
        switch (peColor){
            case Yellow:
                memberState.setStrokeColor(new int[]{0xF7,0x93,0x1E});
                break;
            case Red:
                memberState.setStrokeColor(new int[]{0xff,0x0,0x0});
                break;
            case Blue:
                memberState.setStrokeColor(new int[]{0x44,0xc2,0xff});
                break;
        }
        // Every colour change also switches to the pencil with width 1.2, matching setMemberState.
        memberState.setStrokeWidth(1.2);
        whiteroom.setMemberState(memberState);
    }
}
