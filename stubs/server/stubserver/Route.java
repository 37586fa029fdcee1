package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One line of routes.txt: "METHOD path op [table] [option ...]". Options are words ("mine",
 * "open", "page", "first") or name=value pairs ("by=courseId,musicId", "key=id:orderId",
 * "search=name", "field=libraryList", "set=status:3", "notfound=110055:message").
 */
final class Route {
    final String method;
    final String path;
    final String op;
    final String table;
    final List<String> flags = new ArrayList<>();
    final Map<String, String> options = new LinkedHashMap<>();

    private Route(String method, String path, String op, String table) {
        this.method = method;
        this.path = path;
        this.op = op;
        this.table = table;
    }

    static Route parse(String line) {
        String[] w = line.trim().split("\\s+");
        if (w.length < 3) {
            throw new IllegalArgumentException("route needs METHOD path op: " + line);
        }
        String table = w.length > 3 && !w[3].contains("=") && !isFlag(w[3]) ? w[3] : null;
        Route r = new Route(w[0], w[1], w[2], table);
        for (int i = table == null ? 3 : 4; i < w.length; i++) {
            int eq = w[i].indexOf('=');
            if (eq < 0) {
                r.flags.add(w[i]);
            } else {
                r.options.put(w[i].substring(0, eq), w[i].substring(eq + 1));
            }
        }
        return r;
    }

    private static boolean isFlag(String w) {
        return w.equals("mine") || w.equals("open") || w.equals("page") || w.equals("first");
    }

    boolean has(String flag) {
        return flags.contains(flag);
    }

    String opt(String name) {
        return options.get(name);
    }

    /** "a,b" of an option as a list; empty when the option is absent. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        String v = options.get(name);
        if (v != null) {
            for (String s : v.split(",")) {
                if (!s.isEmpty()) {
                    out.add(s);
                }
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + op + (table == null ? "" : " " + table);
    }
}
