/*
 * Stand-in for the learning platform's server, which can't be had here. Written from the app's
 * callers (src/main/java/com/braravan: retrofit/ApiRequest.kt, repository/, datasource/, views/,
 * model/), not from the real service.
 *
 * J: small JSON, request-parameter and date helpers shared by BackendStub, Store and Assessments.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class J {
    private J() {}

    /** Thrown by handlers; BackendStub turns it into an error reply with this status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    static ApiError bad(String message) { return new ApiError(400, message); }
    static ApiError notFound(String message) { return new ApiError(404, message); }
    static ApiError forbidden(String message) { return new ApiError(403, message); }

    // ---------------------------------------------------------------- building JSON

    /** Builds an object from key/value pairs; values may be JsonElement, String, Number, Boolean, Collection or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Character) return new JsonPrimitive((Character) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** One page (1-based) of a list; a page past the end is empty. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageIndex < 1) pageIndex = 1;
        if (pageSize < 1) return new ArrayList<>(all);
        long from = (long) (pageIndex - 1) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
    }

    // ---------------------------------------------------------------- reading request parameters

    /** Case-insensitive member lookup (the app mixes "ContentId", "contentId", "Commentid", ...). */
    static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> m : o.entrySet()) if (m.getKey().equalsIgnoreCase(key)) return m.getValue();
        return null;
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    static boolean truthy(JsonElement e, boolean def) {
        if (e == null || e.isJsonNull()) return def;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String s = str(e).trim();
        if (s.isEmpty()) return def;
        return s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("yes");
    }

    static Integer toInt(String s) {
        if (s == null) return null;
        s = s.trim();
        if (s.isEmpty() || s.equalsIgnoreCase("null")) return null;
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException ex) {
            try {
                double d = Double.parseDouble(s);
                if (d == Math.rint(d)) return (int) d;
            } catch (NumberFormatException ignored) { }
            return null;
        }
    }

    static List<Integer> idList(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv == null) return out;
        for (String p : csv.replace('[', ' ').replace(']', ' ').replace('"', ' ').split("[,;|\\s]+")) {
            Integer i = toInt(p);
            if (i != null && i > 0) out.add(i);
        }
        return out;
    }

    // ---------------------------------------------------------------- dates

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    static final DateTimeFormatter US_DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    static final DateTimeFormatter US_DAY_DASH = DateTimeFormatter.ofPattern("MM-dd-yyyy", Locale.US);
    static final DateTimeFormatter US_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US);
    static final DateTimeFormatter GMT = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    static LocalDateTime now() { return LocalDateTime.now(ZoneOffset.UTC).withNano(0); }

    /**
     * Seed dates: "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", or relative to start-up: "now", "-30d",
     * "+5d", "-3h", "-20m". Relative dates keep due dates and "recently added" meaningful.
     */
    static LocalDateTime date(String s, LocalDateTime base) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        if (s.equalsIgnoreCase("now")) return base;
        char unit = Character.toLowerCase(s.charAt(s.length() - 1));
        if ((s.startsWith("-") || s.startsWith("+")) && "dhm".indexOf(unit) >= 0) {
            long n = Long.parseLong(s.substring(0, s.length() - 1).replace("+", ""));
            return unit == 'd' ? base.plusDays(n) : unit == 'h' ? base.plusHours(n) : base.plusMinutes(n);
        }
        if (s.length() == 10) return LocalDate.parse(s).atStartOfDay();
        return LocalDateTime.parse(s.length() > 19 ? s.substring(0, 19) : s);
    }

    static String iso(LocalDateTime d) { return d == null ? null : ISO.format(d); }
    static String usDay(LocalDateTime d) { return d == null ? null : US_DAY.format(d); }
    static String usDayDash(LocalDateTime d) { return d == null ? null : US_DAY_DASH.format(d); }
    static String usTime(LocalDateTime d) { return d == null ? null : US_TIME.format(d); }
    static String gmt(LocalDateTime d) { return d == null ? null : GMT.format(d); }

    /** Time since d as a notification's dateText ("5 minutes", "2 days"); the app adds " ago.". */
    static String elapsed(LocalDateTime d) {
        long m = Math.max(0, java.time.Duration.between(d, now()).toMinutes());
        long n = m < 60 ? m : m < 1440 ? m / 60 : m / 1440;
        return n + (m < 60 ? " minute" : m < 1440 ? " hour" : " day") + (n == 1 ? "" : "s");
    }

    /** Leaderboard filter dates arrive as "MM-dd-yyyy"; also accepts "MM/dd/yyyy" and ISO. */
    static LocalDate parseDay(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        try {
            if (s.matches("\\d{2}-\\d{2}-\\d{4}")) return LocalDate.parse(s, US_DAY_DASH);
            if (s.matches("\\d{2}/\\d{2}/\\d{4}")) return LocalDate.parse(s, US_DAY);
            return LocalDate.parse(s.substring(0, 10));
        } catch (RuntimeException ex) {
            throw bad("Unreadable date: " + s);
        }
    }

    /** "hh:mm:ss", "mm:ss" or plain seconds to seconds; null when unreadable. */
    static Integer seconds(String s) {
        if (s == null || s.isBlank()) return null;
        String[] p = s.trim().split(":");
        try {
            int total = 0;
            for (String x : p) total = total * 60 + (int) Math.round(Double.parseDouble(x.trim()));
            return total;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
