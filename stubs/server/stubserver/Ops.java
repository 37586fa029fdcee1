package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * What a route does. The generic operations read and write one table:
 * <ul>
 * <li>list: the rows the request picks, as an array (options by, mine, search, sort, page);</li>
 * <li>get: the first such row (notfound=code:message when there is none);</li>
 * <li>wrap: {"&lt;field&gt;": the rows}; value: one field of the first row; count: how many;</li>
 * <li>insert: the request's fields become a new row (its id in "id" or id=name), owned by the
 * signed-in user (a list body: one row per item); the reply is the id (reply=list: an array of
 * the new rows);</li>
 * <li>update: the row named by key=field:param takes the request's fields (or only fields=...)
 * and set=field:value pairs (fields=none: only the set pairs), replying its key (reply=row:
 * the row; msg=text: the reply's message); delete: removes the row named by key.</li>
 * </ul>
 * "by=field[:param],..." keeps the rows whose field equals the request's param (a param that is
 * absent or empty does not filter); "mine" keeps shared rows and the signed-in user's own
 * ("_userId"). The other operations (sign-in, codes, the home page, upload tokens…) are below.
 */
final class Ops {
    private static final String NONE = "无查询结果";

    private final StubServer server;
    private final Store store;
    private final Accounts acc;

    Ops(StubServer server) {
        this.server = server;
        this.store = server.store;
        this.acc = server.accounts;
    }

    JsonObject run(Route r, Request q) {
        switch (r.op) {
            case "list": return ok(Store.visible(select(r, q)));
            case "get": return get(r, q);
            case "wrap": return wrap(r, q);
            case "value": return value(r, q);
            case "count": return ok(String.valueOf(select(r, q).size()));
            case "insert": return insert(r, q);
            case "update": return update(r, q);
            case "delete": return delete(r, q);
            case "sendCode": return sendCode(r, q);
            case "codeLogin": return codeLogin(q);
            case "pswLogin": return pswLogin(q);
            case "logout": return acc.signOut(q.first("token")) ? ok("") : fail("1", "token 无效");
            case "switchAccount": return switchAccount(q);
            case "accounts": return accounts(q);
            case "forgetPassword": return forgetPassword(q);
            case "resetPassword": return resetPassword(q);
            case "changePassword": return changePassword(q);
            case "activate": return activate(q);
            case "userInfo": return userInfo(q);
            case "updateUser": return updateUser(q);
            case "faceRegister": return faceRegister(q);
            case "faceCheckCode": return codeOk(q.first("codeId", "smId"), q.first("phoneNum", "phone"), q.first("code", "scode"), false)
                    ? ok("") : fail("1", "验证码错误");
            case "faceLogin": return faceLogin(q);
            case "faceClose": return faceClose(q);
            case "ids": return ids(q);
            case "uploadToken": return ok(uploadToken(q));
            case "uploadTokens": return uploadTokens(q);
            case "home": return home(q);
            case "tokenString": return ok(Store.text(uploadToken(q), "token"));
            case "libraryBox": return libraryBox(r, q);
            case "libraryDetail": return libraryDetail(q);
            case "recent": return recent(q);
            case "recentLibraries": return recentLibraries(q);
            case "practiceTime": return practiceTime(q);
            case "groupClass": return groupClass(r, q);
            case "pianoLock": return pianoLock(q);
            case "payBill": return payBill(q);
            case "lesson": return lesson(r, q);
            case "rewardRanks": return rewardRanks(q);
            case "aiFeedback": return aiFeedback(r, q);
            case "aiTask": return aiTask(q);
            case "addPieces": return addPieces(q);
            case "myCourses": return myCourses(r, q);
            case "coursePractice": return coursePractice(q);
            case "taskDays": return taskDays(r, q);
            case "msgTypes": return msgTypes(q);
            case "addBill": return addBill(r, q);
            case "courseWare": return courseWare(q);
            case "createBox": return createBox(q);
            case "room": return q.first("courseId") == null ? fail("1", NONE) : ok(Store.visible(roomOf(r.table, q.first("courseId"))));
            default: throw new IllegalStateException("unknown op " + r.op + " in " + r);
        }
    }

    // ------------------------------------------------------------------ generic

    List<JsonObject> select(Route r, Request q) {
        List<JsonObject> out = new ArrayList<>();
        List<String> search = r.list("search");
        String kw = search.isEmpty() ? null : q.first("keyword", "keywords");
        for (JsonObject row : store.table(r.table)) {
            if (r.has("mine") && row.has("_userId") && !Store.text(row, "_userId").equals(q.userId)) {
                continue;
            }
            if (!matches(r, q, row)) {
                continue;
            }
            if (kw != null && search.stream().noneMatch(f -> Store.text(row, f).contains(kw))) {
                continue;
            }
            out.add(row);
        }
        String sort = r.opt("sort");
        if (sort != null) {
            boolean desc = sort.endsWith(":desc");
            out = StubServer.sorted(out, desc ? sort.substring(0, sort.length() - 5) : sort, desc);
        }
        if (r.has("page")) {
            out = page(out, q);
        }
        return out;
    }

    /** The page of the rows that the request asks for (pageNum or pageNo, pageSize; 20 a page). */
    private static List<JsonObject> page(List<JsonObject> out, Request q) {
        int no = q.intParam("pageNum", q.intParam("pageNo", pageOf(q, "pageNo", 1)));
        int size = q.intParam("pageSize", pageOf(q, "pageSize", 20));
        int from = Math.max(0, (no - 1) * size);
        return from >= out.size() ? new ArrayList<>() : new ArrayList<>(out.subList(from, Math.min(out.size(), from + size)));
    }

    private static int pageOf(Request q, String name, int def) {
        if (q.json != null && q.json.has("page") && q.json.get("page").isJsonObject()) {
            JsonObject p = q.json.getAsJsonObject("page");
            if (p.has(name)) {
                return p.get(name).getAsInt();
            }
        }
        return def;
    }

