/*
 * Stand-in for the learning platform's server, which can't be had here. Written from the app's
 * callers (src/main/java/com/braravan: retrofit/ApiRequest.kt, repository/, datasource/, views/,
 * model/), not from the real service.
 *
 * BackendStub: the HTTP side. Binds 127.0.0.1 only, routes every ApiRequest.kt call (relative to
 * the base URL http://127.0.0.1:<port>/crapi/) and the paths the app builds itself, checks bearer
 * tokens, wraps results in the {"result", "hasErrors", "code"} envelope the models read, serves
 * generated content files, and takes presigned-URL uploads.
 *
 * Paths the app builds for its @Url calls (relative to the base URL):
 *   api/mobile/channel/getchanneldetails, api/mobile/channel/getchannelcontentdetails
 *   api/mobile/content/getpaginatedcontent, api/mobile/content/openpaginatedfolder
 *   api/mobile/learner/removelearnersubmissionfile/v1, api/mobile/grader/removegradersubmissionfile/v1
 * Quiz question paths chosen here for QuizRepository (not in this tree) to use, POST, same body
 * as QuizQuestionActivity builds; they all behave alike, DisplayOrder decides the question:
 *   api/mobile/quiz/getfirstquestion/v1     (type 1, first question)
 *   api/mobile/quiz/getresumequestion/v1    (type 2, resume)
 *   api/mobile/quiz/getnextquestion/v1      (types 3 and 4, forward or back: the activity's type
 *                                            tells whether the answer changed, not the direction)
 *   api/mobile/quiz/getpreviousquestion/v1  (same behaviour; QuizRepository doesn't use it)
 * Voucher link (absolute, inside the quiz successMessage; GET with the bearer token):
 *   api/mobile/quiz/getvoucher/v1?assessmentId=<quiz id>
 * Outside the base URL:
 *   GET /crmobileapi/v5_2/apibridge.asmx/changepassword?userid&currentpassword&newpassword -> JSON
 *   GET /portal/v5_2/apibridge.asmx/changepassword?...  (portalUrl + Config.VERSION_DIRECTORY_URL) -> XML
 *   GET /crapi/files/...   generated files and uploaded files (no token, like presigned storage)
 *   PUT /crapi/uploads/<slot>/<fileName>   the signedUrl handed out by getassessmentuploadurl
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stub.server.J.ApiError;
import static stub.server.J.bad;
import static stub.server.J.o;

public final class BackendStub {

    /** One request: parameters are read case-insensitively from the JSON body, the query, then the form. */
    static final class Req {
        final String method, path, origin;
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonObject body;
        Store.User user;

        Req(String method, String path, String origin, Map<String, String> query, Map<String, String> form, JsonObject body) {
            this.method = method; this.path = path; this.origin = origin; this.query = query; this.form = form; this.body = body;
        }

        JsonElement el(String k) {
            JsonElement e = J.get(body, k);
            if (e != null) return e;
            String v = query.get(k);
            if (v == null) v = form.get(k);
            return v == null ? null : new JsonPrimitive(v);
        }

        String s(String k) { return J.str(el(k)); }

        String s(String k, String def) { String v = s(k); return v == null ? def : v; }

        int i(String k, int def) {
            String v = s(k);
            if (v == null || v.isBlank() || v.equalsIgnoreCase("null")) return def;
            Integer n = J.toInt(v);
            if (n == null) throw bad(k + " must be a number");
            return n;
        }

        Integer id(String k) {
            String v = s(k);
            if (v == null || v.isBlank() || v.equalsIgnoreCase("null")) throw bad(k + " is required");
            Integer n = J.toInt(v);
            if (n == null) throw bad(k + " must be a number");
            return n;
        }

        boolean b(String k, boolean def) { return J.truthy(el(k), def); }
    }

    /** A reply sent as is, without the envelope (token, voucher). */
    static final class Whole {
        final int status;
        final JsonElement body;
        Whole(int status, JsonElement body) { this.status = status; this.body = body; }
    }

    interface Handler { Object handle(Req r); }

    private static final class Route {
        final boolean auth;
        final Handler h;
        Route(boolean auth, Handler h) { this.auth = auth; this.h = h; }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendStub(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        registerRoutes();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), seeded from seed.json. */
    public static BackendStub start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendStub stub = new BackendStub(http, new Store(Store.loadSeedText()));
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/crapi/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Back to the seed: users, tokens, progress, submissions, uploads, everything. */
    public void reset() { store.reset(); }

    /** Issues a bearer token for a seeded (or signed-up) user without the login screens. */
    public String tokenFor(String login) { return store.issueAccessToken(login); }

    /** Lifetime of tokens issued from now on (default 86400 s); short values let tests see 401 and refresh. */
    public void setTokenLifetimeSeconds(long seconds) {
        synchronized (store) { store.tokenLifetimeSeconds = seconds; }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStub stub = start(port);
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }

    // ================================================================= routes

    private void post(String path, boolean auth, Handler h) { routes.put("POST " + path.toLowerCase(Locale.ROOT), new Route(auth, h)); }

    private void get(String path, boolean auth, Handler h) { routes.put("GET " + path.toLowerCase(Locale.ROOT), new Route(auth, h)); }

    private void registerRoutes() {
        Store s = store;
        Assessments a = store.assess;
        // sign-in, no token yet
        post("auth/token", false, r -> {
            Store.TokenReply t = s.token(r.form);
            return new Whole(t.status, t.body);
        });
        post("api/mobile/prelogin/validateuser", false, s::validateUser);
        post("api/mobile/prelogin/getactiveportals", false, s::activePortals);
        post("api/mobile/prelogin/isselfregistration", false, s::selfRegistration);
        post("api/mobilelogin/savetermsandconditionstatus", false, s::saveTerms);
        post("api/mobilelogin/forgotpassword", false, s::forgotPassword);
        post("api/mobile/signup/getformfields", false, s::signupFormFields);
        post("api/mobile/signup/getformoptionfieldvalue", false, s::signupFieldValues);
        post("api/mobile/signup/submit", false, s::signup);
        // profile and settings
        post("api/mobile/signup/getprofile", true, s::geProfile);
        post("api/mobile/home/updateprofile", true, s::updateGeProfile);
        post("api/mobile/home/getmyprofile", true, s::myProfile);
        post("api/mobile/home/updatemyprofile", true, s::updateMyProfile);
        post("api/mobile/home/getmobileusersettings", true, s::userSettings);
        // home, channels, learning paths, content
        post("api/mobile/home/gethomepagecontentdata/v1", true, s::home);
        post("api/mobile/home/getcarouselcontent/v1", true, s::viewAll);
        post("api/mobile/channel/getchanneldetails", true, r -> s.channelList(r, false));
        post("api/mobile/channel/getchannelcontentdetails", true, r -> s.channelList(r, true));
        get("api/mobile/learningpath/getlearningpathdetails", true, s::learningPaths);
        get("api/mobile/learningpath/getcontentdetailsbylearningpathid/v1", true, s::lpOverview);
        post("api/mobile/learningpath/addcertificatelearningpath", true, s::lpCertificate);
        post("api/mobile/content/getcontentinformation", true, s::lpDetails);
        post("api/mobile/content/getdescription", true, s::description);
        post("api/mobile/content/gettags", true, s::itemTags);
        post("api/mobile/content/getrelatedcontent", true, s::related);
        post("api/mobile/content/getadvancedsearchresults", true, s::advancedSearch);
        post("api/mobile/content/getfavoritecontentlist", true, s::favouriteList);
        post("api/mobile/content/addfavorite", true, s::toggleFavourite);
        post("api/mobile/content/getuserrating", true, s::userRating);
        post("api/mobile/content/rating", true, s::saveRating);
        post("api/mobile/content/getratingbreakdown", true, s::ratingBreakdown);
        post("api/mobile/content/getcomments", true, s::commentList);
        post("api/mobile/content/savecomments", true, s::saveComment);
        post("api/mobile/content/replycomments", true, s::replyComment);
        post("api/mobile/content/deletecomment", true, s::deleteComment);
        post("api/mobile/content/getannotation", true, s::annotation);
        post("api/mobile/content/saveannotation", true, s::saveAnnotation);
        post("api/mobile/content/updatecontentviewedstatus", true, s::updateViewedStatus);
        post("api/mobile/content/updatecontentiveweddetails", true, s::updateViewedDetails);
        post("api/mobile/content/getlaunchdata/v2", true, s::launch);
        post("api/mobile/content/getlaunchdata/v1", true, a::launchQuiz);
        post("api/mobile/content/getpaginatedcontent", true, r -> s.catalogList(r, false));
        post("api/mobile/content/openpaginatedfolder", true, r -> s.catalogList(r, true));
        post("api/mobile/content/viewcontentbyextension/v1", true, s::catalogDetails);
        // awards
        post("api/mobile/leaderboard/saveuserpoint/v1", true, a::savePoints);
        post("api/mobile/leaderboard/saveuserstreak/v1", true, a::saveStreak);
        post("api/mobile/leaderboard/getawards/v1", true, a::overview);
        post("api/mobile/leaderboard/gettrophy/v1", true, a::trophies);
        post("api/mobile/leaderboard/getleaderboard/v1", true, a::leaderboard);
        post("api/mobile/leaderboard/getplayerinfo/v1", true, a::playerInfo);
        // video assessments, learner side
        post("api/mobile/learner/getassessments/v1", true, a::learnerAssessments);
        post("api/mobile/learner/getassessmentdetails/v1", true, a::assessmentDetails);
        post("api/mobile/learner/getsubmission/v1", true, a::submission);
        post("api/mobile/learner/savesubmission/v1", true, a::saveSubmission);
        post("api/mobile/learner/removelearnersubmissionfile/v1", true, r -> a.removeFile(r, true));
        post("api/mobile/learner/getassessmentuploadurl/v1", true, s::uploadUrl);
        post("api/mobile/learner/geturl/v1", true, a::mediaUrl);
        post("api/mobile/learner/getresults/v1", true, a::results);
        post("api/mobile/learner/getfeedback/v1", true, a::feedback);
        post("api/mobile/learner/getassessmentdetailsforgrading/v1", true, a::history);
        post("api/mobile/learner/getlearnerrubric/v1", true, a::rubricFor);
        // video assessments, grader side
        post("api/mobile/grader/getassessments/v1", true, a::graderAssessments);
        post("api/mobile/grader/getlearners/v1", true, a::learners);
        post("api/mobile/grader/getassessmentforgrading/v1", true, a::gradeFor);
        post("api/mobile/grader/getlaunchurl/v1", true, a::graderLaunchUrl);
        post("api/mobile/grader/getassessment/v1", true, a::graderInstruction);
        post("api/mobile/grader/gradeassessments/v1", true, a::grade);
        post("api/mobile/grader/removegradersubmissionfile/v1", true, r -> a.removeFile(r, false));
        // quizzes
        post("api/mobile/assessment/attenassessment", true, a::quizDetails);
        post("api/mobile/assessment/saveassessmentresult", true, a::beginQuiz);
        post("api/mobile/assessment/assessmentsaveprogress", true, a::saveProgress);
        post("api/mobile/assessment/updateassessmentresult", true, a::finishQuiz);
        post("api/mobile/assessment/getassessmentresult", true, a::quizResult);
        post("api/mobile/assessment/sendassessmentresultmail", true, a::shareResult);
        post("api/mobile/quiz/getfirstquestion/v1", true, a::question);
        post("api/mobile/quiz/getresumequestion/v1", true, a::question);
        post("api/mobile/quiz/getnextquestion/v1", true, a::question);
        post("api/mobile/quiz/getpreviousquestion/v1", true, a::question);
        get("api/mobile/quiz/getvoucher/v1", true, r -> new Whole(200, a.voucher(r)));
        // surveys
        post("api/mobile/surveys/assignsurvey/v1", true, a::assignSurvey);
        post("api/mobile/surveys/getsurveydetails/v1", true, a::surveyDetails);
        post("api/mobile/surveys/surveysubmission/v1", true, a::saveSurvey);
        // notifications
        post("api/mobile/pullnotification/getallpullnotifications/v1", true, s::notificationList);
        post("api/mobile/pullnotification/getunreadnotificationmessagecount/v1", true, s::unreadCount);
        post("api/mobile/pullnotification/savemessagereadstatus/v1", true, s::markRead);
        post("api/mobile/pullnotification/readallnotifications/v1", true, s::readAll);
    }

    // ================================================================= HTTP plumbing

    private void exchange(HttpExchange ex) {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith("/crapi/files/")) {
                if (!method.equals("GET") && !method.equals("HEAD")) { sendError(ex, 405, "Method not allowed"); return; }
                serveFile(ex, path.substring("/crapi/files/".length()), method.equals("HEAD"));
                return;
            }
            if (lower.startsWith("/crapi/uploads/")) {
                if (!method.equals("PUT")) { sendError(ex, 405, "Method not allowed"); return; }
                String[] p = path.substring("/crapi/uploads/".length()).split("/", 2);
                boolean ok = p.length == 2 && store.acceptUpload(p[0], p[1], raw, ex.getRequestHeaders().getFirst("Content-Type"));
                send(ex, ok ? 200 : 403, "text/plain", ok ? new byte[0] : "Signature expired or invalid".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (lower.endsWith("/v5_2/apibridge.asmx/changepassword")) {
                if (!method.equals("GET") && !method.equals("POST")) { sendError(ex, 405, "Method not allowed"); return; }
                String result = store.changePassword(query.get("userid"), query.get("currentpassword"), query.get("newpassword"));
                if (lower.startsWith("/crmobileapi/")) {
                    sendJson(ex, 200, o("result", result));
                } else {
                    String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" + J.esc(result) + "</string>";
                    send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (!lower.startsWith("/crapi/")) { sendError(ex, 404, "Not found: " + path); return; }
            String rel = lower.substring("/crapi/".length());
            while (rel.endsWith("/")) rel = rel.substring(0, rel.length() - 1);
            Route route = routes.get(method + " " + rel);
            if (route == null) {
                boolean other = routes.containsKey("GET " + rel) || routes.containsKey("POST " + rel);
                sendError(ex, other ? 405 : 404, other ? "Method not allowed" : "Not found: " + path);
                return;
            }
            Map<String, String> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            JsonObject body = null;
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (ctype != null && ctype.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
                form.putAll(parseQuery(text));
            } else if (!text.isEmpty()) {
                body = parseBody(text);
            }
            Req r = new Req(method, rel, origin, query, form, body);
            if (route.auth) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
                r.user = token == null ? null : store.userForToken(token);
                if (r.user == null) {
                    sendJson(ex, 401, o("result", null, "hasErrors", true, "code", 401,
                            "message", "Authorization has been denied for this request."));
                    return;
                }
            }
            Object out;
            synchronized (store) {
                out = route.h.handle(r);
            }
            if (out instanceof Whole) {
                sendJson(ex, ((Whole) out).status, ((Whole) out).body);
            } else {
                sendJson(ex, 200, o("result", out, "hasErrors", false, "code", 200));
            }
        } catch (ApiError e) {
            sendError(ex, e.status, e.getMessage());
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            sendError(ex, 500, "Internal error: " + e);
        } finally {
            ex.close();
        }
    }

    /** JSON body; a body that is itself a JSON string (validateUser's Gson-encoded String) is parsed again. */
    private static JsonObject parseBody(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString());
            if (e.isJsonObject()) return e.getAsJsonObject();
            if (e.isJsonNull()) return null;
            throw bad("The request body must be a JSON object");
        } catch (JsonParseException | IllegalStateException ex) {
            throw bad("Malformed JSON body");
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) { return in.readAllBytes(); }
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendError(HttpExchange ex, int status, String message) {
        try {
            sendJson(ex, status, o("result", null, "hasErrors", true, "code", status, "message", message));
        } catch (IOException ignored) {
            // client went away
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", type);
        h.set("Date", J.gmt(J.now()));
        h.set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    // ================================================================= files

    private void serveFile(HttpExchange ex, String rel, boolean head) throws IOException {
        String[] p = rel.split("/");
        byte[] bytes = null;
        String type = null;
        if (p.length == 3 && (p[0].equals("content") || p[0].equals("catalog"))) {
            Integer id = J.toInt(p[1]);
            String name = p[2];
            String title = null, fileType = null;
            if (id != null && p[0].equals("content")) {
                Store.Item i = store.itemById(id);
                if (i != null && i.mode == 1) { title = i.title; fileType = i.fileType; }
            } else if (id != null) {
                Store.CatalogItem c = store.catalogById(id);
                if (c != null && !"FOLDER".equalsIgnoreCase(c.type)) { title = c.name; fileType = c.type; }
            }
            if (title != null && servesName(fileType, name)) {
                bytes = name.endsWith(".zip") ? packageZip(title, fileType) : bytesFor(name, title);
                type = mime(name);
            }
        } else if (p.length == 3 && p[0].equals("quiz") && J.toInt(p[1]) != null && p[2].startsWith("attachment.")) {
            bytes = bytesFor(p[2], "Attachment for question " + p[1]);
            type = mime(p[2]);
        } else if (p.length == 2 && (p[0].equals("thumbs") || p[0].equals("avatars") || p[0].equals("badges") || p[0].equals("templates"))
                && p[1].endsWith(".png")) {
            bytes = png(96, 96, p[1]);
            type = "image/png";
        } else if (p.length == 2 && p[0].equals("pages") && p[1].endsWith(".html") && p[1].length() > 5) {
            String name = p[1].substring(0, p[1].length() - 5).replace('-', ' ');
            bytes = html(Character.toUpperCase(name.charAt(0)) + name.substring(1)).getBytes(StandardCharsets.UTF_8);
            type = mime(p[1]);
        } else if (p.length == 3 && p[0].equals("uploads") && J.toInt(p[1]) != null) {
            Store.StoredFile f = store.uploaded(J.toInt(p[1]), p[2]);
            if (f != null) { bytes = f.bytes; type = f.contentType; }
        }
        if (bytes == null) { sendError(ex, 404, "No such file: " + rel); return; }
        Headers h = ex.getResponseHeaders();
        h.set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] se = range.substring(6).split("-", -1);
            try {
                long start = se[0].isEmpty() ? Math.max(0, bytes.length - Long.parseLong(se[1])) : Long.parseLong(se[0]);
                long end = se[0].isEmpty() || se[1].isEmpty() ? bytes.length - 1 : Math.min(Long.parseLong(se[1]), bytes.length - 1);
                if (start <= end && start < bytes.length) {
                    byte[] part = java.util.Arrays.copyOfRange(bytes, (int) start, (int) end + 1);
                    h.set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
                    send(ex, 206, type, head ? new byte[0] : part);
                    return;
                }
            } catch (NumberFormatException ignored) {
                // fall through to the whole file
            }
        }
        if (head) {
            h.set("Content-Type", type);
            ex.sendResponseHeaders(200, -1);
            return;
        }
        send(ex, 200, type, bytes);
    }

    private static boolean servesName(String fileType, String name) {
        if (name.equals(Store.mainFileName(fileType))) return true;
        if (name.equals("package.zip")) return Store.hasOfflineZip(fileType);
        return (name.equals("index.html") || name.equals("story.html")) && Store.hasOfflineZip(fileType);
    }

    static String mime(String name) {
        switch (Assessments.ext(name)) {
            case "pdf": return "application/pdf";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "mov": return "video/quicktime";
            case "3gp": return "video/3gpp";
            case "webm": return "video/webm";
            case "mp3": return "audio/mpeg";
            case "html": case "htm": return "text/html; charset=utf-8";
            case "zip": return "application/zip";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /** Small generated file for a name, by extension. */
    static byte[] bytesFor(String name, String title) {
        switch (Assessments.ext(name)) {
            case "png": case "jpg": case "jpeg": return png(160, 120, title);
            case "mp4": case "mov": case "3gp": case "webm": return mp4(title);
            case "html": case "htm": return html(title).getBytes(StandardCharsets.UTF_8);
            case "zip": return packageZip(title, "HTML");
            case "txt": return (title + "\n").getBytes(StandardCharsets.UTF_8);
            default: return pdf(title);
        }
    }

    static String html(String title) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + J.esc(title) + "</title></head>\n"
                + "<body><h1>" + J.esc(title) + "</h1><p>Stand-in learning content served by the local test server.</p></body></html>\n";
    }

    /** A one-page PDF with the title on it, with a correct cross-reference table. */
    static byte[] pdf(String title) {
        String text = title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7E]", "?");
        String stream = "BT /F1 18 Tf 50 760 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        long[] offsets = new long[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        long xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (long off : offsets) sb.append(String.format(Locale.US, "%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A PNG whose colour follows the name, so different thumbnails look different. */
    static byte[] png(int w, int h, String seed) {
        int hash = seed == null ? 0 : seed.hashCode();
        Color c = Color.getHSBColor((hash & 0xffff) / 65535f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.darker());
        g.fillRect(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** MP4-like bytes: ftyp, free and mdat boxes; enough for a download or a type sniff, not for playback. */
    static byte[] mp4(String title) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", concat("isom".getBytes(StandardCharsets.US_ASCII), new byte[]{0, 0, 2, 0},
                "isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII)));
        box(out, "free", ("stand-in video: " + title).getBytes(StandardCharsets.UTF_8));
        box(out, "mdat", new byte[1024]);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] payload) {
        int size = 8 + payload.length;
        out.write(size >>> 24); out.write(size >>> 16); out.write(size >>> 8); out.write(size);
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(payload);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /** Offline package: index.html, plus story.html for Articulate and imsmanifest.xml for SCORM. */
    static byte[] packageZip(String title, String fileType) {
        Map<String, String> files = new LinkedHashMap<>();
        files.put("index.html", html(title));
        if ("Articulate".equalsIgnoreCase(fileType)) files.put("story.html", html(title + " (story)"));
        if ("SCORM".equalsIgnoreCase(fileType)) {
            files.put("imsmanifest.xml", "<?xml version=\"1.0\"?><manifest identifier=\"stub\"><organizations/><resources>"
                    + "<resource identifier=\"r1\" type=\"webcontent\" href=\"index.html\"/></resources></manifest>\n");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, String> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(f.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
