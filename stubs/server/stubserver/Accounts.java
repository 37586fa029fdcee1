package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The student accounts (table "users"), the sign-in tokens and the SMS codes. Several students
 * can share one phone number (its "accounts"). A password is kept only as the app sends it:
 * md5(password + phone) in hex; the seed's plain "password" is turned into that at start. SMS
 * codes are printed on the console, as a phone would receive them, and last five minutes.
 */
final class Accounts {
    private static final long CODE_MILLIS = 5 * 60 * 1000;

    private final Store store;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(); // smId -> phone, code, expiry
    private final Map<String, String> deviceSession = new HashMap<>(); // deviceSN -> phone
    private final SecureRandom random = new SecureRandom();

    Accounts(Store store) {
        this.store = store;
        for (JsonObject u : store.table("users")) {
            if (u.has("password")) {
                u.addProperty("_pwd", md5(Store.text(u, "password") + Store.text(u, "username")));
                u.remove("password");
            }
            if (u.has("_token")) {
                tokens.put(Store.text(u, "_token"), Store.text(u, "userId"));
            }
        }
    }

    synchronized String userOf(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    JsonObject user(String userId) {
        for (JsonObject u : store.table("users")) {
            if (Store.text(u, "userId").equals(userId)) {
                return u;
            }
        }
        return null;
    }

    List<JsonObject> usersOfPhone(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            if (Store.text(u, "username").equals(phone)) {
                out.add(u);
            }
        }
        return out;
    }

    boolean passwordMatches(JsonObject user, String hash) {
        String pwd = Store.text(user, "_pwd");
        return !pwd.isEmpty() && pwd.equalsIgnoreCase(hash == null ? "" : hash);
    }

    void setPassword(JsonObject user, String hash) {
        user.addProperty("_pwd", hash.toLowerCase());
    }

    synchronized String signIn(JsonObject user, String device) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Store.text(user, "userId"));
        if (device != null && !device.isEmpty()) {
            deviceSession.put(device, Store.text(user, "username"));
        }
        return token;
    }

    synchronized boolean signOut(String token) {
        return tokens.remove(token) != null;
    }

    /** The phone last signed in on the device, or null. */
    synchronized String phoneOfDevice(String device) {
        return deviceSession.get(device);
    }

    /** Makes a code for the phone, prints it, and returns its id (smId). */
    synchronized String sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String smId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        codes.put(smId, new String[]{phone, code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        System.out.println("[stub-server] SMS to " + phone + " (" + purpose + "): verification code " + code);
        return smId;
    }

    /** The code sent last to the phone (tests read it as the user reads the SMS). */
    synchronized String lastCodeFor(String phone) {
        String last = null;
        long lastExp = 0;
        for (String[] c : codes.values()) {
            long exp = Long.parseLong(c[2]);
            if (c[0].equals(phone) && exp > lastExp) {
                last = c[1];
                lastExp = exp;
            }
        }
        return last;
    }

    /** Whether code is the live code smId sent to phone (phone null: any phone); it is used up. */
    synchronized boolean checkCode(String smId, String phone, String code) {
        String[] c = smId == null ? null : codes.get(smId);
        if (c == null || code == null || !c[1].equals(code.trim())
                || (phone != null && !c[0].equals(phone))
                || Long.parseLong(c[2]) < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(smId);
        return true;
    }

    /** The live code of smId, or null (the code is not used up). */
    synchronized String peekCode(String smId) {
        String[] c = smId == null ? null : codes.get(smId);
        return c == null || Long.parseLong(c[2]) < System.currentTimeMillis() ? null : c[1];
    }

    /** The phone a code was sent to, or null. */
    synchronized String phoneOfCode(String smId) {
        String[] c = smId == null ? null : codes.get(smId);
        return c == null ? null : c[0];
    }

    JsonObject newStudent(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", store.newId());
        u.addProperty("username", phone);
        u.addProperty("niceng", "学员" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("headpic", "");
        u.addProperty("branchId", "");
        u.addProperty("branchName", "");
        u.addProperty("orgName", "");
        u.addProperty("systemType", "1");
        u.addProperty("isAudition", true);
        u.addProperty("isShowCommentDialog", false);
        u.addProperty("isEnableFace", false);
        u.addProperty("isActivation", true);
        store.table("users").add(u);
        return u;
    }

    /** The UserInfo the sign-in replies carry: the student, its token and its phone's accounts. */
    JsonObject userInfo(JsonObject user, String token) {
        JsonObject o = Store.visible(user);
        o.addProperty("token", token);
        o.addProperty("password", Store.text(user, "_pwd"));
        JsonArray all = new JsonArray();
        for (JsonObject u : usersOfPhone(Store.text(user, "username"))) {
            all.add(moreUserInfo(u));
        }
        o.add("yunsUserMobileDtos", all);
        return o;
    }

    JsonObject moreUserInfo(JsonObject u) {
        JsonObject m = new JsonObject();
        m.addProperty("id", Store.text(u, "userId"));
        m.addProperty("phoneNumber", Store.text(u, "username"));
        m.addProperty("username", Store.text(u, "username"));
        m.addProperty("niceng", Store.text(u, "niceng"));
        m.addProperty("headpic", Store.text(u, "headpic"));
        m.addProperty("orgName", Store.text(u, "orgName"));
        m.addProperty("branchName", Store.text(u, "branchName"));
        m.addProperty("isActivation", !u.has("isActivation") || u.get("isActivation").getAsBoolean());
        return m;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
