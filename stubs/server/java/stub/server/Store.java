/*
 * Stand-in for the learning platform's server, which can't be had here. Written from the app's
 * callers (src/main/java/com/braravan: retrofit/ApiRequest.kt, repository/, datasource/, views/,
 * model/), not from the real service.
 *
 * Store: the in-memory state, seeded from seed.json, and the handlers for accounts, settings,
 * channels, content, learning paths, catalog, social data (ratings, comments, favourites,
 * annotations, viewed status) and notifications. Assessments, quizzes, surveys and awards live in
 * Assessments, which shares this object's lock. Every public entry point is synchronized.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stub.server.BackendStub.Req;
import static stub.server.J.bad;
import static stub.server.J.notFound;
import static stub.server.J.o;

final class Store {

    // ================================================================= seed model (seed.json)

    static class Org {
        int orgId;
        String encryptedOrgId, name, folderName, portalId, privacyPolicyUrl, termsUrl, agreeToSmsText;
        String termsCheckboxText, privacyCheckboxText, privacyRulesCheckboxText, termsMessage, signupLabel;
        /** Other encrypted org ids app flavours send (LoginActivity.getEncryptedId); all mean this organisation. */
        List<String> acceptedOrgIds = new ArrayList<>();
        boolean gdprEnabled, termsEnabled, selfRegistration = true, offlineAccess = true;
    }

    static class Streak { int current, best; String lastDate; }

    static class User {
        int id;
        String userName, email, secondaryEmail = "", password, firstName, lastName, company = "", country = "";
        String role = "learner", status = "active", phone = "", customerType = "", customerTypeId = "", customerName = "";
        String storeNumber = "", empIdentifier = "", stateOfStore = "", cityOfStore = "", referred = "";
        String egAppliancesAccountNumber = "", mobileTemplate = "Template_1", region = "", location = "";
        String occupation = "", gender = "", title = "";
        boolean termsAccepted = true, acceptGdpr = true, acceptReceiveSMS, passwordChanged = true, subscribeForUpdates;
        List<Integer> favorites = new ArrayList<>();
        Streak streak = new Streak();

        boolean isGrader() { return "grader".equalsIgnoreCase(role) || "both".equalsIgnoreCase(role); }
        boolean isLearner() { return !"grader".equalsIgnoreCase(role); }
        String fullName() { return (firstName + " " + lastName).trim(); }
    }

    static class Tag { int id, parentId, displayOrder; String title; boolean metadata, channelGroup; }

    static class Channel {
        int id;
        String name, description = "", owner = "", createdDate = "-60d";
        List<Integer> tags = new ArrayList<>();
        transient LocalDateTime created;
    }

    /** Anything a learner opens: a content file, learning path, quiz, video assessment or survey. */
    static class Item {
        int id, views;
        String title, fileType, description = "", shortDescription, duration = "00:05:00", createdDate = "-30d";
        String difficulty = "Beginner", thumbnail;
        List<Integer> channels = new ArrayList<>(), tags = new ArrayList<>();
        boolean featured, offline = true, demoAccess;
        Integer requiredSeconds, pages, sizeKb;
        transient LocalDateTime created;
        transient int mode = 1;
    }

    static class Section { int id; String name; List<Integer> items = new ArrayList<>(); }

    static class LearningPath extends Item {
        List<Section> sections = new ArrayList<>();
        boolean forceOrder, certificate;
        String dueDate;
        int cost;
    }

    static class Carousel { int id, tagId; String name, sliderType = "1", rule = "recent"; }

    static class CatalogItem {
        int id, folderId, sizeKb = 120;
        String name, type, key, description = "", version = "1.0", publisher = "Braravan", publishedDate = "-90d";
        boolean print = true, save = true, copyPaste;
    }

    static class Notification {
        int id, userId, senderId, eventId = 1, actionId, moduleId;
        String senderName, shortMessage, longMessage, date = "now";
        boolean read;
        JsonObject cta;
        transient LocalDateTime when;
    }

    static class Rating { int userId, itemId, rating; }

    static class Comment {
        int id, itemId, userId, parentId;
        String text, date = "now";
        transient LocalDateTime when;
    }

    static class Viewed { int userId, itemId, status, percent; String lastViewed = "-1d"; }

    static class Seed {
        Org organization;
        List<Map<String, String>> customerTypes = new ArrayList<>();
        List<User> users = new ArrayList<>();
        JsonObject dtcSettings;
        List<Tag> tags = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        List<Item> contents = new ArrayList<>();
        List<LearningPath> learningPaths = new ArrayList<>();
        List<Assessments.Quiz> quizzes = new ArrayList<>();
        List<Assessments.Category> assessmentCategories = new ArrayList<>();
        List<Assessments.Rubric> rubrics = new ArrayList<>();
        List<Assessments.Assessment> assessments = new ArrayList<>();
        List<Assessments.SeedSubmission> submissions = new ArrayList<>();
        List<Assessments.Survey> surveys = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<Carousel> carousels = new ArrayList<>();
        List<CatalogItem> catalog = new ArrayList<>();
        Assessments.Awards awards;
        List<Assessments.PointEvent> pointEvents = new ArrayList<>();
        List<Rating> ratings = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Viewed> viewed = new ArrayList<>();
    }

    // ================================================================= runtime state

    static final class View {
        int status, percent, seconds;
        Set<Integer> pages = new TreeSet<>();
        LocalDateTime started, lastViewed, completed;
    }

    static final class Token {
        String access, refresh;
        int userId;
        LocalDateTime issued, expires, refreshExpires;
    }

    static final class Upload {
        String slot, fileName;
        int userId, assessmentId;
        LocalDateTime expires;
    }

    static final class StoredFile {
        final byte[] bytes;
        final String contentType;
        StoredFile(byte[] bytes, String contentType) { this.bytes = bytes; this.contentType = contentType; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** Same character set as the app's Config.PWD_PATTERN. */
    private static final Pattern PWD = Pattern.compile("[a-zA-Z0-9@!#$%^*_~]*");

    private final String seedText;
    final Assessments assess;
    long tokenLifetimeSeconds = 86400;

    Seed seed;
    Org org;
    LocalDateTime startedAt;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Tag> tags = new LinkedHashMap<>();
    final Map<Integer, Channel> channels = new LinkedHashMap<>();
    final Map<Integer, Item> items = new LinkedHashMap<>();
    final Map<Integer, CatalogItem> catalog = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, View> views = new HashMap<>();
    final Map<Integer, Map<Integer, Integer>> ratings = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Integer, LinkedHashSet<Integer>> favorites = new HashMap<>();
    final Map<String, String> annotations = new HashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final Map<String, Upload> uploadSlots = new HashMap<>();
    final Map<String, StoredFile> uploads = new HashMap<>();
    /** Mail the server "sent": password resets, shared quiz results, certificates. */
    final List<JsonObject> outbox = new ArrayList<>();
    int nextId;

    Store(String seedText) {
        this.seedText = seedText;
        this.assess = new Assessments(this);
        reset();
    }

    /** seed.json: classpath /stub/server/seed.json, else -Dstub.seed, else stubs/server/seed.json. */
    static String loadSeedText() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stub/server/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String prop = System.getProperty("stub.seed");
        Path p = prop != null && !prop.isBlank() ? Path.of(prop) : Path.of("stubs/server/seed.json");
        if (!Files.exists(p)) p = Path.of("stubs/server/java/stub/server/seed.json");
        return Files.readString(p, StandardCharsets.UTF_8);
    }

    synchronized void reset() {
        seed = GSON.fromJson(seedText, Seed.class);
        startedAt = J.now();
        org = seed.organization;
        users.clear(); tags.clear(); channels.clear(); items.clear(); catalog.clear();
        accessTokens.clear(); refreshTokens.clear(); views.clear(); ratings.clear(); comments.clear();
        favorites.clear(); annotations.clear(); notifications.clear(); uploadSlots.clear(); uploads.clear();
        outbox.clear();
        nextId = 90000;
        for (User u : seed.users) {
            users.put(u.id, u);
            favorites.put(u.id, new LinkedHashSet<>(u.favorites));
        }
        for (Tag t : seed.tags) tags.put(t.id, t);
        for (Channel c : seed.channels) { c.created = date(c.createdDate); channels.put(c.id, c); }
        for (Item i : seed.contents) addItem(i, 1, i.fileType);
        for (LearningPath lp : seed.learningPaths) addItem(lp, 3, "LearningPath");
        for (Item q : seed.quizzes) addItem(q, 5, "Assessment");
        for (Item a : seed.assessments) addItem(a, 7, "VideoAssessment");
        for (Item s : seed.surveys) addItem(s, 8, "Survey");
        for (CatalogItem c : seed.catalog) catalog.put(c.id, c);
        for (Rating r : seed.ratings) ratings.computeIfAbsent(r.itemId, k -> new HashMap<>()).put(r.userId, r.rating);
        for (Comment c : seed.comments) { c.when = date(c.date); comments.add(c); }
        for (Notification n : seed.notifications) {
            n.when = date(n.date);
            if (n.senderName == null) n.senderName = users.containsKey(n.senderId) ? users.get(n.senderId).fullName() : org.name;
            notifications.add(n);
        }
        for (Viewed v : seed.viewed) {
            View w = view(v.userId, v.itemId);
            w.status = v.status;
            w.percent = v.status == 2 ? 100 : v.percent;
            w.started = date(v.lastViewed);
            w.lastViewed = w.started;
            if (v.status == 2) w.completed = w.lastViewed;
        }
        assess.reset(seed);
    }

    private void addItem(Item i, int mode, String fileType) {
        if (items.containsKey(i.id)) throw new IllegalStateException("seed.json: duplicate item id " + i.id);
        i.mode = mode;
        i.fileType = fileType;
        i.created = date(i.createdDate);
        if (i.shortDescription == null) i.shortDescription = i.description;
        items.put(i.id, i);
    }

    LocalDateTime date(String s) { return J.date(s, startedAt); }

    int newId() { return ++nextId; }

    static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ================================================================= accounts and tokens

    User findUser(String login) {
        if (login == null) return null;
        String l = login.trim();
        for (User u : users.values()) {
            if (l.equalsIgnoreCase(u.userName) || l.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    User user(int id) { return users.get(id); }

    synchronized User userForToken(String access) {
        Token t = accessTokens.get(access);
        if (t == null) return null;
        if (t.expires.isBefore(J.now())) {
            accessTokens.remove(access);
            return null;
        }
        return users.get(t.userId);
    }

    private boolean orgMatches(String orgId) {
        if (orgId == null || orgId.isBlank()) return true;
        String o = orgId.trim();
        return o.equals(org.encryptedOrgId) || o.equals(String.valueOf(org.orgId)) || org.acceptedOrgIds.contains(o);
    }

    /** The JSON body of a validate-user call is a Gson-encoded String, i.e. a quoted JSON text. */
    synchronized JsonElement validateUser(Req r) {
        String userName = r.s("UserName");
        String password = r.s("Password");
        if (userName == null || userName.isBlank()) throw bad("UserName is required");
        if (!orgMatches(r.s("OrgId"))) {
            return o("deviceActivation", "0", "deviceActivationMessage", "Unknown organisation",
                    "loginStatus", "failed", "records", null, "userExists", "0", "parnerEnabled", "0");
        }
        User u = findUser(userName);
        if (u == null || password == null || !password.equals(u.password)) {
            return o("deviceActivation", "0", "deviceActivationMessage", "Invalid username or password",
                    "loginStatus", "failed", "records", null, "userExists", u == null ? "0" : "1", "parnerEnabled", "0");
        }
        if ("locked".equalsIgnoreCase(u.status)) {
            return o("deviceActivation", "0",
                    "deviceActivationMessage", "Your account is locked. Please contact your administrator.",
                    "loginStatus", "locked", "records", null, "userExists", "1", "parnerEnabled", "0");
        }
        JsonObject rec = o(
                "userId", String.valueOf(u.id), "firstName", u.firstName, "lastName", u.lastName,
                "emailId", u.email, "orgId", String.valueOf(org.orgId), "encryptedOrgId", org.encryptedOrgId,
                "orgName", org.name, "authenticCode", "AC" + u.id, "orgFolderName", org.folderName,
                "orgLogo", r.origin + "/crapi/files/thumbs/org-" + org.orgId + ".png",
                "isPasswordChanged", u.passwordChanged, "offlineAccess", org.offlineAccess,
                "dynamicTemplate", false, "learningPath", true,
                "termsAndConditionUserApproval", u.termsAccepted, "reachedMaximumActivation", false,
                "portalUrl", r.origin + "/portal/", "displayBackButton", false,
                "deviceActivation", 1, "deviceActivationMessage", false, "acceptGdpr", u.acceptGdpr);
        JsonArray records = new JsonArray();
        records.add(rec);
        return o("deviceActivation", "1", "deviceActivationMessage", "", "loginStatus", "ok",
                "records", records, "userExists", "1", "parnerEnabled", "0");
    }

    /**
     * auth/token. Returns the full reply body; a refusal is a 400 whose body carries "error" and a
     * numeric "error_description" (what TokenRepository parses): 65 bad credentials, 60 locked,
     * 82 inactive, 4 not activated, 110 terms and conditions not yet accepted.
     */
    synchronized TokenReply token(Map<String, String> form) {
        String grant = form.getOrDefault("grant_type", "");
        String client = form.get("client_id");
        if (client == null || !client.equals("CrxMobile")) return TokenReply.error("invalid_client", "0");
        if (!orgMatches(form.get("orgId"))) return TokenReply.error("invalid_grant", "65");
        if (grant.equals("password")) {
            User u = findUser(form.get("username"));
            String pw = form.get("password");
            if (u == null || pw == null || !pw.equals(u.password)) return TokenReply.error("invalid_grant", "65");
            if ("locked".equalsIgnoreCase(u.status)) return TokenReply.error("invalid_grant", "60");
            if ("inactive".equalsIgnoreCase(u.status)) return TokenReply.error("invalid_grant", "82");
            if ("pending".equalsIgnoreCase(u.status)) return TokenReply.error("invalid_grant", "4");
            if (org.termsEnabled && !u.termsAccepted) return TokenReply.error("invalid_grant", "110");
            return TokenReply.ok(issue(u));
        }
        if (grant.equals("refresh_token")) {
            Token old = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
            if (old == null || old.refreshExpires.isBefore(J.now())) return TokenReply.error("invalid_grant", "0");
            User u = users.get(old.userId);
            if (u == null || !"active".equalsIgnoreCase(u.status)) return TokenReply.error("invalid_grant", "82");
            return TokenReply.ok(issue(u));
        }
        return TokenReply.error("unsupported_grant_type", "0");
    }

    static final class TokenReply {
        final int status;
        final JsonObject body;
        private TokenReply(int status, JsonObject body) { this.status = status; this.body = body; }
        static TokenReply error(String error, String description) {
            return new TokenReply(400, o("error", error, "error_description", description));
        }
        static TokenReply ok(JsonObject body) { return new TokenReply(200, body); }
    }

    private JsonObject issue(User u) {
        Token t = new Token();
        t.access = randomToken(32);
        t.refresh = randomToken(32);
        t.userId = u.id;
        t.issued = J.now();
        t.expires = t.issued.plusSeconds(tokenLifetimeSeconds);
        t.refreshExpires = t.issued.plusDays(14);
        accessTokens.put(t.access, t);
        refreshTokens.put(t.refresh, t);
        return o("access_token", t.access, "token_type", "bearer", "expires_in", tokenLifetimeSeconds,
                "refresh_token", t.refresh, "userName", u.email,
                ".issued", J.gmt(t.issued), ".expires", J.gmt(t.expires));
    }

    /** Token issuing for tests that skip the login screens. */
    synchronized String issueAccessToken(String login) {
        User u = findUser(login);
        if (u == null) throw new IllegalArgumentException("no such user: " + login);
        return issue(u).get("access_token").getAsString();
    }

    /** Seed URLs starting with "/" are served by this server; make them absolute for the caller. */
    static String abs(Req r, String url) {
        return url != null && url.startsWith("/") ? r.origin + url : url;
    }

    synchronized JsonElement activePortals(Req r) {
        String orgId = r.s("OrganizationId");
        JsonArray a = new JsonArray();
        if (orgId == null || orgId.isBlank() || orgMatches(orgId)) {
            a.add(o("privacyPolicy", abs(r, org.privacyPolicyUrl), "termsAndConditions", abs(r, org.termsUrl),
                    "agreeToSms", org.agreeToSmsText, "portalId", org.portalId));
        }
        return a;
    }

    synchronized JsonElement selfRegistration(Req r) {
        String orgId = r.s("orgid");
        JsonArray a = new JsonArray();
        if (orgId == null || orgId.isBlank() || orgMatches(orgId)) {
            a.add(o("orgId", org.orgId, "isSelfRegistration", org.selfRegistration ? 1 : 0,
                    "termsAndConditionUserApproval", org.termsEnabled ? 1 : 0, "gdprEnabled", org.gdprEnabled,
                    "isTermsAndCondition", org.termsEnabled, "gdprUrl", abs(r, org.privacyPolicyUrl),
                    "termsAndConditionUrl", abs(r, org.termsUrl), "termsAndConditionCheckboxText", org.termsCheckboxText,
                    "privacyPolicyCheckboxText", org.privacyCheckboxText,
                    "privacyRulesCheckboxText", org.privacyRulesCheckboxText,
                    "termsAndConditionsMessage", org.termsMessage));
        }
        return a;
    }

    /** Terms screen: ApprovalStatus 1 accepts the terms, AcceptGdpr "true" the privacy policy. */
    synchronized JsonElement saveTerms(Req r) {
        User u = findUser(r.s("EmailId"));
        if (u == null) throw notFound("No user with that e-mail address");
        if (r.i("ApprovalStatus", 0) == 1) u.termsAccepted = true;
        if (r.el("AcceptGdpr") != null) u.acceptGdpr = r.b("AcceptGdpr", u.acceptGdpr);
        return o("deviceActivation", 1, "deviceActivationMessage", "", "loginStatus", u.termsAccepted ? 1 : 0,
                "userExists", "1", "parnerEnabled", "0");
    }

    synchronized JsonElement forgotPassword(Req r) {
        String login = r.s("UserName");
        if (login == null || login.isBlank()) throw bad("UserName is required");
        User u = findUser(login);
        if (u == null) {
            return o("deviceActivation", "0", "deviceActivationMessage", "No such user", "loginStatus", "Failed");
        }
        if ("locked".equalsIgnoreCase(u.status)) {
            return o("deviceActivation", "0", "deviceActivationMessage",
                    "Your account is locked. Please contact your administrator.", "loginStatus", "locked");
        }
        outbox.add(o("to", u.email, "subject", "Reset your password", "date", J.iso(J.now())));
        return o("deviceActivation", "1", "deviceActivationMessage", "A reset link was sent to " + u.email,
                "loginStatus", "ok");
    }

    /** Both change-password endpoints: "OK" on success, a failure text otherwise. */
    synchronized String changePassword(String userId, String current, String next) {
        Integer id = J.toInt(userId);
        User u = id == null ? findUser(userId) : users.get(id);
        if (u == null) return "Invalid user";
        if (current == null || !current.equals(u.password)) return "Invalid current password";
        if (next == null || next.length() < 6 || !PWD.matcher(next).matches()) return "Invalid new password";
        if (next.equals(current)) return "New password must differ from the current one";
        u.password = next;
        u.passwordChanged = true;
        return "OK";
    }

    synchronized JsonElement myProfile(Req r) {
        String orgId = r.s("ProfileOrgId");
        if (orgId != null && !orgId.isBlank() && !orgMatches(orgId)) throw notFound("No profile for that organisation");
        User u = r.user;
        return o("organizationId", String.valueOf(org.orgId), "userIdentityId", String.valueOf(u.id),
                "firstName", u.firstName, "lastName", u.lastName, "company", u.company, "userName", u.userName,
                "emailId", u.email, "secondaryEmailId", u.secondaryEmail, "acceptGdpr", String.valueOf(u.acceptGdpr),
                "isSubscribeForUpdates", u.subscribeForUpdates ? "1" : "0", "country", u.country);
    }

    /** Status "true" on success; else "false" with errorCode 86/87 (bad e-mail), 79 (user name taken), 119, or status -1/-2 (e-mail taken). */
    synchronized JsonElement updateMyProfile(Req r) {
        User u = r.user;
        String email = r.s("EmailId", u.email).trim();
        String secondary = r.s("SecondaryEmailId", u.secondaryEmail).trim();
        String userName = r.s("Username", u.userName).trim();
        String first = r.s("FirstName", u.firstName).trim();
        JsonObject refused = checkIdentity(u, email, secondary, userName, first);
        if (refused != null) return refused;
        u.email = email;
        u.secondaryEmail = secondary;
        u.userName = userName;
        u.firstName = first;
        u.lastName = r.s("LastName", u.lastName).trim();
        u.company = r.s("Company", u.company);
        u.country = r.s("Country", u.country);
        if (r.el("AcceptGdpr") != null) u.acceptGdpr = r.b("AcceptGdpr", u.acceptGdpr);
        if (r.el("IsSubscribeForUpdates") != null) u.subscribeForUpdates = r.b("IsSubscribeForUpdates", false);
        return o("errorCode", "0", "status", "true");
    }

    private JsonObject checkIdentity(User u, String email, String secondary, String userName, String first) {
        if (first.isEmpty() || email.isEmpty() || userName.isEmpty()) return o("errorCode", "2", "status", "false");
        if (!EMAIL.matcher(email).matches()) return o("errorCode", "86", "status", "false");
        if (!secondary.isEmpty() && !EMAIL.matcher(secondary).matches()) return o("errorCode", "87", "status", "false");
        if (!secondary.isEmpty() && secondary.equalsIgnoreCase(email)) return o("errorCode", "119", "status", "false");
        for (User other : users.values()) {
            if (other == u) continue;
            if (other.email.equalsIgnoreCase(email) || other.userName.equalsIgnoreCase(email)) return o("errorCode", "88", "status", "-1");
            if (!secondary.isEmpty() && (other.email.equalsIgnoreCase(secondary) || secondary.equalsIgnoreCase(other.secondaryEmail)))
                return o("errorCode", "89", "status", "false");
            if (other.userName.equalsIgnoreCase(userName) || other.email.equalsIgnoreCase(userName)) return o("errorCode", "79", "status", "-3");
        }
        return null;
    }

    synchronized JsonElement geProfile(Req r) {
        User u = r.user;
        return o("firstName", u.firstName, "lastName", u.lastName, "company", u.company, "userName", u.userName,
                "email", u.email, "secondaryEmail", u.secondaryEmail, "acceptGdpr", u.acceptGdpr, "roleId", "0",
                "departmentId", "0", "country", u.country, "region", u.region, "location", u.location,
                "phoneNumber", u.phone, "occupation", u.occupation, "gender", u.gender, "storeNumber", u.storeNumber,
                "referred", u.referred, "egAppliancesAccountNumber", u.egAppliancesAccountNumber,
                "empIdentifier", u.empIdentifier, "portalId", org.portalId, "cityOfStore", u.cityOfStore,
                "stateOfStore", u.stateOfStore, "termsAndCondition", u.termsAccepted ? 1 : 0,
                "customerType", u.customerType, "customerTypeId", u.customerTypeId, "customerName", u.customerName,
                "mobileTemplate", u.mobileTemplate, "avatarImage", avatarUrl(r, u), "acceptReceiveSMS", u.acceptReceiveSMS);
    }

    synchronized JsonElement updateGeProfile(Req r) {
        User u = r.user;
        String email = r.s("Email", u.email).trim();
        String secondary = r.s("SecondaryEmail", u.secondaryEmail).trim();
        String userName = r.s("UserName", u.userName).trim();
        String first = r.s("FirstName", u.firstName).trim();
        JsonObject refused = checkIdentity(u, email, secondary, userName, first);
        if (refused != null) return refused;
        u.email = email; u.secondaryEmail = secondary; u.userName = userName; u.firstName = first;
        u.lastName = r.s("LastName", u.lastName).trim();
        u.country = r.s("Country", u.country);
        u.company = r.s("Company", u.company);
        if (r.el("AcceptGdpr") != null) u.acceptGdpr = r.b("AcceptGdpr", u.acceptGdpr);
        u.stateOfStore = r.s("StateOfStore", u.stateOfStore);
        u.cityOfStore = r.s("CityOfStore", u.cityOfStore);
        u.egAppliancesAccountNumber = r.s("EgAppliancesAccountNumber", u.egAppliancesAccountNumber);
        u.referred = r.s("Referred", u.referred);
        u.phone = r.s("PhoneNumber", u.phone);
        u.customerType = r.s("CustomerType", u.customerType);
        u.customerName = r.s("CustomerName", u.customerName);
        u.empIdentifier = r.s("EmpIdentifier", u.empIdentifier);
        u.storeNumber = r.s("StoreNumber", u.storeNumber);
        u.mobileTemplate = r.s("MobileTemplate", u.mobileTemplate);
        if (r.el("TermsAndCondition") != null) u.termsAccepted = r.b("TermsAndCondition", u.termsAccepted);
        if (r.el("AcceptReceiveSMS") != null) u.acceptReceiveSMS = r.b("AcceptReceiveSMS", u.acceptReceiveSMS);
        return o("errorCode", "0", "status", "true");
    }

    synchronized JsonElement signupFormFields(Req r) {
        JsonArray a = new JsonArray();
        a.add(o("labelInfo", org.signupLabel));
        return a;
    }

    synchronized JsonElement signupFieldValues(Req r) {
        JsonArray a = new JsonArray();
        for (Map<String, String> c : seed.customerTypes) a.add(o("id", c.get("id"), "field", "CustomerType", "value", c.get("value")));
        return a;
    }

    /** Result codes as GeSignupActivity reads them: 1 ok, 2 missing fields, 3 bad password, 4 bad data, 88 e-mail in use. */
    synchronized JsonElement signup(Req r) {
        String email = r.s("Email", "").trim();
        String password = r.s("Password", "");
        String first = r.s("FirstName", "").trim();
        String last = r.s("LastName", "").trim();
        if (email.isEmpty() || password.isEmpty() || first.isEmpty() || last.isEmpty()) return el("2");
        if (password.length() < 8 || !PWD.matcher(password).matches()) return el("3");
        if (!EMAIL.matcher(email).matches()) return el("4");
        String orgId = r.s("OrganizationId");
        if (orgId != null && !orgId.isBlank() && !orgMatches(orgId)) return el("4");
        if (findUser(email) != null) return el("88");
        User u = new User();
        u.id = newId();
        u.userName = email; u.email = email; u.password = password; u.firstName = first; u.lastName = last;
        u.phone = r.s("PhoneNumber", ""); u.referred = r.s("Referred", "");
        u.customerType = r.s("CustomerType", ""); u.customerName = r.s("CustomerName", "");
        u.egAppliancesAccountNumber = r.s("EgAppliancesAccountNumber", "");
        u.storeNumber = r.s("StoreNumber", ""); u.empIdentifier = r.s("EmpIdentifier", "");
        u.cityOfStore = r.s("Cityofstore", ""); u.stateOfStore = r.s("StateOfStore", "");
        u.mobileTemplate = r.s("MobileTemplate", "Template_1");
        u.termsAccepted = r.b("TermsAndCondition", false);
        u.acceptReceiveSMS = r.b("AcceptReceiveSMS", false);
        u.role = "learner";
        users.put(u.id, u);
        favorites.put(u.id, new LinkedHashSet<>());
        outbox.add(o("to", email, "subject", "Complete your registration", "date", J.iso(J.now())));
        return el("1");
    }

    private static JsonElement el(String s) { return J.el(s); }

    // ================================================================= settings

    synchronized JsonElement userSettings(Req r) {
        User u = r.user;
        JsonObject d = seed.dtcSettings.deepCopy();
        d.addProperty("orgId", org.orgId);
        d.addProperty("userId", u.id);
        d.addProperty("userIdentityId", u.id);
        d.addProperty("organization_Name", org.name);
        d.addProperty("takeAssessmentEnabled", u.isLearner());
        d.addProperty("gradeAssessmentEnabled", u.isGrader());
        d.addProperty("gdprEnabled", org.gdprEnabled);
        d.addProperty("isTermsAndCondition", org.termsEnabled);
        d.addProperty("gdprUrl", abs(r, org.privacyPolicyUrl));
        d.addProperty("termsAndConditionUrl", abs(r, org.termsUrl));
        d.addProperty("termsAndConditionCheckboxText", org.termsCheckboxText);
        d.addProperty("privacyPolicyCheckboxText", org.privacyCheckboxText);
        d.addProperty("privacyRulesCheckboxText", org.privacyRulesCheckboxText);
        d.addProperty("termsAndConditionsMessage", org.termsMessage);
        d.addProperty("serverDate", J.iso(J.now()));
        d.add("awardTemplate", assess.templates(r));
        if (d.has("topMenu") && d.get("topMenu").isJsonObject()) {
            JsonObject top = d.getAsJsonObject("topMenu");
            top.addProperty("orgId", org.orgId);
            top.addProperty("userId", String.valueOf(u.id));
            top.addProperty("isAssessmentEnabled", u.isLearner() || u.isGrader() ? 1 : 0);
        }
        return o("dtcSettings", d);
    }

    // ================================================================= items: lookups and computed values

    Item item(Req r, String key) {
        Integer id = r.id(key);
        Item i = items.get(id);
        if (i == null) throw notFound("No content with id " + id);
        return i;
    }

    View view(int userId, int itemId) {
        return views.computeIfAbsent(userId + ":" + itemId, k -> new View());
    }

    View peekView(int userId, int itemId) { return views.get(userId + ":" + itemId); }

    int viewStatus(User u, Item i) {
        if (i instanceof LearningPath) {
            LearningPath lp = (LearningPath) i;
            int done = 0, started = 0, total = 0;
            for (int id : lpItems(lp)) {
                total++;
                int s = viewStatus(u, items.get(id));
                if (s == 2) done++;
                if (s >= 1) started++;
            }
            if (total > 0 && done == total) return 2;
            return started > 0 ? 1 : 0;
        }
        View v = peekView(u.id, i.id);
        return v == null ? 0 : v.status;
    }

    int percent(User u, Item i) {
        if (i instanceof LearningPath) {
            List<Integer> ids = lpItems((LearningPath) i);
            if (ids.isEmpty()) return 0;
            int done = 0;
            for (int id : ids) if (viewStatus(u, items.get(id)) == 2) done++;
            return done * 100 / ids.size();
        }
        View v = peekView(u.id, i.id);
        return v == null ? 0 : v.percent;
    }

    List<Integer> lpItems(LearningPath lp) {
        List<Integer> out = new ArrayList<>();
        for (Section s : lp.sections) for (int id : s.items) if (items.containsKey(id)) out.add(id);
        return out;
    }

    int totalViews(Item i) {
        int n = i.views;
        for (Map.Entry<String, View> e : views.entrySet()) {
            if (e.getKey().endsWith(":" + i.id) && e.getValue().started != null) n++;
        }
        return n;
    }

    float avgRating(Item i) {
        Map<Integer, Integer> m = ratings.get(i.id);
        if (m == null || m.isEmpty()) return 0f;
        double sum = 0;
        for (int v : m.values()) sum += v;
        return (float) (Math.round(sum / m.size() * 10) / 10.0);
    }

    int ratingCount(Item i) {
        Map<Integer, Integer> m = ratings.get(i.id);
        return m == null ? 0 : m.size();
    }

    boolean isFav(User u, Item i) { return favorites.getOrDefault(u.id, new LinkedHashSet<>()).contains(i.id); }

    String dueDate(User u, Item i) {
        if (i instanceof LearningPath && ((LearningPath) i).dueDate != null) return J.usDay(date(((LearningPath) i).dueDate));
        if (i instanceof Assessments.Assessment) return assess.dueDay((Assessments.Assessment) i);
        return null;
    }

    int itemCount(Item i) {
        if (i instanceof LearningPath) return lpItems((LearningPath) i).size();
        if (i instanceof Assessments.Quiz) return ((Assessments.Quiz) i).questions.size();
        return 1;
    }

    /** The size as the app's download alerts read it: a number of megabytes. */
    String sizeMb(Item i) {
        return String.format(Locale.US, "%.2f", (i.sizeKb != null ? i.sizeKb : defaultSizeKb(i.fileType)) / 1024.0);
    }

    static int defaultSizeKb(String fileType) {
        String t = fileType == null ? "" : fileType.toUpperCase(Locale.ROOT);
        switch (t) {
            case "STREAMING": return 2048;
            case "IMG": return 64;
            case "EBOOK": case "ARTICULATE": case "SCORM": case "HTML": return 512;
            default: return 120;
        }
    }

    String thumbUrl(Req r, Item i) {
        if (i.thumbnail != null && !i.thumbnail.isBlank()) return i.thumbnail;
        return r.origin + "/crapi/files/thumbs/item-" + i.id + ".png";
    }

    String avatarUrl(Req r, User u) { return r.origin + "/crapi/files/avatars/user-" + u.id + ".png"; }

    Channel firstChannel(Item i) {
        for (int c : i.channels) if (channels.containsKey(c)) return channels.get(c);
        return null;
    }

    boolean matches(String text, String... fields) {
        if (text == null || text.isBlank()) return true;
        String t = text.trim().toLowerCase(Locale.ROOT);
        for (String f : fields) if (f != null && f.toLowerCase(Locale.ROOT).contains(t)) return true;
        return false;
    }

    boolean matches(Item i, String text) {
        List<String> f = new ArrayList<>(List.of(i.title, i.description == null ? "" : i.description, i.fileType));
        for (int t : i.tags) if (tags.containsKey(t)) f.add(tags.get(t).title);
        return matches(text, f.toArray(new String[0]));
    }

    /** Items a learner can browse: everything except video assessments not assigned to them. */
    boolean visible(User u, Item i) {
        if (i instanceof Assessments.Assessment) return assess.canSee(u, (Assessments.Assessment) i);
        return true;
    }

    String streamingType(Item i) { return "STREAMING".equalsIgnoreCase(i.fileType) ? "VOD" : ""; }

    private JsonObject offlineFields(JsonObject o, Item i) {
        LocalDateTime now = J.now();
        o.addProperty("isOffline", i.offline && i.mode == 1 ? "1" : "0");
        o.addProperty("offlineDays", "30");
        o.addProperty("offlineEnabledDate", J.iso(i.created));
        o.addProperty("serverDate", J.iso(now));
        o.addProperty("offlineExpiredDate", J.iso(now.plusDays(30)));
        o.addProperty("validity", "30");
        o.addProperty("size", sizeMb(i));
        o.addProperty("isUpdateAvailable", "0");
        o.addProperty("accessStatus", "1");
        return o;
    }

    // ================================================================= item cards, one per model class

    /** model/HomeContent.kt */
    JsonObject homeCard(Req r, Item i, Carousel c, int order) {
        User u = r.user;
        View v = peekView(u.id, i.id);
        Channel ch = firstChannel(i);
        JsonObject o = o(
                "id", i.id, "title", i.title, "contentCountOrView", totalViews(i), "ratings", avgRating(i),
                "setAccessId", "0", "permissionId", "1", "fileType", i.fileType, "isCustom", "0",
                "thumbnailUrl", thumbUrl(r, i), "isCrContent", "1", "isFavorite", isFav(u, i) ? "1" : "0",
                "totalCount", String.valueOf(itemCount(i)), "contentDuration", i.duration,
                "channelId", ch == null ? 0 : ch.id, "titleWithoutTrim", i.title, "demoAccess", i.demoAccess ? 1 : 0,
                "isAutoClipEnabled", "0", "userCount", ratingCount(i), "subscribeStatus", 1, "isDescription", 1,
                "isFree", "1", "contentName", i.title, "contentId", i.id);
        offlineFields(o, i);
        o.addProperty("streamingType", streamingType(i));
        o.addProperty("subscribedCount", totalViews(i));
        o.addProperty("viewedCount", totalViews(i));
        o.addProperty("contentRatings", String.valueOf(avgRating(i)));
        o.addProperty("contentType", i.fileType);
        o.addProperty("url", thumbUrl(r, i));
        o.addProperty("fileSize", (float) (i.sizeKb != null ? i.sizeKb : defaultSizeKb(i.fileType)));
        o.addProperty("activationStatus", "1");
        o.addProperty("subscriptionCount", totalViews(i));
        o.addProperty("carouselType", c == null ? 0 : c.id);
        o.addProperty("displayOrder", order);
        o.addProperty("createdDate", J.iso(i.created));
        o.addProperty("viewedStatus", viewStatus(u, i));
        o.addProperty("lastViewed", v == null || v.lastViewed == null ? "" : J.iso(v.lastViewed));
        o.addProperty("completedDate", v == null || v.completed == null ? "" : J.iso(v.completed));
        o.addProperty("catalog", 0);
        o.addProperty("featured", i.featured ? 1 : 0);
        o.add("dueDate", J.el(dueDate(u, i)));
        o.addProperty("tagsMatched", c != null && c.tagId != 0 && carriesTag(i, c.tagId) ? 1 : 0);
        o.addProperty("usersRated", ratingCount(i));
        o.addProperty("viewMore", false);
        return o;
    }

    /** model/ChannelContent.kt for an item listed inside a channel (the app reads the item id from channelId). */
    JsonObject channelItemCard(Req r, Item i, int parentChannel) {
        User u = r.user;
        JsonObject o = o(
                "channelId", i.id, "channelName", i.title, "channelNameWithoutTrim", i.title, "subscribeStatus", 1,
                "channelOwner", org.name, "isCrContent", 1, "totalCount", itemCount(i), "envalue", "",
                "thumbnailUrl", thumbUrl(r, i), "isChannel", 0, "viewCount", String.valueOf(totalViews(i)),
                "fileType", i.fileType, "permissionId", 1, "ratings", avgRating(i), "setAccessId", 0, "isCustom", "0",
                "isFavorite", isFav(u, i) ? 1 : 0, "isFolderContent", 0, "isAutoClipEnabled", "0", "myEnrollment", 1,
                "channelDesc", i.description, "itemCount", itemCount(i), "contentDuration", i.duration,
                "channelStatus", "Active", "contentName", i.title, "contentId", i.id, "showInHome", i.featured ? 1 : 0,
                "contentNameWithoutTrim", i.title, "demoAccess", i.demoAccess ? 1 : 0, "userCount", ratingCount(i),
                "parentId", parentChannel, "isDescription", 1, "isFree", 1);
        offlineFields(o, i);
        o.addProperty("streamingType", streamingType(i));
        o.addProperty("subscribedCount", totalViews(i));
        String due = dueDate(u, i);
        o.addProperty("dueDate", due == null ? "" : due);
        int remaining = 0;
        boolean overdue = false;
        if (due != null) {
            long days = ChronoUnit.DAYS.between(J.now().toLocalDate(), java.time.LocalDate.parse(due, J.US_DAY));
            remaining = (int) days;
            overdue = days < 0 && viewStatus(u, i) != 2;
        }
        o.addProperty("isOverdueAvailable", overdue);
        o.addProperty("remainingDueDays", remaining);
        o.addProperty("viewedStatus", viewStatus(u, i));
        return o;
    }

    /** model/ChannelContent.kt for a channel (isChannel 1) or a tag group of channels (isChannel 0). */
    JsonObject channelCard(Req r, Channel c) {
        List<Item> list = channelItems(r.user, c.id);
        double sum = 0;
        int rated = 0, viewsTotal = 0;
        for (Item i : list) {
            if (ratingCount(i) > 0) { sum += avgRating(i); rated++; }
            viewsTotal += totalViews(i);
        }
        float rating = rated == 0 ? 0f : (float) (Math.round(sum / rated * 10) / 10.0);
        return channelLike(r, c.id, c.name, c.description, 1, "Channel", list.size(), viewsTotal, rating,
                r.origin + "/crapi/files/thumbs/channel-" + c.id + ".png", c.owner);
    }

    JsonObject tagGroupCard(Req r, Tag t) {
        int n = channelsForTag(t.id).size();
        return channelLike(r, t.id, t.title, "Channels tagged " + t.title, 0, "Channels", n, 0, 0f,
                r.origin + "/crapi/files/thumbs/tag-" + t.id + ".png", org.name);
    }

    private JsonObject channelLike(Req r, int id, String name, String desc, int isChannel, String fileType,
                                   int count, int viewsTotal, float rating, String thumb, String owner) {
        LocalDateTime now = J.now();
        return o("channelId", id, "channelName", name, "channelNameWithoutTrim", name, "subscribeStatus", 1,
                "channelOwner", owner, "isCrContent", 0, "totalCount", count, "envalue", "", "thumbnailUrl", thumb,
                "isChannel", isChannel, "viewCount", String.valueOf(viewsTotal), "fileType", fileType,
                "permissionId", 1, "ratings", rating, "setAccessId", 0, "isCustom", "0", "isFavorite", 0,
                "isFolderContent", 0, "isAutoClipEnabled", "0", "myEnrollment", 1, "channelDesc", desc,
                "itemCount", count, "contentDuration", "", "channelStatus", "Active", "contentName", name,
                "contentId", id, "showInHome", 0, "contentNameWithoutTrim", name, "demoAccess", 0, "userCount", 0,
                "parentId", 0, "isDescription", 1, "isFree", 1, "isOffline", "0", "offlineDays", "0",
                "offlineEnabledDate", "", "serverDate", J.iso(now), "offlineExpiredDate", "", "validity", "",
                "size", "", "isUpdateAvailable", "0", "accessStatus", "1", "streamingType", "",
                "subscribedCount", viewsTotal, "dueDate", "", "isOverdueAvailable", false, "remainingDueDays", 0,
                "viewedStatus", 0);
    }

    /** model/LPRelatedContent.kt (favourites, related content). */
    JsonObject relatedCard(Req r, Item i) {
        User u = r.user;
        Channel ch = firstChannel(i);
        JsonObject o = o(
                "id", i.id, "title", i.title, "contentCountOrView", totalViews(i), "rating", avgRating(i),
                "ratings", avgRating(i), "setAccessId", 0, "permissionId", 1, "fileType", i.fileType,
                "isCustom", false, "thumbnailUrl", thumbUrl(r, i), "isCrContent", "1", "isFavorite", isFav(u, i) ? 1 : 0,
                "totalCount", itemCount(i), "contentDuration", i.duration, "channelId", ch == null ? 0 : ch.id,
                "titleWithoutTrim", i.title, "demoAccess", i.demoAccess ? 1 : 0, "isAutoClipEnabled", 0,
                "userCount", ratingCount(i), "subscribeStatus", 1, "isDescription", 1, "isFree", 1,
                "contentName", i.title, "contentId", i.id);
        offlineFields(o, i);
        o.addProperty("streamingType", streamingType(i));
        o.addProperty("subscribedCount", totalViews(i));
        o.addProperty("viewedCount", totalViews(i));
        o.addProperty("contentRatings", String.valueOf(avgRating(i)));
        o.addProperty("contentType", i.fileType);
        o.addProperty("activationStatus", "1");
        o.addProperty("subscriptionCount", totalViews(i));
        o.addProperty("viewedStatus", viewStatus(u, i));
        o.add("dueDate", J.el(dueDate(u, i)));
        o.addProperty("usersRated", ratingCount(i));
        return o;
    }

    // ================================================================= channels

    List<Item> channelItems(User u, int channelId) {
        List<Item> out = new ArrayList<>();
        for (Item i : items.values()) if (i.channels.contains(channelId) && visible(u, i)) out.add(i);
        return out;
    }

    List<Channel> channelsForTag(int tagId) {
        List<Channel> out = new ArrayList<>();
        for (Channel c : channels.values()) if (c.tags.contains(tagId)) out.add(c);
        return out;
    }

    /** Both @Url channel calls: api/mobile/channel/getchanneldetails and api/mobile/channel/getchannelcontentdetails. */
    synchronized JsonElement channelList(Req r, boolean contents) {
        int page = r.i("pagenumber", 1);
        int size = r.i("pagesize", 16);
        String search = r.s("searchtext", "");
        List<JsonObject> rows = new ArrayList<>();
        if (contents) {
            Integer cid = r.id("channelid");
            if (!channels.containsKey(cid)) throw notFound("No channel with id " + cid);
            for (Item i : channelItems(r.user, cid)) if (matches(i, search)) rows.add(channelItemCard(r, i, cid));
        } else {
            int category = r.i("categoryid", 0);
            if (category == 0) {
                List<Tag> groups = tags.values().stream().filter(t -> t.channelGroup)
                        .sorted(Comparator.comparing(t -> t.title.toLowerCase(Locale.ROOT))).collect(Collectors.toList());
                for (Tag t : groups) if (matches(search, t.title)) rows.add(tagGroupCard(r, t));
                channels.values().stream().sorted(Comparator.comparing(c -> c.name.toLowerCase(Locale.ROOT)))
                        .filter(c -> matches(search, c.name, c.description)).forEach(c -> rows.add(channelCard(r, c)));
            } else {
                if (!tags.containsKey(category)) throw notFound("No channel group with id " + category);
                channelsForTag(category).stream().sorted(Comparator.comparing(c -> c.name.toLowerCase(Locale.ROOT)))
                        .filter(c -> matches(search, c.name, c.description)).forEach(c -> rows.add(channelCard(r, c)));
            }
        }
        return o("records", J.arr(J.page(rows, page, size)), "pageNumber", String.valueOf(page),
                "pageSize", String.valueOf(size), "totalRecordsCount", String.valueOf(rows.size()));
    }

    // ================================================================= home page and carousels

    List<Item> carouselItems(User u, Carousel c) {
        List<Item> all = items.values().stream().filter(i -> visible(u, i) && !"Survey".equals(i.fileType)
                && !(i instanceof Assessments.Assessment)).collect(Collectors.toList());
        String rule = c.rule == null ? "recent" : c.rule.toLowerCase(Locale.ROOT);
        Comparator<Item> byNewest = Comparator.comparing((Item i) -> i.created).reversed().thenComparing(i -> i.id);
        switch (rule) {
            case "popular":
                all.sort(Comparator.comparing((Item i) -> -totalViews(i)).thenComparing(i -> i.id));
                return all;
            case "rated":
                all.removeIf(i -> ratingCount(i) == 0);
                all.sort(Comparator.comparing((Item i) -> -avgRating(i)).thenComparing(i -> -ratingCount(i)).thenComparing(i -> i.id));
                return all;
            case "featured":
                all.removeIf(i -> !i.featured);
                all.sort(byNewest);
                return all;
            case "continue":
                all.removeIf(i -> viewStatus(u, i) != 1);
                all.sort(Comparator.comparing((Item i) -> {
                    View v = peekView(u.id, i.id);
                    return v == null || v.lastViewed == null ? LocalDateTime.MIN : v.lastViewed;
                }).reversed());
                return all;
            case "learningpath":
                all.removeIf(i -> !(i instanceof LearningPath));
                all.sort(byNewest);
                return all;
            case "tag":
                all.removeIf(i -> !carriesTag(i, c.tagId));
                all.sort(byNewest);
                return all;
            case "all":
                all.sort(Comparator.comparing(i -> i.id));
                return all;
            default:
                all.sort(byNewest);
                return all;
        }
    }

    private JsonObject carouselJson(Req r, Carousel c, int page, int size, String search) {
        List<Item> all = carouselItems(r.user, c).stream().filter(i -> matches(i, search)).collect(Collectors.toList());
        List<Item> p = J.page(all, page, size);
        JsonArray recs = new JsonArray();
        int order = (page - 1) * Math.max(size, 0);
        for (Item i : p) recs.add(homeCard(r, i, c, ++order));
        return o("pageNumber", String.valueOf(page), "pageSize", String.valueOf(size),
                "totalRecordsCount", String.valueOf(all.size()), "carouselId", c.id, "carouselName", c.name,
                "sliderType", c.sliderType, "carouselCount", String.valueOf(seed.carousels.size()), "records", recs);
    }

    /**
     * api/mobile/home/gethomepagecontentdata/v1. CarouselIndex/CarouselSize page the carousels
     * (default: all), PageNumber/PageSize page each carousel's records (default 1/16), SearchText
     * filters records. Empty carousels are left out.
     */
    synchronized JsonElement home(Req r) {
        int cIndex = r.i("CarouselIndex", 1);
        int cSize = r.i("CarouselSize", 0);
        int page = r.i("PageNumber", r.i("PageIndex", 1));
        int size = r.i("PageSize", 16);
        String search = r.s("SearchText", "");
        List<JsonObject> carousels = new ArrayList<>();
        for (Carousel c : seed.carousels) {
            JsonObject j = carouselJson(r, c, page, size, search);
            if (j.getAsJsonArray("records").size() > 0) carousels.add(j);
        }
        List<JsonObject> p = cSize > 0 ? J.page(carousels, cIndex, cSize) : carousels;
        return o("carouselList", J.arr(p), "totalRecordCount", carousels.size());
    }

    /** api/mobile/home/getcarouselcontent/v1 ("view all" of one carousel). */
    synchronized JsonElement viewAll(Req r) {
        Integer id = r.id("CarouselId");
        Carousel c = seed.carousels.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (c == null) throw notFound("No carousel with id " + id);
        return carouselJson(r, c, r.i("PageNumber", 1), r.i("PageSize", 20), r.s("SearchText", ""));
    }

    // ================================================================= learning paths

    synchronized JsonElement learningPaths(Req r) {
        int page = r.i("pageindex", 1);
        int size = r.i("pagesize", 20);
        String search = r.s("searchtext", "");
        List<LearningPath> all = items.values().stream().filter(i -> i instanceof LearningPath && matches(i, search))
                .map(i -> (LearningPath) i).collect(Collectors.toList());
        List<LearningPath> p = J.page(all, page, size);
        JsonArray recs = new JsonArray();
        int row = (page - 1) * size;
        for (LearningPath lp : p) {
            row++;
            recs.add(o("rowNum", row, "learningPathid", lp.id, "learningPathName", lp.title, "cost", lp.cost,
                    "rating", avgRating(lp), "totalViews", totalViews(lp), "displayOrder", row,
                    "bannerUrl", r.origin + "/crapi/files/thumbs/banner-" + lp.id + ".png", "isSubscribe", 1,
                    "isFavorite", isFav(r.user, lp) ? 1 : 0, "demoAccess", lp.demoAccess ? 1 : 0,
                    "subscribedCount", totalViews(lp), "userCount", ratingCount(lp), "dueDate", dueDate(r.user, lp),
                    "viewedStatus", viewStatus(r.user, lp)));
        }
        JsonArray pager = new JsonArray();
        pager.add(o("totalRows", all.size(), "pageIndex", page, "pageSize", size));
        return o("pagerInfo", pager, "records", recs, "pageNumber", String.valueOf(page), "pageSize", String.valueOf(size),
                "totalRecordsCount", String.valueOf(all.size()), "totalRows", all.size());
    }

    LearningPath lp(Req r, String key) {
        Item i = item(r, key);
        if (!(i instanceof LearningPath)) throw notFound("No learning path with id " + i.id);
        return (LearningPath) i;
    }

    /**
     * GET api/mobile/learningpath/getcontentdetailsbylearningpathid/v1: sections with per-learner
     * progress. isLocked marks an item required (the app labels it so, counts it in the progress
     * and holds later items until it is done): every item of a forced-order path.
     */
    synchronized JsonElement lpOverview(Req r) {
        LearningPath lp = lp(r, "learningpathid");
        User u = r.user;
        int page = r.i("pagenumber", 1);
        int size = r.i("pagesize", 1000);
        List<Integer> order = lpItems(lp);
        boolean allDone = !order.isEmpty() && order.stream().allMatch(id -> viewStatus(u, items.get(id)) == 2);
        int lastViewedId = 0;
        LocalDateTime last = null;
        for (int id : order) {
            View v = peekView(u.id, id);
            if (v != null && v.lastViewed != null && (last == null || v.lastViewed.isAfter(last))) { last = v.lastViewed; lastViewedId = id; }
        }
        JsonArray sections = new JsonArray();
        int sectionOrder = 0;
        for (Section s : lp.sections) {
            sectionOrder++;
            List<Integer> ids = s.items.stream().filter(items::containsKey).collect(Collectors.toList());
            JsonArray recs = new JsonArray();
            int display = 0;
            for (int id : J.page(ids, page, size)) {
                Item i = items.get(id);
                int st = viewStatus(u, i);
                display++;
                recs.add(o("learningPathId", lp.id, "sectionId", s.id, "sectionName", s.name, "contentId", i.id,
                        "contentName", i.title, "contentType", i.fileType, "contentMode", i.mode, "displayOrder", display,
                        "isLocked", lp.forceOrder, "orgId", org.orgId, "isViewed", st,
                        "contentDuration", i.duration, "isCertification", lp.certificate ? 1 : 0,
                        "lastViewedContent", i.id == lastViewedId ? 1 : 0, "viewedPercentage", percent(u, i),
                        "isOffline", i.offline && i.mode == 1 ? "1" : "0", "offlineDays", "30",
                        "offlineEnabledDate", J.iso(i.created), "serverDate", J.iso(J.now()),
                        "offlineExpiredDate", J.iso(J.now().plusDays(30)), "validity", "30", "size", sizeMb(i),
                        "isUpdateAvailable", "0", "accessStatus", "1", "streamingType", streamingType(i),
                        "totalRows", ids.size(), "sectionDisplayOrder", sectionOrder,
                        "certificateCount", lp.certificate ? 1 : 0, "lpCompleted", allDone ? 1 : 0, "isFree", 1,
                        "isDemo", 0, "thumbnailUrl", thumbUrl(r, i), "shortDescription", i.shortDescription,
                        "longDesc", i.description, "hasPreview", false, "downloadStatus", false, "sdCardPath", null));
            }
            sections.add(o("records", recs, "orgId", org.orgId, "sectionId", String.valueOf(s.id),
                    "sectionName", s.name, "totalRecordsCount", ids.size(), "sectionDisplayOrder", String.valueOf(sectionOrder)));
        }
        return sections;
    }

    /** api/mobile/content/getcontentinformation (learning path header). */
    synchronized JsonElement lpDetails(Req r) {
        LearningPath lp = lp(r, "contentId");
        User u = r.user;
        View latest = null;
        LocalDateTime completed = null;
        int seconds = 0;
        for (int id : lpItems(lp)) {
            View v = peekView(u.id, id);
            Integer s = J.seconds(items.get(id).duration);
            if (s != null) seconds += s;
            if (v != null && v.lastViewed != null && (latest == null || v.lastViewed.isAfter(latest.lastViewed))) latest = v;
        }
        int st = viewStatus(u, lp);
        if (st == 2) for (int id : lpItems(lp)) {
            View v = peekView(u.id, id);
            if (v != null && v.completed != null && (completed == null || v.completed.isAfter(completed))) completed = v.completed;
        }
        String duration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return o("content", o("contentId", lp.id, "contentMode", 3, "title", lp.title, "contentType", "LearningPath",
                "thumbnailUrl", thumbUrl(r, lp), "duration", duration, "demoAccess", lp.demoAccess,
                "shortDescription", lp.shortDescription, "longDescription", lp.description, "hasViewed", st > 0,
                "viewedStatus", st, "lastViewed", latest == null ? null : J.iso(latest.lastViewed),
                "completedDate", completed == null ? null : J.iso(completed), "viewCount", String.valueOf(totalViews(lp)),
                "forceOrder", lp.forceOrder, "dueDate", dueDate(u, lp)));
    }

    /** api/mobile/learningpath/addcertificatelearningpath: only for a completed path with a certificate. */
    synchronized JsonElement lpCertificate(Req r) {
        LearningPath lp = lp(r, "LearningPathId");
        if (!lp.certificate) return o("status", 0, "message", "This learning path has no certificate");
        if (viewStatus(r.user, lp) != 2) return o("status", 0, "message", "Complete every item of the learning path first");
        String to = r.s("OtherEmail", "");
        if (to.isBlank()) to = r.user.email;
        if (!EMAIL.matcher(to).matches()) throw bad("Invalid e-mail address");
        outbox.add(o("to", to, "subject", "Certificate: " + lp.title, "date", J.iso(J.now())));
        return o("status", 1, "message", "Your certificate has been sent to " + to);
    }

    // ================================================================= content information, tags, related

    synchronized JsonElement description(Req r) {
        Item i = item(r, "ContentId");
        User u = r.user;
        View v = peekView(u.id, i.id);
        Channel ch = firstChannel(i);
        JsonArray tagDetails = new JsonArray();
        for (int t : i.tags) if (tags.containsKey(t)) tagDetails.add(o("tagId", t, "tagName", tags.get(t).title));
        JsonArray chDetails = new JsonArray();
        for (int cid : i.channels) {
            Channel c = channels.get(cid);
            if (c == null) continue;
            JsonObject card = channelCard(r, c);
            chDetails.add(o("channelId", c.id, "title", c.name, "channelNameWithoutTrim", c.name, "demoAccess", 0,
                    "thumbnailUrl", card.get("thumbnailUrl"), "totalCount", card.get("totalCount"), "isDescription", 1,
                    "isCustom", false, "mode", 2, "viewedCount", J.toInt(card.get("viewCount").getAsString()),
                    "contentRatings", card.get("ratings"), "userCount", 0, "itemsCount", card.get("itemCount"),
                    "subscriptionCount", 0, "isChannel", 1, "isFavorite", 0, "isFree", 1, "completedStatus", 0));
        }
        int st = viewStatus(u, i);
        boolean cert = i instanceof LearningPath && ((LearningPath) i).certificate;
        return o("userId", u.id, "channelName", ch == null ? "" : ch.name, "contentName", i.title, "contentId", i.id,
                "channelId", ch == null ? 0 : ch.id, "longDescription", i.description, "shortDescription", i.shortDescription,
                "difficulty", i.difficulty, "url", thumbUrl(r, i), "contentType", i.fileType, "estimatedDuration", i.duration,
                "certificateEnabled", cert ? "1" : "0", "certificateUrl", cert ? r.origin + "/crapi/files/thumbs/certificate-" + i.id + ".png" : null,
                "updatedDate", J.iso(i.created), "viewedDate", v == null || v.lastViewed == null ? null : J.iso(v.lastViewed),
                "completedStatus", st == 2 ? 1 : st == 1 ? 0 : -1, "completedDate", v == null || v.completed == null ? null : J.iso(v.completed),
                "tagDetails", tagDetails, "channelDetails", chDetails, "permissionId", 1, "validity", "30",
                "expiryDate", J.iso(J.now().plusDays(365)), "offlineEnabledDate", J.iso(i.created),
                "isOfflineMobile", i.offline && i.mode == 1, "offlineMobileAccessDays", 30, "isDownload", i.offline && i.mode == 1,
                "isFavorite", isFav(u, i), "hasPreview", false, "isShowChannel", !chDetails.isEmpty(), "isShowTag", !tagDetails.isEmpty());
    }

    /** api/mobile/content/gettags: the item's tags, each with the number of visible items carrying it. */
    synchronized JsonElement itemTags(Req r) {
        Item i = item(r, "ContentId");
        JsonArray a = new JsonArray();
        for (int t : i.tags) {
            Tag tag = tags.get(t);
            if (tag == null) continue;
            long count = items.values().stream().filter(x -> x.tags.contains(t) && visible(r.user, x)).count();
            a.add(o("tagId", tag.id, "title", tag.title, "parentTagId", tag.parentId, "isMetadata", tag.metadata ? "1" : "0",
                    "matchedStatus", "1", "contentCount", (int) count));
        }
        return a;
    }

    /** api/mobile/content/getrelatedcontent?PageIndex&PageSize: items sharing tags, most shared tags first. */
    synchronized JsonElement related(Req r) {
        Item base = item(r, "ContentId");
        int page = r.i("PageIndex", 1);
        int size = r.i("PageSize", 20);
        Set<Integer> baseTags = new HashSet<>(base.tags);
        Set<Integer> exclude = new HashSet<>();
        exclude.add(base.id);
        if (base instanceof LearningPath) exclude.addAll(lpItems((LearningPath) base));
        List<Item> rel = items.values().stream()
                .filter(i -> !exclude.contains(i.id) && visible(r.user, i) && !"Survey".equals(i.fileType))
                .filter(i -> i.tags.stream().anyMatch(baseTags::contains))
                .sorted(Comparator.comparing((Item i) -> -(int) i.tags.stream().filter(baseTags::contains).count())
                        .thenComparing(i -> i.title.toLowerCase(Locale.ROOT)))
                .collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Item i : J.page(rel, page, size)) a.add(relatedCard(r, i));
        return a;
    }

    /**
     * api/mobile/content/getadvancedsearchresults: text search over title, description, type and
     * tag names; MetaDataIds (comma separated tag ids) narrows it, OR within one parent tag, AND
     * across parents. metaDataResult is the metadata tag tree with each tag's hit count.
     */
    synchronized JsonElement advancedSearch(Req r) {
        int page = r.i("PageIndex", 1);
        int size = r.i("PageSize", 20);
        String text = r.s("SearchText", "");
        List<Integer> selected = J.idList(r.s("MetaDataIds", ""));
        Map<Integer, List<Integer>> byParent = new LinkedHashMap<>();
        for (int t : selected) {
            Tag tag = tags.get(t);
            if (tag == null) throw bad("Unknown metadata id " + t);
            byParent.computeIfAbsent(tag.parentId, k -> new ArrayList<>()).add(t);
        }
        List<Item> textHits = items.values().stream()
                .filter(i -> visible(r.user, i) && !"Survey".equals(i.fileType) && matches(i, text))
                .collect(Collectors.toList());
        List<Item> hits = textHits.stream().filter(i -> byParent.values().stream()
                .allMatch(group -> group.stream().anyMatch(t -> carriesTag(i, t)))).collect(Collectors.toList());
        JsonArray found = new JsonArray();
        for (Item i : J.page(hits, page, size)) {
            Channel ch = firstChannel(i);
            found.add(channelItemCard(r, i, ch == null ? 0 : ch.id));
        }
        JsonArray tree = new JsonArray();
        for (Tag top : sortedTags(0)) {
            if (!top.metadata) continue;
            JsonArray parents = new JsonArray();
            for (Tag p : sortedTags(top.id)) {
                JsonArray kids = new JsonArray();
                for (Tag c : sortedTags(p.id)) {
                    kids.add(o("matchedStatus", countTag(hits, c.id), "tagId", String.valueOf(c.id), "title", c.title,
                            "orgId", String.valueOf(org.orgId), "displayOrder", String.valueOf(c.displayOrder),
                            "tagDetailsWithAssociation", "", "isActive", true, "isShowInCRX", true, "isMetadata", true));
                }
                parents.add(o("matchedStatus", countTag(hits, p.id), "tagId", String.valueOf(p.id), "title", p.title,
                        "orgId", String.valueOf(org.orgId), "displayOrder", String.valueOf(p.displayOrder), "isActive", true,
                        "isMetadata", true, "subTagDetails", kids));
            }
            tree.add(o("isMetadata", true, "title", top.title, "tagId", String.valueOf(top.id), "orgId", String.valueOf(org.orgId),
                    "displayOrder", String.valueOf(top.displayOrder), "matchedStatus", countTag(hits, top.id),
                    "tagDetailsWithAssociation", "", "isActive", true, "isShowInCRX", true, "tagDetails", parents));
        }
        return o("advanceSearchResult", found, "metaDataResult", tree, "pageNumber", String.valueOf(page),
                "pageSize", String.valueOf(size), "totalRecordsCount", String.valueOf(hits.size()));
    }

    private List<Tag> sortedTags(int parent) {
        return tags.values().stream().filter(t -> t.parentId == parent)
                .sorted(Comparator.comparing((Tag t) -> t.displayOrder).thenComparing(t -> t.id)).collect(Collectors.toList());
    }

    /** An item carries a tag directly or through one of the tag's descendants. */
    boolean carriesTag(Item i, int tagId) {
        for (int t : i.tags) {
            Tag cur = tags.get(t);
            int guard = 0;
            while (cur != null && guard++ < 10) {
                if (cur.id == tagId) return true;
                cur = tags.get(cur.parentId);
            }
        }
        return false;
    }

    private int countTag(List<Item> list, int tagId) {
        int n = 0;
        for (Item i : list) if (carriesTag(i, tagId)) n++;
        return n;
    }

    // ================================================================= favourites, ratings, comments, annotations

    synchronized JsonElement favouriteList(Req r) {
        int page = r.i("PageNumber", 1);
        int size = r.i("PageSize", 20);
        List<Integer> ids = new ArrayList<>(favorites.getOrDefault(r.user.id, new LinkedHashSet<>()));
        java.util.Collections.reverse(ids);
        List<Item> all = ids.stream().map(items::get).filter(i -> i != null && visible(r.user, i)).collect(Collectors.toList());
        JsonArray recs = new JsonArray();
        for (Item i : J.page(all, page, size)) recs.add(relatedCard(r, i));
        return o("pageNumber", String.valueOf(page), "pageSize", String.valueOf(size),
                "totalRecordsCount", String.valueOf(all.size()), "records", recs);
    }

    /** api/mobile/content/addfavorite toggles; result 1 = now a favourite, 0 = removed. */
    synchronized JsonElement toggleFavourite(Req r) {
        Item i = item(r, "ContentId");
        LinkedHashSet<Integer> fav = favorites.computeIfAbsent(r.user.id, k -> new LinkedHashSet<>());
        if (fav.remove(i.id)) return J.el(0);
        fav.add(i.id);
        return J.el(1);
    }

    synchronized JsonElement userRating(Req r) {
        Item i = item(r, "ContentId");
        Integer v = ratings.getOrDefault(i.id, Map.of()).get(r.user.id);
        return J.el(String.valueOf(v == null ? 0 : v));
    }

    synchronized JsonElement saveRating(Req r) {
        Item i = item(r, "ContentId");
        String raw = r.s("Rating");
        double d;
        try {
            d = Double.parseDouble(raw == null ? "" : raw.trim());
        } catch (NumberFormatException ex) {
            throw bad("Rating must be a number from 1 to 5");
        }
        int v = (int) Math.round(d);
        if (v < 1 || v > 5) throw bad("Rating must be a number from 1 to 5");
        ratings.computeIfAbsent(i.id, k -> new HashMap<>()).put(r.user.id, v);
        return J.el(String.valueOf(v));
    }

    synchronized JsonElement ratingBreakdown(Req r) {
        Item i = item(r, "ContentId");
        int[] n = new int[6];
        for (int v : ratings.getOrDefault(i.id, Map.of()).values()) if (v >= 1 && v <= 5) n[v]++;
        return o("one", n[1], "two", n[2], "three", n[3], "four", n[4], "five", n[5]);
    }

    private JsonObject commentJson(Req r, Comment c, boolean top) {
        User w = users.get(c.userId);
        JsonObject o = o("commentId", c.id, "comments", c.text, "parentId", c.parentId,
                "emailId", w == null ? "" : w.email, "userName", w == null ? "Former user" : w.fullName(),
                "editable", c.userId == r.user.id ? 1 : 0, "createdDate", J.usTime(c.when),
                "profileImageUrl", w == null ? null : avatarUrl(r, w));
        if (top) {
            Item i = items.get(c.itemId);
            o.addProperty("contentId", c.itemId);
            o.addProperty("contentMode", i == null ? 1 : i.mode);
            JsonArray subs = new JsonArray();
            comments.stream().filter(x -> x.parentId == c.id).sorted(Comparator.comparing((Comment x) -> x.when).thenComparing(x -> x.id))
                    .forEach(x -> subs.add(commentJson(r, x, false)));
            o.add("subComments", subs);
        }
        return o;
    }

    /** api/mobile/content/getcomments: newest thread first, replies oldest first. */
    synchronized JsonElement commentList(Req r) {
        Item i = item(r, "ContentId");
        JsonArray a = new JsonArray();
        comments.stream().filter(c -> c.itemId == i.id && c.parentId == 0)
                .sorted(Comparator.comparing((Comment c) -> c.when).reversed().thenComparing(c -> -c.id))
                .forEach(c -> a.add(commentJson(r, c, true)));
        return a;
    }

    /** CommentId 0 adds a comment, any other id edits the caller's own comment; result is the comment id. */
    synchronized JsonElement saveComment(Req r) {
        Item i = item(r, "ContentId");
        String text = r.s("Comments", "").trim();
        if (text.isEmpty()) throw bad("Comments must not be empty");
        int id = r.i("CommentId", 0);
        if (id > 0) {
            Comment c = comment(id);
            if (c.userId != r.user.id) throw J.forbidden("Only the author can edit a comment");
            c.text = text;
            return J.el(c.id);
        }
        Comment c = new Comment();
        c.id = newId(); c.itemId = i.id; c.userId = r.user.id; c.text = text; c.when = J.now();
        comments.add(c);
        return J.el(c.id);
    }

    synchronized JsonElement replyComment(Req r) {
        Item i = item(r, "ContentId");
        String text = r.s("Comments", "").trim();
        if (text.isEmpty()) throw bad("Comments must not be empty");
        Comment parent = comment(r.id("ParentId"));
        if (parent.itemId != i.id) throw bad("That comment belongs to other content");
        while (parent.parentId != 0) parent = comment(parent.parentId);
        Comment c = new Comment();
        c.id = newId(); c.itemId = i.id; c.userId = r.user.id; c.parentId = parent.id; c.text = text; c.when = J.now();
        comments.add(c);
        return J.el(c.id);
    }

    /** api/mobile/content/deletecomment (Commentid): the author's own comment and its replies. */
    synchronized JsonElement deleteComment(Req r) {
        Comment c = comment(r.id("Commentid"));
        if (c.userId != r.user.id) throw J.forbidden("Only the author can delete a comment");
        comments.removeIf(x -> x.id == c.id || x.parentId == c.id);
        return J.el(1);
    }

    private Comment comment(Integer id) {
        for (Comment c : comments) if (c.id == id) return c;
        throw notFound("No comment with id " + id);
    }

    private String annotationKey(Req r) {
        String key = r.s("KeyValue", "");
        String content = r.s("ContentId", "");
        if (key.isBlank() && content.isBlank()) throw bad("ContentId or KeyValue is required");
        return r.user.id + "|" + content + "|" + key;
    }

    synchronized JsonElement annotation(Req r) {
        String k = annotationKey(r);
        Integer contentId = J.toInt(r.s("ContentId", "0"));
        return o("records", o("contentId", contentId == null ? 0 : contentId,
                "annotationString", annotations.getOrDefault(k, ""), "channelContent", r.b("ChannelContent", false),
                "keyValue", r.s("KeyValue", ""), "fillableForm", r.b("FillableForm", false)),
                "status", "1", "message", "", "deviceActivation", 1);
    }

    synchronized JsonElement saveAnnotation(Req r) {
        String k = annotationKey(r);
        String a = r.s("AnnotationString");
        if (a == null) throw bad("AnnotationString is required");
        annotations.put(k, a);
        return J.el(1);
    }

    // ================================================================= viewed status and progress

    /**
     * api/mobile/content/updatecontentviewedstatus: CompletedStatus 0 = opened, 1 = completed.
     * Quizzes, surveys, paths and assessments complete through their own work (a finished
     * attempt, a submitted survey, ...), so for them 1 only counts as opened.
     */
    synchronized JsonElement updateViewedStatus(Req r) {
        Item i = item(r, "ContentId");
        if (!visible(r.user, i)) throw J.forbidden("This content is not assigned to you");
        String status = r.s("CompletedStatus", "0");
        View v = view(r.user.id, i.id);
        LocalDateTime now = J.now();
        if (v.started == null) v.started = now;
        v.lastViewed = now;
        if ("1".equals(status) && i.mode == 1) complete(v, now);
        else if (v.status == 0) v.status = 1;
        return J.el(1);
    }

    void complete(View v, LocalDateTime now) {
        v.status = 2;
        v.percent = 100;
        if (v.completed == null) v.completed = now;
    }

    /**
     * api/mobile/content/updatecontentiveweddetails: TotalPage > 0 counts distinct pages seen,
     * else Duration seconds add up against the item's required time. Result: percent viewed.
     */
    synchronized JsonElement updateViewedDetails(Req r) {
        Item i = item(r, "ContentId");
        View v = view(r.user.id, i.id);
        LocalDateTime now = J.now();
        if (v.started == null) v.started = now;
        v.lastViewed = now;
        if (v.status == 0) v.status = 1;
        if (i instanceof Assessments.Quiz) {
            if (assess.hasFinishedAttempt(r.user, (Assessments.Quiz) i)) complete(v, now);
            return J.el(v.percent);
        }
        if (i instanceof Assessments.Survey || i instanceof LearningPath) return J.el(percent(r.user, i));
        int total = r.i("TotalPage", 0);
        int pageSeen = r.i("PageDetail", 0);
        Integer secs = J.seconds(r.s("Duration", ""));
        if (total > 0) {
            if (pageSeen >= 1 && pageSeen <= total) v.pages.add(pageSeen);
            v.percent = Math.max(v.percent, Math.min(100, v.pages.size() * 100 / total));
        } else if (secs != null && secs > 0) {
            v.seconds += secs;
            v.percent = Math.max(v.percent, Math.min(100, v.seconds * 100 / requiredSeconds(i)));
        }
        if (v.percent >= 100) complete(v, now);
        return J.el(v.percent);
    }

    int requiredSeconds(Item i) {
        if (i.requiredSeconds != null && i.requiredSeconds > 0) return i.requiredSeconds;
        if ("STREAMING".equalsIgnoreCase(i.fileType)) {
            Integer s = J.seconds(i.duration);
            if (s != null && s > 0) return s;
        }
        return 8;
    }

    // ================================================================= launching content

    /** File the app downloads or streams for an item, by file type. */
    String fileUrl(Req r, Item i) {
        return r.origin + "/crapi/files/content/" + i.id + "/" + mainFileName(i.fileType);
    }

    static String mainFileName(String fileType) {
        String t = fileType == null ? "" : fileType.toUpperCase(Locale.ROOT);
        switch (t) {
            case "IMG": return "image.png";
            case "STREAMING": return "video.mp4";
            case "HTML": case "OTHER": case "LABS": return "package.zip";
            case "EBOOK": case "ARTICULATE": case "SCORM": return "index.html";
            default: return "document.pdf";
        }
    }

    static String basePage(String fileType) {
        return "ARTICULATE".equalsIgnoreCase(fileType) ? "story.html" : "index.html";
    }

    static boolean hasOfflineZip(String fileType) {
        String t = fileType == null ? "" : fileType.toUpperCase(Locale.ROOT);
        return t.equals("EBOOK") || t.equals("ARTICULATE") || t.equals("SCORM") || t.equals("HTML");
    }

    JsonObject launchRecords(Req r, Item file, Item owner, boolean seekBar) {
        User u = r.user;
        boolean zip = hasOfflineZip(file.fileType);
        JsonObject rec = new JsonObject();
        rec.addProperty("filepathurl", fileUrl(r, file));
        rec.addProperty("basepage", basePage(file.fileType));
        rec.add("offlinezipurl", J.el(zip ? r.origin + "/crapi/files/content/" + file.id + "/package.zip" : null));
        rec.addProperty("watermark", u.email);
        rec.addProperty("watermarkfontcolor", "#9E9E9E");
        rec.addProperty("watermarkfontsize", "14");
        rec.addProperty("watermarkopacity", "0.3");
        rec.addProperty("watermarkposition", "center");
        rec.addProperty("isfavourite", isFav(u, owner) ? "1" : "0");
        rec.addProperty("totalviews", String.valueOf(totalViews(owner)));
        rec.addProperty("totalrated", String.valueOf(ratingCount(owner)));
        rec.addProperty("averagerating", String.valueOf(avgRating(owner)));
        int total = ratingCount(owner);
        rec.addProperty("percentagerating", total == 0 ? "0" : String.valueOf(Math.round(avgRating(owner) * 20)));
        Integer mine = ratings.getOrDefault(owner.id, Map.of()).get(u.id);
        rec.addProperty("ratings", String.valueOf(mine == null ? 0 : mine));
        rec.addProperty("keyvalue", "KEY-" + file.id);
        rec.addProperty("titleid", String.valueOf(owner.id));
        JsonObject off = offlineFields(new JsonObject(), file);
        for (String k : List.of("isOffline", "offlineDays", "offlineEnabledDate", "serverDate", "offlineExpiredDate", "validity", "size"))
            rec.add(k, off.get(k));
        rec.addProperty("offlineAnnotation", annotations.getOrDefault(u.id + "|" + file.id + "|KEY-" + file.id, ""));
        rec.addProperty("enableSeekBar", seekBar);
        rec.addProperty("watermarkEnabled", false);
        return o("records", rec, "status", "1", "message", "", "deviceActivation", 1);
    }

    /**
     * api/mobile/content/getlaunchdata/v2: a content file, or for a video assessment (ContentMode 7)
     * the file of its instruction content. Items inside a force-ordered learning path that are
     * still locked are refused with 403.
     */
    synchronized JsonElement launch(Req r) {
        Item i = item(r, "ContentId");
        if (!visible(r.user, i)) throw J.forbidden("This content is not assigned to you");
        int lpId = r.i("LearningpathId", 0);
        if (lpId > 0 && items.get(lpId) instanceof LearningPath) {
            LearningPath lp = (LearningPath) items.get(lpId);
            List<Integer> order = lpItems(lp);
            if (!order.contains(i.id)) throw bad("Item " + i.id + " is not part of learning path " + lpId);
            if (lp.forceOrder) for (int id : order) {
                if (id == i.id) break;
                if (viewStatus(r.user, items.get(id)) != 2) throw J.forbidden("Complete the earlier items of this learning path first");
            }
        }
        if (i instanceof Assessments.Assessment) {
            Assessments.Assessment a = (Assessments.Assessment) i;
            Item file = a.instructionContent == null ? null : items.get(a.instructionContent);
            if (file == null) throw notFound("No Content");
            JsonObject rec = launchRecords(r, file, a, a.enableSeekBar);
            // The assessment screen loads filepathurl into its WebView: for HTML, the page rather than the zip.
            if ("HTML".equalsIgnoreCase(file.fileType))
                rec.getAsJsonObject("records").addProperty("filepathurl", r.origin + "/crapi/files/content/" + file.id + "/index.html");
            return rec;
        }
        if (i.mode != 1) throw bad(i.fileType + " items are not launched as files");
        return launchRecords(r, i, i, true);
    }

    // ================================================================= catalog

    JsonObject catalogCard(Req r, CatalogItem c) {
        boolean folder = "FOLDER".equalsIgnoreCase(c.type);
        int children = (int) catalog.values().stream().filter(x -> x.folderId == c.id).count();
        CatalogItem parent = catalog.get(c.folderId);
        LocalDateTime published = date(c.publishedDate);
        LocalDateTime now = J.now();
        JsonObject o = o("titleID", c.id, "orgId", org.orgId, "publishID", c.id, "folderID", c.folderId,
                "superFolderId", parent == null ? 0 : parent.folderId, "key", folder ? null : c.key,
                "keyStatus", "Active", "name", c.name, "productDesc", c.description, "type", folder ? "FOLDER" : c.type,
                "publisher", c.publisher, "version", c.version, "versionDesc", "Version " + c.version,
                "filePathURL", null, "basepage", folder ? null : basePage(c.type), "expiryBy", "Days",
                "expiryDate", J.iso(now.plusDays(365)), "expiryDays", "365", "copyPaste", c.copyPaste, "save", c.save,
                "print", c.print, "pages", folder ? "0" : "4", "search", true, "waterMarkURL", null,
                "fileSize", folder ? "" : String.format(Locale.US, "%.2f", c.sizeKb / 1024.0), "category", folder ? "Folder" : "Document",
                "publishedDate", J.iso(published), "uploadDate", J.iso(published), "activatedID", c.id,
                "maxActivation", 5, "activationFromOnlineConsole", 0, "activationFromMobile", 1,
                "latestVersion", c.version, "waterMarkText", r.user.email, "latestVersionSize", String.format(Locale.US, "%.2f", c.sizeKb / 1024.0),
                "folderDescription", folder ? c.description : "", "subItemCount", children, "keyValue", c.key,
                "watermarkImageURL", null, "isWidget", 0, "subitemcount", children, "isSetAccess", 0,
                "activationDate", J.iso(published), "offlineActivatedDate", J.iso(now), "offlineExpiryDate", J.iso(now.plusDays(30)),
                "serverDate", J.iso(now), "allowTrustedShare", "0", "offlineDays", "30", "accessStatus", "1",
                "isUpdateAvailable", false, "newVersionSize", "", "remainingActivationCount", "4", "nonPrintablePages", "",
                "validity", "365", "streamingtype", "STREAMING".equalsIgnoreCase(c.type) ? "VOD" : "", "basePage",
                folder ? null : basePage(c.type), "offlineZipUrl", null, "watermark", r.user.email,
                "watermarkFontColor", "#9E9E9E", "watermarkFontSize", "14", "watermarkOpacity", "0.3",
                "watermarkPosition", "center", "offlineExpiredDate", J.iso(now.plusDays(30)), "status", "1", "sdCardPath", null);
        return o;
    }

    /**
     * api/mobile/content/getpaginatedcontent (root folder, or the whole catalog when SearchText is
     * set) and api/mobile/content/openpaginatedfolder (FolderId). ContentTypes: "" for all, or an
     * array of types ("PDF", "Word", "Folder", ...).
     */
    synchronized JsonElement catalogList(Req r, boolean folder) {
        int page = r.i("pagenumber", 1);
        int size = r.i("pagesize", 16);
        String search = r.s("SearchText", "");
        int folderId = 0;
        if (folder) {
            folderId = r.id("FolderId");
            CatalogItem f = catalog.get(folderId);
            if (f == null || !"FOLDER".equalsIgnoreCase(f.type)) throw notFound("No catalog folder with id " + folderId);
        }
        Set<String> types = new HashSet<>();
        JsonElement ct = r.el("ContentTypes");
        if (ct != null && ct.isJsonArray()) for (JsonElement e : ct.getAsJsonArray()) types.add(J.str(e).toUpperCase(Locale.ROOT));
        else if (ct != null && !J.str(ct).isBlank()) for (String s : J.str(ct).split(",")) types.add(s.trim().toUpperCase(Locale.ROOT));
        types.remove("ALL");
        types.remove("");
        final int fid = folderId;
        boolean searchAll = !folder && !search.isBlank();
        List<CatalogItem> list = catalog.values().stream()
                .filter(c -> searchAll || c.folderId == fid)
                .filter(c -> matches(search, c.name, c.description))
                .filter(c -> types.isEmpty() || types.contains(c.type.toUpperCase(Locale.ROOT)))
                .sorted(Comparator.comparing((CatalogItem c) -> "FOLDER".equalsIgnoreCase(c.type) ? 0 : 1)
                        .thenComparing(c -> c.name.toLowerCase(Locale.ROOT)))
                .collect(Collectors.toList());
        JsonArray recs = new JsonArray();
        for (CatalogItem c : J.page(list, page, size)) recs.add(catalogCard(r, c));
        return o("records", recs, "status", "1", "message", "", "deviceActivation", 1);
    }

    /** api/mobile/content/viewcontentbyextension/v1: download details of a catalog document by DocumentKey. */
    synchronized JsonElement catalogDetails(Req r) {
        String key = r.s("DocumentKey");
        if (key == null || key.isBlank()) throw bad("DocumentKey is required");
        CatalogItem c = catalog.values().stream().filter(x -> key.equals(x.key)).findFirst().orElse(null);
        if (c == null) throw notFound("No catalog document with key " + key);
        String base = r.origin + "/crapi/files/catalog/" + c.id + "/";
        LocalDateTime now = J.now();
        JsonObject rec = o("filePathUrl", base + mainFileName(c.type), "basePage", basePage(c.type),
                "offlineZipUrl", hasOfflineZip(c.type) ? base + "package.zip" : null, "watermark", r.user.email,
                "watermarkFontColor", "#9E9E9E", "watermarkFontSize", "14", "watermarkOpacity", "0.3",
                "watermarkPosition", "center", "offlineDays", "30", "serverDate", J.iso(now),
                "offlineActivatedDate", J.iso(now), "offlineExpiredDate", J.iso(now.plusDays(30)), "status", "1");
        return o("records", rec, "status", "1", "message", "", "deviceActivation", 1);
    }

    // ================================================================= notifications

    void notify(int userId, int senderId, int eventId, int actionId, int moduleId, String shortMsg, String longMsg, JsonObject cta) {
        Notification n = new Notification();
        n.id = newId();
        n.userId = userId; n.senderId = senderId; n.eventId = eventId; n.actionId = actionId; n.moduleId = moduleId;
        User s = users.get(senderId);
        n.senderName = s == null ? org.name : s.fullName();
        n.shortMessage = shortMsg; n.longMessage = longMsg; n.cta = cta; n.when = J.now();
        notifications.add(n);
    }

    /** FilterBy 0 unread, 1 read, 2 all; SortByOrder 1 oldest first, else newest first. */
    synchronized JsonElement notificationList(Req r) {
        int page = r.i("PageIndex", 1);
        int size = r.i("PageSize", 20);
        int filter = r.i("FilterBy", 2);
        String search = r.s("SearchText", "");
        boolean oldestFirst = "1".equals(r.s("SortByOrder", "2"));
        Comparator<Notification> cmp = Comparator.comparing((Notification n) -> n.when).thenComparing(n -> n.id);
        List<Notification> list = notifications.stream().filter(n -> n.userId == r.user.id)
                .filter(n -> filter == 2 || (filter == 0 ? !n.read : n.read))
                .filter(n -> matches(search, n.shortMessage, n.longMessage, n.senderName))
                .sorted(oldestFirst ? cmp : cmp.reversed()).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Notification n : J.page(list, page, size)) {
            User s = users.get(n.senderId);
            a.add(o("notificationId", n.id, "senderName", n.senderName, "senderId", n.senderId, "shortMessage", n.shortMessage,
                    "longMessage", n.longMessage, "dateText", J.elapsed(n.when),
                    "avatarUrl", s == null ? r.origin + "/crapi/files/thumbs/org-" + org.orgId + ".png" : avatarUrl(r, s),
                    "eventId", n.eventId, "actionId", n.actionId, "readMessage", String.valueOf(n.read),
                    "moduleId", n.moduleId, "ctaAction", n.cta == null ? null : "[" + GSON.toJson(n.cta) + "]"));
        }
        return o("result", a, "totalCount", list.size());
    }

    synchronized JsonElement unreadCount(Req r) {
        return J.el((int) notifications.stream().filter(n -> n.userId == r.user.id && !n.read).count());
    }

    synchronized JsonElement markRead(Req r) {
        Integer id = r.id("NotificationId");
        Notification n = notifications.stream().filter(x -> x.id == id && x.userId == r.user.id).findFirst().orElse(null);
        if (n == null) throw notFound("No notification with id " + id);
        n.read = r.b("ReadMessage", true);
        return J.el(true);
    }

    synchronized JsonElement readAll(Req r) {
        int n = 0;
        for (Notification x : notifications) if (x.userId == r.user.id && !x.read) { x.read = true; n++; }
        return J.el(n + " notifications marked as read");
    }

    // ================================================================= uploads (presigned PUT)

    synchronized JsonElement uploadUrl(Req r) {
        Assessments.Assessment a = assess.assessment(r, "AssessmentId");
        if (!assess.canSee(r.user, a)) throw J.forbidden("This assessment is not assigned to you");
        String name = r.s("FileName", "").trim();
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..")) throw bad("Invalid FileName");
        Upload up = new Upload();
        up.slot = randomToken(18);
        up.fileName = name;
        up.userId = r.user.id;
        up.assessmentId = a.id;
        up.expires = J.now().plusMinutes(30);
        uploadSlots.put(up.slot, up);
        return o("signedUrl", r.origin + "/crapi/uploads/" + up.slot + "/" + name + "?X-Expires=1800",
                "actualUrl", uploadedUrl(r.origin, a.id, name));
    }

    static String uploadedUrl(String origin, int assessmentId, String name) {
        return origin + "/crapi/files/uploads/" + assessmentId + "/" + name;
    }

    /** Stores the body of a PUT to a signed URL; returns false for an unknown or expired slot. */
    synchronized boolean acceptUpload(String slot, String name, byte[] body, String contentType) {
        Upload up = uploadSlots.get(slot);
        if (up == null || up.expires.isBefore(J.now()) || !up.fileName.equals(name)) return false;
        uploads.put(up.assessmentId + "/" + up.fileName, new StoredFile(body, contentType == null ? "application/octet-stream" : contentType));
        return true;
    }

    synchronized StoredFile uploaded(int assessmentId, String name) { return uploads.get(assessmentId + "/" + name); }

    /** Every item with a file, for the file servlet. */
    synchronized Item itemById(int id) { return items.get(id); }

    synchronized CatalogItem catalogById(int id) { return catalog.get(id); }
}