    /** Whether the row's fields equal the request's params named by "by" (and "key"). */
    private boolean matches(Route r, Request q, JsonObject row) {
        List<String> by = new ArrayList<>(r.list("by"));
        if (r.opt("key") != null) {
            by.add(r.opt("key"));
        }
        for (String b : by) {
            String[] fp = b.split(":");
            String field = fp[0];
            String v = q.param(fp.length > 1 ? fp[1] : fp[0]);
            if (v == null || v.isEmpty()) {
                if (b.equals(r.opt("key"))) {
                    return false;
                }
                continue;
            }
            JsonElement e = row.get(field);
            if (e != null && e.isJsonArray()) {
                boolean any = false;
                for (JsonElement x : e.getAsJsonArray()) {
                    any |= x.isJsonPrimitive() && x.getAsString().equals(v);
                }
                if (!any) return false;
            } else if (!Store.text(row, field).equals(v)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject get(Route r, Request q) {
        List<JsonObject> rows = select(r, q);
        if (rows.isEmpty()) {
            String nf = r.opt("notfound");
            if (nf != null) {
                int c = nf.indexOf(':');
                return fail(nf.substring(0, c), nf.substring(c + 1).replace('_', ' '));
            }
            return fail("1", NONE);
        }
        return ok(Store.visible(rows.get(0)));
    }

    /** The rows under one field; set=field:value pairs are applied to the rows listed (e.g. read marks). */
    private JsonObject wrap(Route r, Request q) {
        List<JsonObject> rows = select(r, q);
        JsonObject o = new JsonObject();
        o.add(r.opt("field"), Store.visible(rows));
        for (JsonObject row : rows) {
            applySet(r, q, row);
        }
        return ok(o);
    }

    private JsonObject value(Route r, Request q) {
        List<JsonObject> rows = select(r, q);
        return ok(rows.isEmpty() ? null : Store.text(rows.get(0), r.opt("field")));
    }

    private JsonObject insert(Route r, Request q) {
        List<JsonObject> rows = new ArrayList<>();
        if (q.items != null) {
            q.items.forEach(e -> rows.add(e.getAsJsonObject().deepCopy()));
        } else {
            rows.add(q.fields());
        }
        JsonArray added = new JsonArray();
        String id = "";
        for (JsonObject row : rows) {
            id = insert(r, q, row);
            added.add(Store.visible(row));
        }
        if ("list".equals(r.opt("reply"))) {
            return ok(added);
        }
        return ok(id);
    }

    private String insert(Route r, Request q, JsonObject row) {
        row.remove("page");
        String idField = r.opt("id") == null ? "id" : r.opt("id");
        String id = Store.text(row, idField);
        if (id.isEmpty()) {
            id = store.newId();
            row.addProperty(idField, id);
        }
        if (q.userId != null) {
            row.addProperty("_userId", q.userId);
        }
        for (String f : r.list("seq")) {
            row.addProperty(f, new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + store.newId());
        }
        applySet(r, q, row);
        store.table(r.table).add(row);
        return id;
    }

    private JsonObject update(Route r, Request q) {
        List<JsonObject> rows = select(r, q);
        if (rows.isEmpty()) {
            return fail("1", NONE);
        }
        List<String> only = r.list("fields");
        JsonObject in = q.fields();
        for (JsonObject row : rows) {
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (only.isEmpty() ? row.has(e.getKey()) : only.contains(e.getKey())) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            applySet(r, q, row);
        }
        JsonObject out = "row".equals(r.opt("reply")) ? ok(Store.visible(rows.get(0)))
                : ok(Store.text(rows.get(0), r.opt("key").split(":")[0]));
        out.addProperty("replyMsg", r.opt("msg") == null ? "" : r.opt("msg"));
        return out;
    }

    private JsonObject delete(Route r, Request q) {
        List<JsonObject> rows = select(r, q);
        if (rows.isEmpty()) {
            return fail("1", NONE);
        }
        store.table(r.table).removeAll(rows);
        return ok("");
    }

    /** set=field:value,... — a value "now" is the time of the request, "param.x" the param x. */
    private void applySet(Route r, Request q, JsonObject row) {
        for (String s : r.list("set")) {
            int c = s.indexOf(':');
            String f = s.substring(0, c);
            String v = s.substring(c + 1);
            if (v.equals("now")) {
                row.addProperty(f, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            } else if (v.startsWith("param.")) {
                row.addProperty(f, q.param(v.substring(6)));
            } else if (v.equals("true") || v.equals("false")) {
                row.addProperty(f, Boolean.parseBoolean(v));
            } else {
                row.addProperty(f, v);
            }
        }
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject sendCode(Route r, Request q) {
        String phone = q.first("phonenum", "phone", "phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("1", "请输入正确的手机号");
        }
        if (r.has("registered") && acc.usersOfPhone(phone).isEmpty()) {
            return fail("1", "该手机号未注册");
        }
        return ok(acc.sendCode(phone, r.path.substring(r.path.lastIndexOf('/') + 1)));
    }

    private boolean codeOk(String smId, String phone, String code, boolean useUp) {
        if (useUp) {
            return acc.checkCode(smId, phone, code);
        }
        String p = acc.phoneOfCode(smId);
        return p != null && (phone == null || p.equals(phone)) && code != null
                && code.equals(acc.peekCode(smId));
    }

    private JsonObject signedIn(JsonObject user, Request q) {
        return ok(acc.userInfo(user, acc.signIn(user, q.device)));
    }

    /**
     * studentCodeLoginOrReg: an unknown phone with a right code becomes a new student. A phone
     * with several students gets the list to choose from; its code stays live, as it proves that
     * choice (switchAccount, switchType 2), and is used up there.
     */
    private JsonObject codeLogin(Request q) {
        String phone = q.param("username");
        List<JsonObject> users = acc.usersOfPhone(phone);
        if (!codeOk(q.param("smId"), phone, q.param("scode"), users.size() < 2)) {
            return fail("1", "验证码错误或已过期");
        }
        JsonObject user = users.isEmpty() ? acc.newStudent(phone) : users.get(0);
        return signedIn(user, q);
    }

    /** studentPswLogin: the first student of the phone whose password hash is the one sent. */
    private JsonObject pswLogin(Request q) {
        String phone = q.param("username");
        List<JsonObject> users = acc.usersOfPhone(phone);
        if (users.isEmpty()) {
            return fail("1", "该手机号未注册");
        }
        for (JsonObject u : users) {
            if (acc.passwordMatches(u, q.param("password"))) {
                return signedIn(u, q);
            }
        }
        return fail("1", "账号或密码错误");
    }

    /**
     * switchAccount: signs in the student userId of the same phone, proven by the password
     * (switchType 1), a code (2, or 3 with a code) or, for 3, by this device's signed-in phone.
     */
    private JsonObject switchAccount(Request q) {
        JsonObject user = acc.user(q.param("userId"));
        if (user == null) {
            return fail("1", "账号不存在");
        }
        String phone = Store.text(user, "username");
        String type = q.param("switchType");
        boolean allowed;
        if ("1".equals(type)) {
            allowed = acc.passwordMatches(user, q.param("password"));
        } else if (q.param("code") != null) {
            allowed = acc.checkCode(q.param("codeId"), phone, q.param("code"));
        } else {
            allowed = "3".equals(type) && phone.equals(acc.phoneOfDevice(q.device));
        }
        return allowed ? signedIn(user, q) : fail("1", "账号验证失败");
    }

    private JsonObject accounts(Request q) {
        String phone = q.first("phoneNumber", "phonenum");
        JsonObject me = acc.user(q.userId);
        if (me == null || !Store.text(me, "username").equals(phone)) {
            return fail("1", "只能查看本人手机号的账号");
        }
        return ok(accountList(phone));
    }

    private JsonArray accountList(String phone) {
        JsonArray a = new JsonArray();
        for (JsonObject u : acc.usersOfPhone(phone)) {
            a.add(acc.moreUserInfo(u));
        }
        return a;
    }

    /** forgetPassword: with the right code, the accounts of the phone (the code stays usable). */
    private JsonObject forgetPassword(Request q) {
        String phone = q.first("phonenum", "phone");
        if (!codeOk(q.param("smId"), phone, q.param("scode"), false)) {
            return fail("1", "验证码错误或已过期");
        }
        if (acc.usersOfPhone(phone).isEmpty()) {
            return fail("1", "该手机号未注册");
        }
        return ok(accountList(phone));
    }

    /** changePasswordNew: a new password hash for userId, proven by a code sent to its phone. */
    private JsonObject resetPassword(Request q) {
        JsonObject user = acc.user(q.param("userId"));
        if (user == null) {
            return fail("1", "账号不存在");
        }
        if (!acc.checkCode(q.param("smId"), Store.text(user, "username"), q.param("scode"))) {
            return fail("1", "验证码错误或已过期");
        }
        String hash = q.param("passWord");
        if (hash == null || hash.isEmpty()) {
            return fail("1", "密码不能为空");
        }
        acc.setPassword(user, hash);
        return ok("");
    }

    /** changeUserPassword: the signed-in student changes its password, given the old one. */
    private JsonObject changePassword(Request q) {
        JsonObject user = acc.user(q.userId);
        if (user == null || (q.param("userId") != null && !q.param("userId").equals(q.userId))) {
            return fail("1", "账号不存在");
        }
        String hasOld = Store.text(user, "_pwd");
        if (!hasOld.isEmpty() && !acc.passwordMatches(user, q.param("oldPwd"))) {
            return fail("1", "原密码错误");
        }
        String n = q.param("newPwd");
        if (n == null || n.isEmpty() || !n.equalsIgnoreCase(q.param("confirmPwd"))) {
            return fail("1", "两次输入的密码不一致");
        }
        if (n.equalsIgnoreCase(hasOld)) {
            return fail("1", "新密码不能与原密码相同");
        }
        acc.setPassword(user, n);
        return ok("");
    }

    private JsonObject activate(Request q) {
        JsonObject user = acc.user(q.param("userId"));
        if (user == null) {
            return fail("1", "账号不存在");
        }
        if (!acc.checkCode(q.param("codeId"), Store.text(user, "username"), q.param("code"))) {
            return fail("1", "验证码错误或已过期");
        }
        user.addProperty("isActivation", true);
        return ok("");
    }

    /** getUserInfo: the signed-in student, in the shape of UserInfoBean. */
    private JsonObject userInfo(Request q) {
        JsonObject u = acc.user(q.userId);
        JsonObject o = new JsonObject();
        o.addProperty("name", Store.text(u, "niceng"));
        o.addProperty("headpic", Store.text(u, "headpic"));
        o.add("isAudition", u.has("isAudition") ? u.get("isAudition") : new JsonPrimitive(false));
        o.addProperty("isShowReservationCourseMenu", u.has("isShowReservationCourseMenu") ? u.get("isShowReservationCourseMenu").getAsInt() : 0);
        o.add("isFace", u.has("isEnableFace") ? u.get("isEnableFace") : new JsonPrimitive(false));
        return ok(o);
    }

    /** chgNichengOrHeadpic: the signed-in student's nickname and picture. */
    private JsonObject updateUser(Request q) {
        JsonObject u = acc.user(q.userId);
        for (String f : new String[]{"niceng", "headpic"}) {
            String v = q.param(f);
            if (v != null) {
                u.addProperty(f, v);
            }
        }
        return ok("");
    }

    private JsonObject faceRegister(Request q) {
        JsonObject u = acc.user(q.userId);
        if (!acc.checkCode(q.param("smId"), Store.text(u, "username"), q.param("scode"))) {
            return fail("1", "验证码错误或已过期");
        }
        JsonElement faces = q.json == null ? null : q.json.get("faceUrls");
        if (faces == null || !faces.isJsonArray() || faces.getAsJsonArray().size() == 0) {
            return fail("1", "未检测到人脸");
        }
        u.addProperty("isEnableFace", true);
        u.add("_faces", faces);
        u.addProperty("_faceDevice", q.param("deviceNo") == null ? q.device : q.param("deviceNo"));
        return ok(acc.userInfo(u, q.token));
    }

    /**
     * loginFace: faces cannot be compared here, so a face sign-in needs face images and is
     * given to the student who turned face sign-in on from this device.
     */
    private JsonObject faceLogin(Request q) {
        JsonElement faces = q.json == null ? null : q.json.get("faceUrls");
        if (faces == null || !faces.isJsonArray() || faces.getAsJsonArray().size() == 0) {
            return fail("1", "未检测到人脸");
        }
        String device = q.param("deviceNo") == null ? q.device : q.param("deviceNo");
        for (JsonObject u : store.table("users")) {
            if (u.has("isEnableFace") && u.get("isEnableFace").getAsBoolean() && Store.text(u, "_faceDevice").equals(device)) {
                return signedIn(u, q);
            }
        }
        return fail("1", "人脸识别失败，请使用其他方式登录");
    }

    private JsonObject faceClose(Request q) {
        JsonObject u = acc.user(q.userId);
        u.addProperty("isEnableFace", false);
        u.remove("_faces");
        return ok(acc.userInfo(u, q.token));
    }

    // ------------------------------------------------------------------ misc

    private JsonObject ids(Request q) {
        int n = Math.max(1, Math.min(100, q.intParam("number", 1)));
        JsonArray a = new JsonArray();
        for (int i = 0; i < n; i++) {
            a.add(store.newId());
        }
        return ok(a);
    }

    /**
     * An upload token: the key to upload under (path), the token the storage part (Storage) takes
     * for one upload under that key, and the address the upload is seen at (visitUrl + "/" + path).
     */
    private JsonObject uploadToken(Request q) {
        String suffix = q.first("suffix");
        String path = "upload/" + q.userId + "/" + store.newId() + (suffix == null ? "" : "." + suffix);
        JsonObject o = new JsonObject();
        o.addProperty("token", server.storage.issue(path));
        o.addProperty("path", path);
        o.addProperty("visitUrl", "${base}/files");
        return o;
    }

    private JsonObject uploadTokens(Request q) {
        int n = Math.max(0, Math.min(20, q.intParam("amount", 1)));
        JsonArray a = new JsonArray();
        for (int i = 0; i < n; i++) {
            a.add(uploadToken(q));
        }
        return ok(a);
    }

    /**
     * studentMainPageIndex: the student's lessons on the date (table "courses", by courseDate),
     * for each day of the week strip (today and the six days after it, as the home tab shows it)
     * a flag 1 when it has lessons, the last commented lesson before the date, the banners, whether
     * a message is unread (isShowHot) and the practice task of the day (table "practiceTasks").
     */
    private JsonObject home(Request q) {
        String date = q.first("date");
        if (date == null) {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        }
        java.time.LocalDate first = java.time.LocalDate.now();
        List<String> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(first.plusDays(i).toString());
        }
        JsonArray today = new JsonArray();
        TreeSet<Integer> days = new TreeSet<>();
        JsonObject prev = null;
        String prevDate = "";
        for (JsonObject c : store.table("courses")) {
            if (!Store.text(c, "_userId").equals(q.userId)) {
                continue;
            }
            String d = Store.text(c, "courseDate");
            if (d.equals(date)) {
                today.add(Store.visible(c));
            }
            if (week.contains(d)) {
                days.add(week.indexOf(d));
            }
            if (d.compareTo(date) < 0 && d.compareTo(prevDate) > 0 && !Store.text(c, "teacherComment").isEmpty()) {
                prev = c;
                prevDate = d;
            }
        }
        JsonObject o = new JsonObject();
        JsonObject me = acc.user(q.userId);
        o.addProperty("studentName", Store.text(me, "niceng"));
        o.addProperty("studentHeadPic", Store.text(me, "headpic"));
        o.add("studentCourseInfoList", today);
        JsonArray courseInfo = new JsonArray();
        for (int i = 0; i < week.size(); i++) {
            courseInfo.add(days.contains(i) ? 1 : 0);
        }
        o.add("courseInfo", courseInfo);
        o.add("prevCourseInfo", prev == null ? JsonNull.INSTANCE : prevCourse(prev));
        o.add("advertisingInfoList", Store.visible(store.table("ads")));
        o.addProperty("isShowHot", store.table("messages").stream().anyMatch(
                m -> Store.text(m, "_userId").equals(q.userId) && !Store.text(m, "_read").equals("true")));
        for (JsonObject t : store.table("practiceTasks")) {
            if (Store.text(t, "_userId").equals(q.userId) && Store.text(t, "taskDate").equals(date)) {
                o.addProperty("taskCourseId", Store.text(t, "courseId"));
                o.addProperty("taskPianoDefinitionId", Store.text(t, "id"));
                o.addProperty("isAccomplish", Store.text(t, "isAccomplish"));
                o.addProperty("beginExerciseTime", Store.text(t, "beginExerciseTime"));
                o.addProperty("endExerciseTime", Store.text(t, "endExerciseTime"));
            }
        }
        return ok(o);
    }

    // ------------------------------------------------------------------ music library

    private boolean libraryPicked(Request q, JsonObject lib) {
        String kw = q.first("keyword", "keywords");
        String subject = q.first("subjectId");
        String type = q.first("type");
        return (kw == null || Store.text(lib, "name").contains(kw) || Store.text(lib, "author").contains(kw) || holdsPiece(lib, kw))
                && (subject == null || Store.text(lib, "subjectId").isEmpty() || Store.text(lib, "subjectId").equals(subject))
                && (type == null || Store.text(lib, "type").isEmpty() || Store.text(lib, "type").equals(type));
    }

    /** A keyword finds a library by one of its pieces' names too (the app then says it holds such a piece). */
    private boolean holdsPiece(JsonObject lib, String kw) {
        for (JsonObject p : store.table("pieces")) {
            if (Store.text(p, "musiclibraryId").equals(Store.text(lib, "id")) && Store.text(p, "name").contains(kw)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The libraries grouped by their category (table "libraries"), as GsongetMusicLibraryBoxBean:
     * [{"categoryName", "libraryList": [...]}]; keyword, subjectId and type narrow them, and
     * "mine" keeps the libraries the student has practised from.
     */
    private JsonObject libraryBox(Route r, Request q) {
        java.util.Set<String> used = r.has("mine") ? usedLibraries(q.userId) : null;
        Map<String, JsonArray> cats = new java.util.LinkedHashMap<>();
        for (JsonObject lib : store.table("libraries")) {
            if (!libraryPicked(q, lib) || (used != null && !used.contains(Store.text(lib, "id")))) {
                continue;
            }
            cats.computeIfAbsent(Store.text(lib, "categoryName"), k -> new JsonArray()).add(Store.visible(lib));
        }
        JsonArray out = new JsonArray();
        cats.forEach((name, libs) -> {
            JsonObject c = new JsonObject();
            c.addProperty("categoryName", name);
            c.add("libraryList", libs);
            out.add(c);
        });
        return ok(out);
    }

    private java.util.Set<String> usedLibraries(String userId) {
        java.util.Set<String> ids = new java.util.LinkedHashSet<>();
        for (JsonObject rec : StubServer.sorted(store.table("practiceRecords"), "time", true)) {
            if (Store.text(rec, "_userId").equals(userId)) {
                JsonObject piece = piece(Store.text(rec, "musicId"));
                if (piece != null) {
                    ids.add(Store.text(piece, "musiclibraryId"));
                }
            }
        }
        return ids;
    }

    private JsonObject piece(String id) {
        for (JsonObject p : store.table("pieces")) {
            if (Store.text(p, "id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    private JsonObject library(String id) {
        for (JsonObject l : store.table("libraries")) {
            if (Store.text(l, "id").equals(id)) {
                return l;
            }
        }
        return null;
    }

    /** The libraries the student practised from lately: {"libraryList": [...]}. */
    private JsonObject recentLibraries(Request q) {
        JsonArray list = new JsonArray();
        for (String id : usedLibraries(q.userId)) {
            JsonObject lib = library(id);
            if (lib != null) {
                list.add(Store.visible(lib));
            }
        }
        JsonObject o = new JsonObject();
        o.add("libraryList", list);
        return ok(o);
    }

    /**
     * A library with its pieces (table "pieces", by musiclibraryId and chapter): the library,
     * its chapters each with its pieces, and all its pieces; keyword/keywords narrow the pieces.
     */
    private JsonObject libraryDetail(Request q) {
        String id = q.first("musiclibraryId");
        JsonObject lib = library(id);
        if (lib == null) {
            return fail("1", NONE);
        }
        String kw = q.first("keyword", "keywords");
        JsonArray all = new JsonArray();
        Map<String, JsonArray> byChapter = new java.util.LinkedHashMap<>();
        for (JsonObject p : store.table("pieces")) {
            if (!Store.text(p, "musiclibraryId").equals(id) || (kw != null && !Store.text(p, "name").contains(kw))) {
                continue;
            }
            all.add(Store.visible(p));
            byChapter.computeIfAbsent(Store.text(p, "chapter"), k -> new JsonArray()).add(Store.visible(p));
        }
        JsonArray chapters = new JsonArray();
        byChapter.forEach((name, pieces) -> {
            JsonObject c = new JsonObject();
            c.addProperty("musiclibraryId", id);
            c.addProperty("name", name);
            c.add("musicList", pieces);
            chapters.add(c);
        });
        JsonObject o = new JsonObject();
        o.add("eduMusiclibrary", Store.visible(lib));
        o.add("eduMusicchapterList", chapters);
        o.add("musicList", all);
        return ok(o);
    }

    /** The pieces the student practised last (from "practiceRecords"), newest first. */
    private JsonObject recent(Request q) {
        String course = q.first("courseId");
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject rec : StubServer.sorted(store.table("practiceRecords"), "time", true)) {
            if (!Store.text(rec, "_userId").equals(q.userId)
                    || (course != null && !Store.text(rec, "courseId").equals(course))
                    || !seen.add(Store.text(rec, "musicId"))) {
                continue;
            }
            JsonObject p = piece(Store.text(rec, "musicId"));
            if (p == null) {
                continue;
            }
            JsonObject lib = library(Store.text(p, "musiclibraryId"));
            JsonObject o = new JsonObject();
            o.addProperty("musicId", Store.text(p, "id"));
            o.addProperty("musicName", Store.text(p, "name"));
            o.addProperty("musicLibraryId", Store.text(p, "musiclibraryId"));
            o.addProperty("libraryName", lib == null ? "" : Store.text(lib, "name"));
            o.add("isTrial", p.has("isTrial") ? p.get("isTrial") : new JsonPrimitive(0));
            out.add(o);
        }
        return ok(out);
    }

    /**
     * studentPracticeTime: the student's practice minutes of the month (yearMonth "yyyy-MM"), by
     * day, from "practiceRecords" (practiceDuration or duration, in seconds), against the target of "practiceTargets".
     */
    private JsonObject practiceTime(Request q) {
        String month = q.first("yearMonth");
        if (month == null) {
            month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        }
        Map<String, Integer> byDay = new java.util.TreeMap<>();
        int total = 0;
        for (JsonObject rec : store.table("practiceRecords")) {
            String t = Store.text(rec, "time");
            if (Store.text(rec, "_userId").equals(q.userId) && t.startsWith(month)) {
                String d = Store.text(rec, rec.has("practiceDuration") ? "practiceDuration" : "duration");
                int secs = d.isEmpty() ? 0 : (int) Double.parseDouble(d);
                byDay.merge(t.substring(0, Math.min(10, t.length())), secs, Integer::sum);
                total += secs;
            }
        }
        int target = 0;
        for (JsonObject t : store.table("practiceTargets")) {
            if (Store.text(t, "_userId").equals(q.userId)) {
                target = t.get("minutes").getAsInt();
            }
        }
        JsonArray days = new JsonArray();
        byDay.forEach((d, secs) -> {
            JsonObject o = new JsonObject();
            o.addProperty("createDate", d);
            o.addProperty("pianoTime", String.valueOf(secs / 60));
            days.add(o);
        });
        JsonObject o = new JsonObject();
        o.addProperty("studentUserId", q.userId);
        o.addProperty("sumPracticeTime", String.valueOf(total / 60));
        o.addProperty("targetPracticeTime", String.valueOf(target));
        o.addProperty("percent", target == 0 ? 0 : Math.min(100, total / 60 * 100 / target));
        o.add("studentPracticeTime", days);
        return ok(o);
    }

    /**
     * studentAiRewardSort: the students of the AI lesson (table "aiStudents", courseId) ranked by
     * the stars each was given in it (table "rewards", one row a star), most first.
     */
    private JsonObject rewardRanks(Request q) {
        String id = q.first("courseId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.table("aiStudents")) {
            if (!Store.text(s, "courseId").equals(id)) {
                continue;
            }
            int stars = 0;
            for (JsonObject rw : store.table("rewards")) {
                if (Store.text(rw, "courseId").equals(id) && Store.text(rw, "studentUserId").equals(Store.text(s, "userId"))) {
                    stars++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("studentUserId", Store.text(s, "userId"));
            o.addProperty("studentName", Store.text(s, "name"));
            o.addProperty("headPic", Store.text(s, "headPic"));
            o.addProperty("rewardAmount", stars);
            out.add(o);
        }
        out.sort((a, b) -> b.get("rewardAmount").getAsInt() - a.get("rewardAmount").getAsInt());
        for (int i = 0; i < out.size(); i++) {
            out.get(i).addProperty("sort", i + 1);
        }
        return ok(StubServer.array(out));
    }

    /**
     * feedbackTeachInfoByCourseId: the student's report of an AI room lesson (table "aiFeedbacks"),
     * with the room's name, time and teacher from its lesson (the report's own where the lesson has
     * none) and the stars the student was given in it (table "rewards").
     */
    private JsonObject aiFeedback(Route r, Request q) {
        List<JsonObject> rows = select(r, q);
        if (rows.isEmpty()) {
            return fail("1", NONE);
        }
        JsonObject o = Store.visible(rows.get(0));
        String id = Store.text(o, "courseId");
        JsonObject c = course(id);
        o.addProperty("roomName", Store.text(c, "courseName"));
        o.addProperty("courseDateTimeStr", Store.text(c, "courseDate") + " " + Store.text(c, "courseTime"));
        for (String[] f : new String[][]{{"teacherName", "teacherName"}, {"teacherHeadpic", "teacherHeadPic"}}) {
            if (!Store.text(c, f[1]).isEmpty()) {
                o.addProperty(f[0], Store.text(c, f[1]));
            }
        }
        o.addProperty("rewardAmount", store.table("rewards").stream().filter(
                rw -> Store.text(rw, "courseId").equals(id) && Store.text(rw, "studentUserId").equals(q.userId)).count());
        return ok(o);
    }

    /**
     * getRecentOTOMIsAIPianoTask: the student's latest lesson (table "courses") with an AI practice
     * task not yet done (table "taskDefinitions", isAccomplish not 1), or "" when there is none.
     */
    private JsonObject aiTask(Request q) {
        JsonObject latest = null;
        for (JsonObject t : store.table("taskDefinitions")) {
            JsonObject c = course(Store.text(t, "courseId"));
            if (Store.text(t, "_userId").equals(q.userId) && !"1".equals(Store.text(t, "isAccomplish")) && c != null
                    && (latest == null || Store.text(c, "courseStartTime").compareTo(Store.text(latest, "courseStartTime")) > 0)) {
                latest = c;
            }
        }
        return ok(latest == null ? "" : Store.text(latest, "courseId"));
    }

    /**
     * uploadEduCourseMusic(OTM/OTO): the pieces picked in the library (eduMusicIds, or eduMusicId,
     * comma-separated) become scores of the lesson (table "courseMusicBoxes"), where its
     * preparation and classroom list them.
     */
    private JsonObject addPieces(Request q) {
        String courseId = q.first("courseId");
        String ids = q.first("eduMusicIds", "eduMusicId");
        if (courseId == null || ids == null) {
            return fail("1", NONE);
        }
        List<JsonObject> added = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject p = piece(id.trim());
            if (p == null) {
                return fail("1", "曲谱不存在: " + id);
            }
            JsonObject lib = library(Store.text(p, "musiclibraryId"));
            String cover = lib == null ? "" : Store.text(lib, "cover");
            JsonArray pages = new JsonArray();
            for (JsonObject b : store.table("courseMusicBoxes")) {
                if (Store.text(b, "musicId").equals(id.trim()) && b.has("musicList") && pages.size() == 0) {
                    pages = b.getAsJsonArray("musicList").deepCopy();
                }
            }
            JsonObject box = new JsonObject();
            box.addProperty("_userId", q.userId);
            box.addProperty("courseMusicId", store.newId());
            box.addProperty("courseId", courseId);
            box.addProperty("eduCourseMusicName", lib == null ? "" : Store.text(lib, "name"));
            box.addProperty("musicId", Store.text(p, "id"));
            box.addProperty("name", Store.text(p, "name"));
            box.addProperty("cover", pages.size() > 0 ? Store.text(pages.get(0).getAsJsonObject(), "cover") : cover);
            box.addProperty("minCover", cover);
            box.addProperty("miniCover", cover);
            box.addProperty("musiclibraryId", Store.text(p, "musiclibraryId"));
            box.add("musicList", pages);
            added.add(box);
        }
        store.table("courseMusicBoxes").addAll(added);
        return ok(String.valueOf(added.size()));
    }

    /**
     * The offline group class calls on one placeholder path: a JSON body adds a textbook lesson
     * ("textbookCourses"), a courseId alone ends that lesson ("groupCourses", status 3).
     */
    private JsonObject groupClass(Route r, Request q) {
        if (q.json != null) {
            JsonObject row = q.fields();
            row.addProperty("id", store.newId());
            row.addProperty("_userId", q.userId);
            store.table("textbookCourses").add(row);
            return ok(Store.text(row, "id"));
        }
        String id = q.first("courseId");
        for (JsonObject c : store.table("groupCourses")) {
            if (Store.text(c, "courseId").equals(id)) {
                c.addProperty("status", "3");
                return ok(id);
            }
        }
        return fail("1", NONE);
    }

    /** pianoReport: whether the piano (pianoNumber) is on the list of pianos reported missing. */
    private JsonObject pianoLock(Request q) {
        String number = q.first("pianoNumber");
        JsonObject o = new JsonObject();
        o.addProperty("isLock", 0);
        o.addProperty("phoneNumber", "");
        for (JsonObject l : store.table("pianoLocks")) {
            if (Store.text(l, "pianoNumber").equals(number)) {
                o = Store.visible(l);
            }
        }
        JsonObject report = q.fields();
        report.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        store.table("pianoReports").add(report);
        return ok(o);
    }

    /**
     * payBill: the payment request for a pending order ("0") of the student, with the way chosen.
     * No payment service stands behind it, so the order stays unpaid.
     */
    private JsonObject payBill(Request q) {
        String id = q.first("orderId");
        for (JsonObject o : store.table("orders")) {
            if (Store.text(o, "id").equals(id) && Store.text(o, "_userId").equals(q.userId)) {
                if (!Store.text(o, "status").equals("0")) {
                    return fail("1", "订单不是待支付状态");
                }
                o.addProperty("payWay", q.first("payWay"));
                String nonce = store.newId();
                String ts = String.valueOf(System.currentTimeMillis() / 1000);
                JsonObject req = new JsonObject();
                req.addProperty("appid", "");
                req.addProperty("partnerid", "stand-in");
                req.addProperty("prepayid", "prepay" + id);
                req.addProperty("noncestr", nonce);
                req.addProperty("timestamp", ts);
                req.addProperty("packageValue", "Sign=WXPay");
                req.addProperty("sign", Accounts.md5("prepay" + id + nonce + ts));
                return ok(req);
            }
        }
        return fail("1", NONE);
    }

    // ------------------------------------------------------------------ records, messages, orders

    /**
     * studentMyCourseList: the signed-in student's lessons (table "courses") in the month of
     * courseDate ("yyyy-M-d"; every month without it), newest first and paged, each with
     * iscomment 1 when the teacher has commented on it.
     */
    private JsonObject myCourses(Route r, Request q) {
        String month = null;
        String date = q.first("courseDate");
        if (date != null) {
            String[] ymd = date.split("-");
            month = ymd.length > 1 ? ymd[0] + "-" + String.format("%02d", Integer.parseInt(ymd[1].trim())) : date;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table(r.table)) {
            if (Store.text(c, "_userId").equals(q.userId) && (month == null || Store.text(c, "courseDate").startsWith(month))) {
                rows.add(c);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : page(StubServer.sorted(rows, "courseStartTime", true), q)) {
            JsonObject o = Store.visible(c);
            o.addProperty("iscomment", Store.text(c, "teacherComment").isEmpty() ? 0 : 1);
            out.add(o);
        }
        return ok(out);
    }

    /**
     * coursePractice: the record of one of the student's lessons (courseId). eduCourseDetailVo:
     * its name, status, the lesson before it of the same kind, its videos (table "courseVideos")
     * and the score pages shown in it and in the lesson before (table "coursePractices",
     * screenShotsList); practiceBillVo: its bill (table "practiceBills", else made from the lesson:
     * the student, teacher, time, the teacher's comment and whether it was signed for).
     */
    private JsonObject coursePractice(Request q) {
        String id = q.first("courseId");
        JsonObject c = course(id);
        if (c == null || !Store.text(c, "_userId").equals(q.userId)) {
            return fail("1", NONE);
        }
        JsonObject prev = previous(c);
        String prevId = prev == null ? "" : Store.text(prev, "courseId");
        JsonObject me = acc.user(q.userId);
        JsonObject detail = new JsonObject();
        detail.addProperty("name", Store.text(c, "courseName"));
        detail.addProperty("studentName", Store.text(me, "niceng"));
        detail.addProperty("status", Store.text(c, "status"));
        detail.addProperty("lastCourseId", prevId);
        JsonArray videos = new JsonArray();
        for (JsonObject v : store.table("courseVideos")) {
            if (Store.text(v, "courseId").equals(id)) {
                videos.add(Store.visible(v));
            }
        }
        detail.add("courseVideoList", videos);
        detail.add("screenShotsList", screenShots(id));
        detail.add("lastScreenShotsList", screenShots(prevId));
        detail.add("oneToOneCourseList", new JsonArray());
        detail.add("oneToManyCourseList", new JsonArray());
        JsonObject bill = null;
        for (JsonObject b : store.table("practiceBills")) {
            if (Store.text(b, "courseId").equals(id)) {
                bill = Store.visible(b);
            }
        }
        if (bill == null) {
            bill = new JsonObject();
            bill.addProperty("courseId", id);
            bill.addProperty("name", Store.text(me, "niceng"));
            bill.addProperty("headpic", Store.text(me, "headpic"));
            bill.addProperty("courseName", Store.text(c, "courseName"));
            bill.addProperty("teacherName", Store.text(c, "teacherName"));
            bill.addProperty("practiceTime", Store.text(c, "courseStartTime"));
            bill.addProperty("teacherComment", Store.text(c, "teacherComment"));
            bill.addProperty("audioPath", "");
            bill.addProperty("sign", "1".equals(Store.text(c, "isSign")));
        }
        JsonObject o = new JsonObject();
        o.add("eduCourseDetailVo", detail);
        o.add("practiceBillVo", bill);
        return ok(o);
    }

    private JsonArray screenShots(String courseId) {
        JsonArray a = new JsonArray();
        for (JsonObject p : store.table("coursePractices")) {
            if (Store.text(p, "courseId").equals(courseId) && p.has("screenShotsList")) {
                a.addAll(p.getAsJsonArray("screenShotsList").deepCopy());
            }
        }
        return a;
    }

    /**
     * getPianoTaskByCourseIdTwo: the lesson's practice days (table "pianoTaskDays"), each with
     * the day of the week of its date in "week" (1 Monday … 7 Sunday), as the task list shows it,
     * and each of its pieces with the details of its task of that day (table "taskPianos", by
     * courseId, musicId and taskPianoDate), the counts done so far included.
     * getPianoTaskByDefinitionId: a task definition (table "taskDefinitions") is one piece of a
     * day, and carries its details the same way.
     */
    private JsonObject taskDays(Route r, Request q) {
        JsonArray out = new JsonArray();
        for (JsonObject d : select(r, q)) {
            JsonObject o = Store.visible(d);
            for (JsonElement t : o.has("pianoTasks") ? o.getAsJsonArray("pianoTasks") : new JsonArray()) {
                t.getAsJsonObject().add("pianoTaskDetails", taskDetails(d, Store.text(t.getAsJsonObject(), "musicId")));
            }
            if (!o.has("pianoTasks")) {
                o.add("pianoTaskDetails", taskDetails(d, Store.text(d, "musicId")));
            }
            String day = Store.text(d, "dateTime");
            try {
                o.addProperty("week", String.valueOf(java.time.LocalDate.parse(day.substring(0, Math.min(10, day.length())))
                        .getDayOfWeek().getValue()));
            } catch (RuntimeException e) {
                o.addProperty("week", "");
            }
            out.add(o);
        }
        return ok(out);
    }

    private JsonArray taskDetails(JsonObject day, String musicId) {
        JsonArray a = new JsonArray();
        for (JsonObject t : store.table("taskPianos")) {
            if (Store.text(t, "_userId").equals(Store.text(day, "_userId")) && Store.text(t, "courseId").equals(Store.text(day, "courseId"))
                    && Store.text(t, "musicId").equals(musicId) && Store.text(t, "taskPianoDate").equals(Store.text(day, "dateTime"))
                    && t.has("pianoTasks")) {
                for (JsonElement task : t.getAsJsonArray("pianoTasks")) {
                    a.addAll(task.getAsJsonObject().getAsJsonArray("pianoTaskDetails").deepCopy());
                }
            }
        }
        return a;
    }

    /**
     * msg/type: the types of the student's messages (table "messages"), each with isShowHot while
     * one of its messages is unread; listing a type's messages (unicast/list2) marks them read.
     */
    private JsonObject msgTypes(Request q) {
        Map<Integer, Boolean> hot = new java.util.TreeMap<>();
        for (JsonObject m : store.table("messages")) {
            if (Store.text(m, "_userId").equals(q.userId)) {
                hot.merge(Integer.parseInt(Store.text(m, "type")), !"true".equals(Store.text(m, "_read")), Boolean::logicalOr);
            }
        }
        JsonArray out = new JsonArray();
        hot.forEach((type, unread) -> {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("isShowHot", unread);
            out.add(o);
        });
        return ok(out);
    }

    /**
     * addBill: a pending order of the signed-in student (status 0, unpaid) for goodsNum of the
     * goods named (table "goods", goodsId), its name, cover and prices taken from the goods: the
     * list price, the sale price and what is to be paid (totalPrice, payedAmount).
     */
    private JsonObject addBill(Route r, Request q) {
        JsonObject goods = null;
        for (JsonObject g : store.table("goods")) {
            if (Store.text(g, "id").equals(q.first("goodsId"))) {
                goods = g;
            }
        }
        if (goods == null) {
            return fail("1", "商品不存在");
        }
        java.math.BigDecimal num = java.math.BigDecimal.valueOf(Math.max(1, q.intParam("goodsNum", 1)));
        java.math.BigDecimal price = new java.math.BigDecimal(Store.text(goods, "price"));
        java.math.BigDecimal sale = goods.has("salePrice") ? new java.math.BigDecimal(Store.text(goods, "salePrice")) : price;
        java.math.BigDecimal total = sale.multiply(num);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String id = store.newId();
        JsonObject o = new JsonObject();
        o.addProperty("_userId", q.userId);
        o.addProperty("id", id);
        o.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + id);
        o.addProperty("orderType", q.first("orderType") == null ? "1" : q.first("orderType"));
        o.addProperty("goodsId", Store.text(goods, "id"));
        o.addProperty("goodsName", Store.text(goods, "goodsName"));
        o.addProperty("cover", Store.text(goods, "cover"));
        o.addProperty("branchName", Store.text(acc.user(q.userId), "branchName"));
        o.addProperty("buyerPhone", q.first("buyerPhone"));
        o.addProperty("price", price.toPlainString());
        o.addProperty("salePrice", sale.toPlainString());
        o.addProperty("discountAmount", price.subtract(sale).multiply(num).toPlainString());
        o.addProperty("total", num.toPlainString());
        o.addProperty("totalPrice", total.toPlainString());
        o.addProperty("payedAmount", total.toPlainString());
        o.addProperty("payedAmountStr", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        o.addProperty("moneyStatus", 3);
        o.addProperty("status", "0");
        o.addProperty("isPayed", "0");
        o.addProperty("payWay", q.first("payWay"));
        o.addProperty("createDate", now);
        o.addProperty("updateDate", now);
        o.addProperty("payDate", "");
        o.addProperty("foreignRemarks", "");
        o.add("productOrderSonResponses", goods.has("productOrderSonResponses")
                ? goods.get("productOrderSonResponses").deepCopy() : new JsonArray());
        store.table(r.table).add(o);
        return ok(id);
    }

    /**
     * getCourseWareByBusiId: the courseware of an offline group class (table "courseWares", by
     * busiType). busiId is a step (busiId) when the class moves from step to step, or a textbook
     * lesson (textbookCourseId) when the web page's bridge opens one, which then shows its first step.
     */
    private JsonObject courseWare(Request q) {
        String id = q.first("busiId");
        String type = q.first("busiType");
        JsonObject lessonStep = null;
        for (JsonObject w : store.table("courseWares")) {
            if (type != null && !Store.text(w, "busiType").equals(type)) {
                continue;
            }
            if (Store.text(w, "busiId").equals(id)) {
                return ok(Store.visible(w));
            }
            JsonArray steps = w.has("textbookCourseSteps") ? w.getAsJsonArray("textbookCourseSteps") : new JsonArray();
            boolean first = steps.size() > 0 && steps.get(0).getAsString().equals(Store.text(w, "busiId"));
            if (Store.text(w, "textbookCourseId").equals(id) && (lessonStep == null || first)) {
                lessonStep = w;
            }
        }
        return lessonStep == null ? fail("1", NONE) : ok(Store.visible(lessonStep));
    }

    /**
     * createCourseMusicOTO/OTM, createNewBox: a score the student uploaded for a lesson (courseId,
     * theirs or a group lesson of theirs) becomes one of its scores (table "courseMusicBoxes")
     * under the name given, a page for each uploaded picture (pathList, in order).
     */
    private JsonObject createBox(Request q) {
        String courseId = q.first("courseId");
        JsonObject c = course(courseId);
        boolean inClass = store.table("otmStudents").stream().anyMatch(
                s -> Store.text(s, "courseId").equals(courseId) && Store.text(s, "studentUserId").equals(q.userId));
        if (c == null || !(Store.text(c, "_userId").equals(q.userId) || inClass)) {
            return fail("1", NONE);
        }
        JsonElement paths = q.json == null ? null : q.json.get("pathList");
        if (paths != null && paths.isJsonPrimitive()) {
            paths = com.google.gson.JsonParser.parseString(paths.getAsString());
        }
        if (paths == null || !paths.isJsonArray() || paths.getAsJsonArray().size() == 0) {
            return fail("1", "请添加曲谱");
        }
        JsonArray pages = new JsonArray();
        for (JsonElement p : paths.getAsJsonArray()) {
            JsonObject page = new JsonObject();
            page.addProperty("id", store.newId());
            page.addProperty("cover", p.getAsString());
            pages.add(page);
        }
        String cover = Store.text(pages.get(0).getAsJsonObject(), "cover");
        JsonObject box = new JsonObject();
        box.addProperty("_userId", q.userId);
        box.addProperty("courseMusicId", store.newId());
        box.addProperty("courseId", courseId);
        box.addProperty("name", q.first("name"));
        box.addProperty("eduCourseMusicName", q.first("name"));
        box.addProperty("musicId", "");
        box.addProperty("cover", cover);
        box.addProperty("minCover", cover);
        box.addProperty("miniCover", cover);
        box.addProperty("musiclibraryId", "");
        box.add("musicList", pages);
        store.table("courseMusicBoxes").add(box);
        return ok(Store.text(box, "courseMusicId"));
    }

    // ------------------------------------------------------------------ one lesson

    private JsonObject course(String id) {
        for (JsonObject c : store.table("courses")) {
            if (Store.text(c, "courseId").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /**
     * The lesson's scores (table "courseMusicBoxes"), each also under the id the app sends back to
     * take it off ("eduCourseMusicId"); fromMain marks those of the main lesson.
     */
    private JsonArray boxes(String courseId, boolean fromMain) {
        JsonArray a = new JsonArray();
        for (JsonObject b : store.table("courseMusicBoxes")) {
            if (Store.text(b, "courseId").equals(courseId)) {
                JsonObject o = Store.visible(b);
                if (!o.has("eduCourseMusicId")) {
                    o.addProperty("eduCourseMusicId", Store.text(b, "courseMusicId"));
                }
                if (fromMain) {
                    o.addProperty("fromMainCourse", 1);
                }
                a.add(o);
            }
        }
        return a;
    }

    /**
     * One lesson as its preparation, start and feedback pages read it, built from the course
     * (table "courses", courseId; the signed-in student's, or a group lesson whose students,
     * table "otmStudents", include them, with their own lesson in it, sonCourseId): its names and
     * time, its scores, the student's latest message, the lesson before it and the student's main
     * lesson before it (lastMainCourseId); a practice lesson also carries the main lesson it belongs to
     * (isMainCourse: it has one; mainCourseInfo). with=rtc adds the video room token, with=white
     * the whiteboard room, with=feedback the teacher's marks (table "feedbacks").
     */
    private JsonObject lesson(Route r, Request q) {
        String id = q.first("courseId");
        JsonObject c = course(id);
        JsonObject seat = store.table("otmStudents").stream().filter(
                s -> Store.text(s, "courseId").equals(id) && Store.text(s, "studentUserId").equals(q.userId)).findFirst().orElse(null);
        if (c == null || !(Store.text(c, "_userId").equals(q.userId) || seat != null)) {
            return fail("1", NONE);
        }
        JsonObject me = acc.user(q.userId);
        JsonObject o = Store.visible(c);
        o.addProperty("name", Store.text(c, "courseName"));
        o.addProperty("practiceTime", Store.text(c, "courseStartTime"));
        o.addProperty("teacherHeaderPic", Store.text(c, "teacherHeadPic"));
        o.addProperty("studentUserId", q.userId);
        if (seat != null) {
            o.addProperty("sonCourseId", Store.text(seat, "sonCourseId"));
        }
        o.addProperty("studentName", Store.text(me, "niceng"));
        o.addProperty("studentHeaderPic", Store.text(me, "headpic"));
        o.addProperty("headPic", Store.text(me, "headpic"));
        o.addProperty("headpic", Store.text(me, "headpic"));
        o.addProperty("isPiano", "1".equals(Store.text(c, "isPiano")));
        JsonArray music = boxes(id, false);
        String mainId = Store.text(c, "pertainCourseId");
        JsonObject mainCourse = "1".equals(Store.text(c, "isMajor")) ? null : course(mainId);
        o.addProperty("isMainCourse", mainCourse != null);
        if (mainCourse != null) {
            boxes(mainId, true).forEach(music::add);
            JsonObject mi = new JsonObject();
            mi.addProperty("name", Store.text(mainCourse, "courseName"));
            mi.addProperty("teacherComment", Store.text(mainCourse, "teacherComment"));
            mi.add("mainCourseMusicList", boxes(mainId, true));
            mi.addProperty("flowerNum", 0);
            o.add("mainCourseInfo", mi);
        }
        o.add("courseMusicInfoList", music);
        o.add("musicList", music);
        o.add("eduCourseMusicVOList", music);
        String message = "";
        String at = "";
        for (JsonObject m : store.table("courseMessages")) {
            if (Store.text(m, "courseId").equals(id) && Store.text(m, "time").compareTo(at) >= 0) {
                message = Store.text(m, "message");
                at = Store.text(m, "time");
            }
        }
        o.addProperty("leaveMessage", message);
        JsonObject prev = previous(c);
        o.addProperty("prevCourseId", prev == null ? "" : Store.text(prev, "courseId"));
        JsonObject lastMain = previous(q.userId, "1", Store.text(c, "courseStartTime"));
        o.addProperty("lastMainCourseId", lastMain == null ? "" : Store.text(lastMain, "courseId"));
        o.addProperty("prevCourseIscomment", prev != null && !Store.text(prev, "teacherComment").isEmpty() ? 1 : 0);
        List<String> with = r.list("with");
        if (with.contains("rtc")) {
            JsonObject room = roomOf("rtcRooms", id);
            o.addProperty("rtcRoomToken", Store.text(room, "roomToken") + ":" + q.userId);
            o.addProperty("serviceType", room.has("serviceType") ? room.get("serviceType").getAsInt() : 1);
            o.addProperty("isRecording", 0);
            o.addProperty("isShowCall", false);
        }
        if (with.contains("white")) {
            JsonObject room = roomOf("whiteRooms", id);
            o.addProperty("whiteId", Store.text(room, "uuid"));
            o.addProperty("whiteRoomToken", Store.text(room, "roomToken"));
        }
        if (with.contains("feedback")) {
            for (JsonObject f : store.table("feedbacks")) {
                if (Store.text(f, "courseId").equals(id)) {
                    Store.visible(f).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                }
            }
        }
        return ok(o);
    }

    /** The student's lesson of the same kind (main or not) that came last before this one, or null. */
    private JsonObject previous(JsonObject c) {
        return previous(Store.text(c, "_userId"), Store.text(c, "isMajor"), Store.text(c, "courseStartTime"));
    }

    /** The student's lesson of the kind (isMajor "1": main) that came last before the time, or null. */
    private JsonObject previous(String userId, String isMajor, String before) {
        JsonObject prev = null;
        for (JsonObject p : store.table("courses")) {
            if (Store.text(p, "_userId").equals(userId)
                    && Store.text(p, "isMajor").equals(isMajor)
                    && Store.text(p, "courseStartTime").compareTo(before) < 0
                    && (prev == null || Store.text(p, "courseStartTime").compareTo(Store.text(prev, "courseStartTime")) > 0)) {
                prev = p;
            }
        }
        return prev;
    }

    /** The lesson's room in the table, made (and kept) on first entry when it has none yet. */
    private JsonObject roomOf(String table, String courseId) {
        for (JsonObject room : store.table(table)) {
            if (Store.text(room, "courseId").equals(courseId)) {
                return room;
            }
        }
        JsonObject room = new JsonObject();
        room.addProperty("courseId", courseId);
        room.addProperty("uuid", "room-" + courseId);
        room.addProperty("roomToken", table.replace("Rooms", "") + "-token-" + courseId + "-" + store.newId());
        room.addProperty("serviceType", 1);
        store.table(table).add(room);
        return room;
    }

    private static JsonObject prevCourse(JsonObject c) {
        JsonObject p = new JsonObject();
        for (String f : new String[]{"courseId", "status", "courseType", "teachingType", "type", "teacherName",
                "teacherHeadPic", "teacherComment", "commentDate"}) {
            p.addProperty(f, Store.text(c, f));
        }
        p.addProperty("classPlatForm", Store.text(c, "classPlatform"));
        return p;
    }
}
