// Stand-in for the Netless whiteboard SDK (com.herewhite.sdk), which no registry serves: only the
// members the app calls.
package com.herewhite.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.herewhite.sdk.domain.AkkoEvent;
import com.herewhite.sdk.domain.CameraConfig;
import com.herewhite.sdk.domain.EventEntry;
import com.herewhite.sdk.domain.EventListener;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomMember;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.ViewMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A joined whiteboard room. Rooms live in this process: members that join the same room id share
 * its scenes (directories of scenes and the current scene path, starting with "/init") and see
 * each other's scene changes; magix events a member dispatches reach every member's listener for
 * that event (the sender's too), the payload carried as JSON as over the wire; fields holding a
 * buffer (java.nio), whose insides this JVM does not open to Gson, are left out.
 */
public class Room {
    private static final class Shared {
        final Map<String, List<Scene>> dirs = new LinkedHashMap<>();
        final List<Room> members = new ArrayList<>();
        String scenePath = "/init";

        Shared() {
            List<Scene> root = new ArrayList<>();
            root.add(new Scene("init"));
            dirs.put("/", root);
        }
    }

    private static final Map<String, Shared> ROOMS = new HashMap<>();
    private static long nextMember;
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> c) {
            return java.nio.Buffer.class.isAssignableFrom(c);
        }
    }).create();

    private final String uuid;
    private final AbstractRoomCallbacks callbacks;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, EventListener> magixListeners = new HashMap<>();
    private final long memberId;
    private Shared shared;
    private MemberState memberState = new MemberState();
    private ViewMode viewMode = ViewMode.Freedom;
    private CameraConfig camera = new CameraConfig();
    private boolean cameraTransformDisabled;
    private boolean deviceInputsDisabled;

    Room(String uuid, AbstractRoomCallbacks callbacks) {
        this.uuid = uuid;
        this.callbacks = callbacks;
        synchronized (ROOMS) {
            memberId = ++nextMember;
        }
    }

    void join() {
        synchronized (ROOMS) {
            shared = ROOMS.computeIfAbsent(uuid, k -> new Shared());
            shared.members.add(this);
        }
    }

    public void disconnect(Promise<Object> promise) {
        synchronized (ROOMS) {
            if (shared != null) {
                shared.members.remove(this);
                if (shared.members.isEmpty()) ROOMS.remove(uuid);
                shared = null;
            }
        }
        main.post(() -> {
            if (callbacks != null) {
                callbacks.onPhaseChanged(RoomPhase.disconnecting);
                callbacks.onPhaseChanged(RoomPhase.disconnected);
            }
            if (promise != null) promise.then(null);
        });
    }

    public void setViewMode(ViewMode mode) {
        viewMode = mode;
    }

    public void scalePptToFit() {
    }

    public void disableCameraTransform(boolean disable) {
        cameraTransformDisabled = disable;
    }

    public void disableDeviceInputs(boolean disable) {
        deviceInputsDisabled = disable;
    }

    public void refreshViewSize() {
    }

    public void moveCamera(CameraConfig config) {
        camera = config;
    }

    public void setMemberState(MemberState state) {
        MemberState m = new MemberState();
        m.setCurrentApplianceName(state.getCurrentApplianceName());
        m.setStrokeColor(state.getStrokeColor().clone());
        m.setStrokeWidth(state.getStrokeWidth());
        memberState = m;
    }

    public MemberState getMemberState() {
        return memberState;
    }

    public RoomMember[] getRoomMembers() {
        synchronized (ROOMS) {
            if (shared == null) return new RoomMember[0];
            RoomMember[] list = new RoomMember[shared.members.size()];
            for (int i = 0; i < list.length; i++) list[i] = new RoomMember(shared.members.get(i).memberId);
            return list;
        }
    }

    public void addMagixEventListener(String eventName, EventListener listener) {
        magixListeners.put(eventName, listener);
    }

    public void removeMagixEventListener(String eventName) {
        magixListeners.remove(eventName);
    }

    public void dispatchMagixEvent(AkkoEvent event) {
        Object payload = GSON.fromJson(GSON.toJson(event.getPayload()), Object.class);
        synchronized (ROOMS) {
            if (shared == null) return;
            for (Room other : shared.members) {
                EventListener l = other.magixListeners.get(event.getEventName());
                if (l != null) {
                    EventEntry e = new EventEntry(event.getEventName(), payload, memberId);
                    other.main.post(() -> l.onEvent(e));
                }
            }
        }
    }

    // Scenes

    private static String dirOf(String path) {
        int i = path.lastIndexOf('/');
        return i <= 0 ? "/" : path.substring(0, i);
    }

    private static String trim(String dir) {
        while (dir.length() > 1 && dir.endsWith("/")) dir = dir.substring(0, dir.length() - 1);
        return dir;
    }

    private static int indexIn(List<Scene> list, String name) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).getName().equals(name)) return i;
        return -1;
    }

    public void putScenes(String dir, Scene[] scenes, int index) {
        synchronized (ROOMS) {
            if (shared == null) return;
            List<Scene> list = shared.dirs.computeIfAbsent(trim(dir), k -> new ArrayList<>());
            int at = Math.max(0, Math.min(index, list.size()));
            for (Scene s : scenes) {
                int old = indexIn(list, s.getName());
                if (old >= 0) {
                    list.remove(old);
                    if (old < at) at--;
                }
                list.add(at++, s);
            }
            changed();
        }
    }

    /** Goes to the scene at the path; a path that names no scene is refused. */
    public void setScenePath(String path) {
        synchronized (ROOMS) {
            if (shared == null) return;
            List<Scene> list = shared.dirs.get(dirOf(path));
            if (list == null || indexIn(list, path.substring(path.lastIndexOf('/') + 1)) < 0) return;
            shared.scenePath = path;
            changed();
        }
    }

    /** Removes a scene, or a directory with all under it; the current scene moves to one still there. */
    public void removeScenes(String path) {
        synchronized (ROOMS) {
            if (shared == null) return;
            String p = trim(path);
            boolean removed = false;
            for (String dir : new ArrayList<>(shared.dirs.keySet())) {
                if (dir.equals(p) || dir.startsWith(p.equals("/") ? "/" : p + "/")) {
                    shared.dirs.remove(dir);
                    removed = true;
                }
            }
            List<Scene> list = shared.dirs.get(dirOf(p));
            if (list != null) {
                int i = indexIn(list, p.substring(p.lastIndexOf('/') + 1));
                if (i >= 0) {
                    list.remove(i);
                    removed = true;
                    if (list.isEmpty() && !dirOf(p).equals("/")) shared.dirs.remove(dirOf(p));
                }
            }
            if (!removed) return;
            if (!sceneExists(shared.scenePath)) shared.scenePath = firstScenePath();
            changed();
        }
    }

    private boolean sceneExists(String path) {
        List<Scene> list = shared.dirs.get(dirOf(path));
        return list != null && indexIn(list, path.substring(path.lastIndexOf('/') + 1)) >= 0;
    }

    private String firstScenePath() {
        for (Map.Entry<String, List<Scene>> e : shared.dirs.entrySet()) {
            if (!e.getValue().isEmpty()) {
                String dir = e.getKey();
                return (dir.equals("/") ? "" : dir) + "/" + e.getValue().get(0).getName();
            }
        }
        List<Scene> root = new ArrayList<>();
        root.add(new Scene("init"));
        shared.dirs.put("/", root);
        return "/init";
    }

    public Scene[] getScenes() {
        synchronized (ROOMS) {
            if (shared == null) return new Scene[0];
            List<Scene> list = shared.dirs.get(dirOf(shared.scenePath));
            return list == null ? new Scene[0] : list.toArray(new Scene[0]);
        }
    }

    public SceneState getSceneState() {
        synchronized (ROOMS) {
            if (shared == null) return new SceneState(new Scene[0], "", 0);
            Scene[] scenes = getScenes();
            String path = shared.scenePath;
            int index = 0;
            for (int i = 0; i < scenes.length; i++) {
                if (path.endsWith("/" + scenes[i].getName())) index = i;
            }
            return new SceneState(scenes, path, index);
        }
    }

    public void setSceneIndex(int index, Promise<Boolean> promise) {
        Scene[] scenes = getScenes();
        if (index < 0 || index >= scenes.length) {
            if (promise != null) main.post(() -> promise.catchEx(new com.herewhite.sdk.domain.SDKError("scene index out of range: " + index)));
            return;
        }
        synchronized (ROOMS) {
            String dir = dirOf(shared.scenePath);
            shared.scenePath = (dir.equals("/") ? "" : dir) + "/" + scenes[index].getName();
            changed();
        }
        if (promise != null) main.post(() -> promise.then(true));
    }

    public void getEntireScenes(Promise<Map<String, Scene[]>> promise) {
        Map<String, Scene[]> map = new LinkedHashMap<>();
        synchronized (ROOMS) {
            if (shared != null) for (Map.Entry<String, List<Scene>> e : shared.dirs.entrySet()) map.put(e.getKey(), e.getValue().toArray(new Scene[0]));
        }
        if (promise != null) main.post(() -> promise.then(map));
    }

    private void changed() {
        for (Room member : shared.members) {
            if (member.callbacks == null) continue;
            RoomState state = new RoomState(member.getSceneState(), shared.members.size());
            member.main.post(() -> member.callbacks.onRoomStateChanged(state));
        }
    }
}
