/*
 * Stand-in for the learning platform's server, which can't be had here. Written from the app's
 * callers (src/main/java/com/braravan: retrofit/ApiRequest.kt, repository/, views/, model/), not
 * from the real service.
 *
 * Assessments: video assessments (learner submissions, grader grading with a rubric), quizzes
 * (attempts, questions, scoring, results, vouchers), surveys, and awards (points, levels, badges,
 * streaks, leaderboard, trophies). State lives here; every entry point locks the owning Store.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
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
import stub.server.Store.Item;
import stub.server.Store.User;
import static stub.server.J.bad;
import static stub.server.J.forbidden;
import static stub.server.J.notFound;
import static stub.server.J.o;

final class Assessments {

    // ================================================================= seed model

    static class Category { int id; String name; }

    static class GradeLevel { int id, point; String description; }

    static class Criterion { int id; String name, description = ""; List<GradeLevel> levels = new ArrayList<>(); }

    static class Rubric {
        int id, versionId = 1;
        String name, createdDate = "-120d";
        List<Criterion> criteria = new ArrayList<>();

        int maxPoints() {
            int sum = 0;
            for (Criterion c : criteria) sum += c.levels.stream().mapToInt(l -> l.point).max().orElse(0);
            return sum;
        }
    }

    static class Assessment extends Item {
        int versionId = 1, categoryId, rubricId, gradingDays = 7;
        String graderInstruction = "", assignedDate = "-7d", dueDate;
        Integer instructionContent;
        List<Integer> graders = new ArrayList<>(), learners = new ArrayList<>(), learningPaths = new ArrayList<>();
        boolean liveVideo = true, upload = true, screenCapture, linkUrl, enableResubmission = true, showVideoComment = true;
        boolean enableSeekBar = true;
    }

    static class SeedGrade {
        int graderId;
        String comments = "", gradedDate = "-1d";
        List<Integer> gradePointIds = new ArrayList<>();
        boolean requestForResubmit, draft;
    }

    static class SeedSubmission {
        int id, assessmentId, learnerId;
        String status = "Pending", comments = "", submittedDate = "-2d";
        List<String> files = new ArrayList<>();
        List<SeedGrade> grades = new ArrayList<>();
    }

    static class Option { int id; String text; boolean correct; }

    static class Question {
        int id, type = 1;
        String question, description, hint, explanation, attachment;
        boolean correctNext, trueOrFalse;
        List<Option> options = new ArrayList<>();
    }

    static class Quiz extends Item {
        int passMark, retakeCount, displayResult = 1, shareResult = 1, sendResult, timeLimitMinutes, retakeLockMinutes;
        boolean showAnswer = true, resultForAll, saveProgress = true, voucher;
        String successMessage;
        List<Question> questions = new ArrayList<>();
    }

    static class SurveyChoice { int id; String title; }

    static class SurveyQuestion {
        int id;
        String title, type = "4", commentLabel = "";
        boolean required, commentEnabled;
        int minChar, maxChar = 500;
        List<SurveyChoice> answers = new ArrayList<>(), columns = new ArrayList<>();
    }

    static class Survey extends Item {
        boolean userNameEnabled = true, userEmailEnabled = true;
        List<SurveyQuestion> questions = new ArrayList<>();
    }

    static class LevelDef { int level, points; String name; }

    static class Badge {
        int id, typeId = 1, pointsRequired, pointsRewarded;
        String name, shortDescription, longDescription, rule;
    }

    static class Template { int templateCode, leaderBoardTemplateId; String message; }

    static class Earned { int userId, badgeId; String date = "-10d"; }

    static class Awards {
        List<LevelDef> levels = new ArrayList<>();
        Map<String, Integer> pointRules = new HashMap<>();
        int quizPassBonus, dailyLoginPoints = 5;
        List<Badge> badges = new ArrayList<>();
        List<Template> templates = new ArrayList<>();
        List<Earned> earned = new ArrayList<>();
    }

    static class PointEvent {
        int userId, points, contentId;
        String awardCode = "1", date = "now";
        transient LocalDateTime when;
    }

    // ================================================================= runtime state

    static final class Doc {
        int id, fileTypeCode;
        String fileName, fileType, url;
        boolean liveVideo, isNew;
    }

    static final class Stamp { int id, addedOn; String comments; }

    static final class Grade {
        int graderId;
        Map<Integer, Integer> selected = new LinkedHashMap<>(); // criteriaId -> gradePointId
        String comments = "";
        List<Doc> docs = new ArrayList<>();
        boolean draft = true, requestForResubmit;
        LocalDateTime updated, finalized;
    }

    static final class Submission {
        int id, assessmentId, learnerId, version;
        String status = "Draft", comments = "";
        List<Doc> docs = new ArrayList<>();
        List<Stamp> stamps = new ArrayList<>();
        LocalDateTime created, submitted;
        Map<Integer, Grade> grades = new LinkedHashMap<>();
    }

    static final class Attempt {
        int id, quizId, userId, lpId, position, lastQuestionId, score;
        LocalDateTime started, finished;
        boolean passed;
        Map<Integer, String> answers = new LinkedHashMap<>();
    }

    static final class Mapping { int id, surveyId, userId, contentId, contentMode; }

    static final class SurveyReply {
        int id, mappingId;
        LocalDateTime date;
        JsonArray questions;
    }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Store s;
    Awards awards;
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Rubric> rubrics = new LinkedHashMap<>();
    final Map<Integer, Submission> submissions = new LinkedHashMap<>();
    final Map<Integer, Attempt> attempts = new LinkedHashMap<>();
    final Map<Integer, Mapping> mappings = new LinkedHashMap<>();
    final Map<Integer, SurveyReply> surveyReplies = new LinkedHashMap<>();
    final List<PointEvent> points = new ArrayList<>();
    final Set<String> awarded = new HashSet<>();
    final Map<Integer, Map<Integer, LocalDateTime>> earned = new HashMap<>();

    Assessments(Store s) { this.s = s; }

    void reset(Store.Seed seed) {
        awards = seed.awards == null ? new Awards() : seed.awards;
        categories.clear(); rubrics.clear(); submissions.clear(); attempts.clear(); mappings.clear();
        surveyReplies.clear(); points.clear(); awarded.clear(); earned.clear();
        for (Category c : seed.assessmentCategories) categories.put(c.id, c);
        for (Rubric r : seed.rubrics) rubrics.put(r.id, r);
        for (PointEvent p : seed.pointEvents) {
            p.when = s.date(p.date);
            points.add(p);
            if (List.of("1", "4", "6", "8").contains(p.awardCode)) awarded.add(p.userId + "|" + p.awardCode + "|" + p.contentId + "|");
        }
        for (Earned e : awards.earned) earned.computeIfAbsent(e.userId, k -> new LinkedHashMap<>()).put(e.badgeId, s.date(e.date));
        for (SeedSubmission ss : seed.submissions) {
            Assessment a = (Assessment) s.items.get(ss.assessmentId);
            Submission sub = new Submission();
            sub.id = ss.id; sub.assessmentId = ss.assessmentId; sub.learnerId = ss.learnerId;
            sub.status = ss.status; sub.comments = ss.comments;
            sub.created = s.date(ss.submittedDate);
            sub.submitted = "Draft".equals(ss.status) ? null : sub.created;
            sub.version = (int) submissions.values().stream().filter(x -> x.assessmentId == ss.assessmentId && x.learnerId == ss.learnerId).count() + 1;
            for (String f : ss.files) {
                Doc d = new Doc();
                d.id = s.newId();
                d.fileName = f; d.url = f; d.fileType = ext(f); d.fileTypeCode = fileTypeCode(ext(f));
                sub.docs.add(d);
                s.uploads.put(a.id + "/" + f, new Store.StoredFile(BackendStub.bytesFor(f, "Seeded submission file " + f), BackendStub.mime(f)));
            }
            for (SeedGrade g : ss.grades) {
                Grade gr = new Grade();
                gr.graderId = g.graderId; gr.comments = g.comments; gr.draft = g.draft; gr.requestForResubmit = g.requestForResubmit;
                gr.updated = s.date(g.gradedDate);
                if (!g.draft) gr.finalized = gr.updated;
                Rubric rb = rubrics.get(a.rubricId);
                for (int gp : g.gradePointIds) {
                    for (Criterion c : rb.criteria) for (GradeLevel l : c.levels) if (l.id == gp) gr.selected.put(c.id, l.id);
                }
                sub.grades.put(g.graderId, gr);
            }
            submissions.put(sub.id, sub);
        }
    }

    static String ext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** File type codes as the app's document lists and viewer read them: 1 pdf, 2 presentation, 3 spreadsheet, 4 document, 5 video or audio, 6 image, 11 OpenDocument text. */
    static int fileTypeCode(String ext) {
        switch (ext) {
            case "pdf": return 1;
            case "ppt": case "pptx": return 2;
            case "xls": case "xlsx": case "csv": return 3;
            case "mp4": case "mov": case "3gp": case "webm": case "mkv": case "mp3": case "wav": case "m4a": return 5;
            case "png": case "jpg": case "jpeg": case "gif": return 6;
            case "odt": return 11;
            default: return 4;
        }
    }

    // ================================================================= video assessments: lookups

    Assessment assessment(Req r, String key) {
        Integer id = r.id(key);
        Item i = s.items.get(id);
        if (!(i instanceof Assessment)) throw notFound("No assessment with id " + id);
        return (Assessment) i;
    }

    boolean canSee(User u, Assessment a) { return a.learners.contains(u.id) || a.graders.contains(u.id); }

    String dueDay(Assessment a) { return a.dueDate == null ? null : J.usDay(s.date(a.dueDate)); }

    Rubric rubric(Assessment a) {
        Rubric r = rubrics.get(a.rubricId);
        if (r == null) throw notFound("Assessment " + a.id + " has no rubric");
        return r;
    }

    List<Submission> submissionsOf(int assessmentId, int learnerId) {
        return submissions.values().stream().filter(x -> x.assessmentId == assessmentId && x.learnerId == learnerId)
                .sorted(Comparator.comparing(x -> x.id)).collect(Collectors.toList());
    }

    Submission latest(int assessmentId, int learnerId) {
        List<Submission> l = submissionsOf(assessmentId, learnerId);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The learner's most recent submission that is not a draft. */
    Submission latestSubmitted(int assessmentId, int learnerId) {
        Submission last = null;
        for (Submission x : submissionsOf(assessmentId, learnerId)) if (!"Draft".equals(x.status)) last = x;
        return last;
    }

    boolean learnerDone(Assessment a, int learnerId) {
        Submission l = latest(a.id, learnerId);
        return l != null && ("Pending".equals(l.status) || "Completed".equals(l.status));
    }

    boolean overdue(Assessment a) {
        return a.dueDate != null && s.date(a.dueDate).isBefore(J.now());
    }

    LocalDateTime gradingDeadline(Assessment a, Submission sub) {
        return sub.submitted == null ? null : sub.submitted.plusDays(a.gradingDays);
    }

    int gradedPoints(Assessment a, Grade g) {
        if (g == null) return 0;
        Rubric rb = rubrics.get(a.rubricId);
        if (rb == null) return 0;
        int sum = 0;
        for (Criterion c : rb.criteria) {
            Integer gp = g.selected.get(c.id);
            if (gp != null) for (GradeLevel l : c.levels) if (l.id == gp) sum += l.point;
        }
        return sum;
    }

    /** Status of a submission as one grader sees it: 1 pending, 2 grading in progress, 3 completed, 4 resubmission requested. */
    int gradingStatusId(Submission sub, int graderId) {
        Grade g = sub.grades.get(graderId);
        if (g == null) return 1;
        if (g.finalized == null) return 2;
        return g.requestForResubmit ? 4 : 3;
    }

    String reviewStatus(Submission sub, int graderId) {
        switch (gradingStatusId(sub, graderId)) {
            case 2: return "In Progress";
            case 3: return "Completed";
            case 4: return "Resubmission Requested";
            default: return "Pending";
        }
    }

    /** After a grader finalises: resubmission if any final grade asks for it, completed once every grader is done. */
    void refreshStatus(Assessment a, Submission sub) {
        boolean resubmit = false, all = true;
        for (int g : a.graders) {
            Grade gr = sub.grades.get(g);
            if (gr == null || gr.finalized == null) { all = false; continue; }
            if (gr.requestForResubmit) resubmit = true;
        }
        if (resubmit) sub.status = "Resubmission Requested";
        else if (all) sub.status = "Completed";
        else sub.status = "Pending";
    }

    // ================================================================= video assessments: JSON pieces

    JsonObject docJson(Doc d, int submissionId, boolean grader) {
        return o("id", d.id, "fileName", d.fileName, "fileType", d.fileType, "fileTypeCode", d.fileTypeCode, "url", d.url,
                "userSubmissionId", submissionId, "graderFlag", grader ? 1 : 0, "isLiveVideoFile", d.liveVideo, "isNewFile", false);
    }

    JsonArray docsJson(List<Doc> docs, int submissionId, boolean grader) {
        JsonArray a = new JsonArray();
        for (Doc d : docs) a.add(docJson(d, submissionId, grader));
        return a;
    }

    JsonArray stampsJson(Submission sub) {
        JsonArray a = new JsonArray();
        for (Stamp st : sub.stamps) a.add(o("id", st.id, "comments", st.comments, "commentAddedOn", st.addedOn, "userSubmissionId", sub.id));
        return a;
    }

    /** Grade points as LearnerSubmissionResponse reads them (point text, totalPoint number). */
    JsonArray gradePointsJson(Assessment a, Grade g, int submissionId, boolean stringTotals) {
        JsonArray out = new JsonArray();
        if (g == null) return out;
        Rubric rb = rubric(a);
        for (Criterion c : rb.criteria) {
            Integer gp = g.selected.get(c.id);
            if (gp == null) continue;
            GradeLevel level = c.levels.stream().filter(l -> l.id == gp).findFirst().orElse(null);
            if (level == null) continue;
            int max = c.levels.stream().mapToInt(l -> l.point).max().orElse(0);
            JsonObject p = o("gradePointId", level.id, "criteriaId", c.id, "criteriaName", c.name,
                    "point", String.valueOf(level.point), "gradeDescription", level.description,
                    "totalPoint", stringTotals ? J.el(String.valueOf(max)) : J.el(max), "userSubmissionId", submissionId);
            if (!stringTotals) { p.addProperty("xPosition", 0); p.addProperty("yPosition", 0); }
            out.add(p);
        }
        return out;
    }

    JsonObject submissionType(Assessment a) {
        return o("liveVideo", a.liveVideo, "upload", a.upload, "screenCapture", a.screenCapture, "linkUrlSubmission", a.linkUrl);
    }

    JsonObject profileJson(Req r, User u) {
        return o("organizationId", s.org.orgId, "userIdentityId", u.id, "firstName", u.firstName, "lastName", u.lastName,
                "userName", u.userName, "avatarUrl", s.avatarUrl(r, u), "company", u.company, "emailId", u.email,
                "secondaryEmailId", u.secondaryEmail, "avatarFile", null, "newAvatarFile", null, "avatarRemoved", false,
                "acceptGdpr", u.acceptGdpr, "country", u.country, "title", u.title);
    }

    JsonObject assessmentCard(Req r, Assessment a, int totalGrade, int graded, String date, boolean overdueSubmission) {
        JsonArray ch = new JsonArray();
        for (int cid : a.channels) {
            Store.Channel c = s.channels.get(cid);
            if (c != null) ch.add(o("packageId", 1, "channelId", c.id, "channelName", c.name,
                    "contentCount", s.channelItems(r.user, c.id).size(), "assessmentId", a.id, "demoAccess", 0));
        }
        JsonArray lps = new JsonArray();
        for (int lpId : a.learningPaths) {
            Item lp = s.items.get(lpId);
            if (lp != null) lps.add(o("learningPathId", lp.id, "learningPathTitle", lp.title));
        }
        return o("assessmentId", a.id, "assessmentVersionId", a.versionId, "title", a.title, "thumbnailImage", s.thumbUrl(r, a),
                "totalGrade", totalGrade, "graded", graded, "date", date == null ? "01/01/1900" : date, "contentMode", 7,
                "packageExpired", 0, "channel", ch, "learningPath", lps,
                "assignedDate", a.assignedDate == null ? "01/01/1900" : J.usDay(s.date(a.assignedDate)),
                "isOverdueSubmission", overdueSubmission);
    }

    /** SortBy 1 title, 2 assigned date, 3 due date, 4 (default) assigned date; SortDirection 1 descending, else ascending. */
    Comparator<Assessment> sorter(Req r) {
        int by = r.i("SortBy", 4);
        Comparator<Assessment> c;
        switch (by) {
            case 1: c = Comparator.comparing(a -> a.title.toLowerCase(Locale.ROOT)); break;
            case 3: c = Comparator.comparing(a -> a.dueDate == null ? LocalDateTime.MAX : s.date(a.dueDate)); break;
            default: c = Comparator.comparing(a -> s.date(a.assignedDate)); break;
        }
        c = c.thenComparing(a -> a.id);
        return r.i("SortDirection", 1) == 1 ? c.reversed() : c;
    }

    JsonArray categoriesJson(List<Assessment> mine, int selected) {
        JsonArray cats = new JsonArray();
        Set<Integer> used = mine.stream().map(a -> a.categoryId).collect(Collectors.toCollection(TreeSet::new));
        for (Category c : categories.values()) {
            if (used.contains(c.id)) cats.add(o("categoryId", c.id, "categoryName", c.name, "isSelected", c.id == selected));
        }
        return cats;
    }

    // ================================================================= video assessments: learner side

    /** api/mobile/learner/getassessments/v1. FilterBy 0 to complete, 1 overdue, 2 completed. */
    JsonElement learnerAssessments(Req r) {
        synchronized (s) {
            User u = r.user;
            int filter = r.i("FilterBy", 0);
            int category = r.i("CategoryId", 0);
            String search = r.s("SearchText", "");
            List<Assessment> mine = s.items.values().stream().filter(i -> i instanceof Assessment)
                    .map(i -> (Assessment) i).filter(a -> a.learners.contains(u.id)).collect(Collectors.toList());
            int toComplete = 0, overDue = 0, completed = 0, scored = 0;
            double scoreSum = 0;
            List<Assessment> rows = new ArrayList<>();
            for (Assessment a : mine) {
                boolean done = learnerDone(a, u.id);
                int bucket = done ? 2 : overdue(a) ? 1 : 0;
                if (bucket == 0) toComplete++; else if (bucket == 1) overDue++; else completed++;
                Submission sub = latestSubmitted(a.id, u.id);
                if (sub != null && "Completed".equals(sub.status)) {
                    int max = rubric(a).maxPoints();
                    int got = 0, n = 0;
                    for (Grade g : sub.grades.values()) if (g.finalized != null) { got += gradedPoints(a, g); n++; }
                    if (max > 0 && n > 0) { scoreSum += got * 100.0 / (max * n); scored++; }
                }
                if (bucket == filter && (category == 0 || a.categoryId == category) && s.matches(a, search)) rows.add(a);
            }
            rows.sort(sorter(r));
            JsonArray cards = new JsonArray();
            for (Assessment a : J.page(rows, r.i("PageIndex", 1), r.i("PageSize", 20))) {
                Submission sub = latestSubmitted(a.id, u.id);
                int graded = 0;
                if (sub != null) for (int g : a.graders) { Grade gr = sub.grades.get(g); if (gr != null && gr.finalized != null) graded++; }
                String date = filter == 2 ? (sub == null ? null : J.usDay(sub.submitted)) : dueDay(a);
                boolean lateSubmission = sub != null && a.dueDate != null && sub.submitted != null && sub.submitted.isAfter(s.date(a.dueDate));
                cards.add(assessmentCard(r, a, a.graders.size(), graded, date, filter == 1 || lateSubmission));
            }
            JsonObject result = o("toComplete", toComplete, "overDue", overDue, "completed", completed, "toGrade", 0, "graded", 0,
                    "averageScore", (float) (scored == 0 ? 0 : Math.round(scoreSum / scored * 10) / 10.0),
                    "assessments", cards, "categories", categoriesJson(mine, category));
            return o("result", result, "totalCount", rows.size());
        }
    }

    JsonElement assessmentDetails(Req r) {
        synchronized (s) {
            Assessment a = assessment(r, "AssessmentId");
            if (!canSee(r.user, a)) throw forbidden("This assessment is not assigned to you");
            Item c = a.instructionContent == null ? null : s.items.get(a.instructionContent);
            String graders = a.graders.stream().map(s::user).filter(x -> x != null).map(User::fullName).collect(Collectors.joining(", "));
            return o("assessmentId", a.id, "title", a.title, "description", a.description, "contentId", c == null ? 0 : c.id,
                    "contentType", c == null ? null : c.fileType, "contentName", c == null ? null : c.title,
                    "graderInstruction", a.graderInstruction, "showVideoComment", a.showVideoComment, "liveVideo", a.liveVideo,
                    "upload", a.upload, "screenCapture", a.screenCapture, "graders", graders);
        }
    }

    private JsonObject submissionJson(Assessment a, Submission sub, int graderId, boolean graderView) {
        Grade g = graderId > 0 && sub != null ? sub.grades.get(graderId) : null;
        if (g != null && !graderView && g.finalized == null) g = null;
        int id = sub == null ? 0 : sub.id;
        return o("organizationId", s.org.orgId, "submissionId", id,
                "gradingStatusId", sub == null ? 0 : graderId > 0 ? gradingStatusId(sub, graderId) : statusId(sub),
                "assessmentId", a.id, "comments", graderView ? (g == null ? "" : g.comments) : (sub == null ? "" : sub.comments),
                "draft", graderView ? (g == null || g.finalized == null) : sub != null && "Draft".equals(sub.status),
                "showVideoComment", a.showVideoComment, "enableResubmission", a.enableResubmission,
                "requestForResubmit", sub != null && "Resubmission Requested".equals(sub.status), "graderFlag", graderView,
                "submissionDocuments", graderView ? docsJson(g == null ? List.of() : g.docs, id, true) : docsJson(sub == null ? List.of() : sub.docs, id, false),
                "gradePoints", gradePointsJson(a, g, id, false), "submissionType", submissionType(a), "graderId", graderId,
                "submittedDate", sub == null || sub.submitted == null ? null : J.usDayDash(sub.submitted),
                "timeStampComments", sub == null ? new JsonArray() : stampsJson(sub));
    }

    private int statusId(Submission sub) {
        switch (sub.status) {
            case "Completed": return 3;
            case "Resubmission Requested": return 4;
            case "Pending": return 1;
            default: return 0;
        }
    }

    /** api/mobile/learner/getsubmission/v1; with UserIdentityId a grader reads that learner's submission. */
    JsonElement submission(Req r) {
        synchronized (s) {
            Assessment a = assessment(r, "AssessmentId");
            int learner = r.user.id;
            String other = r.s("UserIdentityId");
            if (other != null && !other.isBlank() && J.toInt(other) != null && J.toInt(other) != r.user.id) {
                if (!a.graders.contains(r.user.id)) throw forbidden("Only a grader of this assessment can read other learners' work");
                learner = J.toInt(other);
            } else if (!a.learners.contains(learner)) {
                throw forbidden("This assessment is not assigned to you");
            }
            Submission sub = latest(a.id, learner);
            if (sub != null && "Resubmission Requested".equals(sub.status) && r.i("ResubmissionControl", 0) == 1) sub = null;
            return submissionJson(a, sub, r.i("GraderId", 0), false);
        }
    }

    List<Doc> readDocs(Req r, Assessment a, JsonElement el, List<Doc> existing) {
        List<Doc> out = new ArrayList<>();
        if (el == null || el.isJsonNull()) return out;
        if (!el.isJsonArray()) throw bad("SubmissionDocuments must be a list");
        for (JsonElement e : el.getAsJsonArray()) {
            if (!e.isJsonObject()) throw bad("SubmissionDocuments entries must be objects");
            JsonObject d = e.getAsJsonObject();
            String url = J.str(J.get(d, "url"));
            String fileName = J.str(J.get(d, "fileName"));
            if (url == null || url.isBlank()) throw bad("Every document needs a url");
            Integer id = J.toInt(J.str(J.get(d, "id")));
            Doc known = null;
            if (id != null && id > 0) for (Doc x : existing) if (x.id == id) known = x;
            if (known == null) for (Doc x : existing) if (x.url.equals(url)) known = x;
            if (known != null) { out.add(known); continue; }
            String object = url.contains("/") ? url.substring(url.lastIndexOf('/') + 1) : url;
            if (!s.uploads.containsKey(a.id + "/" + object)) throw bad("File " + object + " has not been uploaded");
            Doc doc = new Doc();
            doc.id = s.newId();
            doc.url = object;
            doc.fileName = fileName == null || fileName.isBlank() ? object : fileName;
            doc.fileType = ext(object);
            Integer code = J.toInt(J.str(J.get(d, "fileTypeCode")));
            doc.fileTypeCode = code != null && code > 0 ? code : fileTypeCode(ext(object));
            doc.liveVideo = J.truthy(J.get(d, "isLiveVideoFile"), false);
            out.add(doc);
        }
        return out;
    }

    List<Stamp> readStamps(JsonElement el) {
        List<Stamp> out = new ArrayList<>();
        if (el == null || !el.isJsonArray()) return out;
        for (JsonElement e : el.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            Stamp st = new Stamp();
            Integer id = J.toInt(J.str(J.get(o, "id")));
            st.id = id != null && id > 0 ? id : s.newId();
            st.comments = J.str(J.get(o, "comments"));
            Integer at = J.toInt(J.str(J.get(o, "commentAddedOn")));
            st.addedOn = at == null ? 0 : at;
            if (st.comments != null && !st.comments.isBlank()) out.add(st);
        }
        return out;
    }

    /** api/mobile/learner/savesubmission/v1: Draft 1 keeps a draft, Draft 0 submits it to the graders. */
    JsonElement saveSubmission(Req r) {
        synchronized (s) {
            User u = r.user;
            Assessment a = assessment(r, "AssessmentId");
            if (!a.learners.contains(u.id)) throw forbidden("This assessment is not assigned to you");
            Submission last = latest(a.id, u.id);
            int asked = r.i("SubmissionId", 0);
            Submission sub;
            if (last != null && "Draft".equals(last.status)) {
                if (asked != 0 && asked != last.id) throw bad("Submission " + asked + " is not your open draft");
                sub = last;
            } else if (last == null || "Resubmission Requested".equals(last.status)) {
                if (asked != 0 && (last == null || asked != last.id)) throw bad("No open submission with id " + asked);
                if (last != null && !a.enableResubmission) throw bad("Resubmission is not enabled for this assessment");
                sub = new Submission();
                sub.id = s.newId(); sub.assessmentId = a.id; sub.learnerId = u.id; sub.created = J.now();
                sub.version = last == null ? 1 : last.version + 1;
                if (last != null) sub.docs.addAll(last.docs);
            } else {
                throw bad("This assessment has already been submitted");
            }
            List<Doc> docs = readDocs(r, a, r.el("SubmissionDocuments"), sub.docs);
            String comments = r.s("Comments", "");
            boolean draft = r.i("Draft", 0) == 1;
            if (!draft && docs.isEmpty() && comments.isBlank()) throw bad("Add a file or a comment before submitting");
            if (!submissions.containsKey(sub.id)) submissions.put(sub.id, sub);
            sub.docs = docs;
            sub.comments = comments;
            sub.stamps = readStamps(r.el("TimeStampComments"));
            if (draft) {
                sub.status = "Draft";
            } else {
                sub.status = "Pending";
                sub.submitted = J.now();
                for (int g : a.graders) {
                    s.notify(g, u.id, 702, 6, 7, u.fullName() + " submitted " + a.title,
                            u.fullName() + " submitted \"" + a.title + "\" for grading.",
                            o("LearnerId", String.valueOf(u.id), "AssessmentVersionId", String.valueOf(a.versionId),
                                    "UserSubmissionId", String.valueOf(sub.id), "ContentId", a.id));
                }
            }
            return J.el(sub.id);
        }
    }

    /** @Url api/mobile/learner/removelearnersubmissionfile/v1 and api/mobile/grader/removegradersubmissionfile/v1 (Id). */
    JsonElement removeFile(Req r, boolean learner) {
        synchronized (s) {
            Integer id = r.id("Id");
            for (Submission sub : submissions.values()) {
                if (learner) {
                    if (sub.learnerId != r.user.id) continue;
                    Doc d = sub.docs.stream().filter(x -> x.id == id).findFirst().orElse(null);
                    if (d == null) continue;
                    if (!"Draft".equals(sub.status)) throw bad("Files of a submitted submission cannot be removed");
                    sub.docs.remove(d);
                    return J.el(1);
                } else {
                    Grade g = sub.grades.get(r.user.id);
                    if (g == null) continue;
                    Doc d = g.docs.stream().filter(x -> x.id == id).findFirst().orElse(null);
                    if (d == null) continue;
                    if (g.finalized != null) throw bad("Files of submitted feedback cannot be removed");
                    g.docs.remove(d);
                    return J.el(1);
                }
            }
            throw notFound("No file with id " + id);
        }
    }

    /** api/mobile/learner/geturl/v1: a viewing URL for an uploaded submission file. */
    JsonElement mediaUrl(Req r) {
        synchronized (s) {
            Assessment a = assessment(r, "AssessmentId");
            if (!canSee(r.user, a)) throw forbidden("This assessment is not assigned to you");
            String name = r.s("FileName", "");
            String object = name.contains("/") ? name.substring(name.lastIndexOf('/') + 1) : name;
            if (object.isBlank() || !s.uploads.containsKey(a.id + "/" + object)) throw notFound("No uploaded file " + object);
            int subId = r.i("SubmissionId", 0);
            if (subId > 0) {
                Submission sub = submissions.get(subId);
                if (sub == null || sub.assessmentId != a.id) throw notFound("No submission with id " + subId);
                if (sub.learnerId != r.user.id && !a.graders.contains(r.user.id)) throw forbidden("Not your submission");
            }
            return o("launchUrl", Store.uploadedUrl(r.origin, a.id, object), "contentStatus", 1);
        }
    }

    /** api/mobile/learner/getresults/v1: one row per grader for the learner's latest submission. */
    JsonElement results(Req r) {
        synchronized (s) {
            Assessment a = assessment(r, "AssessmentId");
            if (!a.learners.contains(r.user.id)) throw forbidden("This assessment is not assigned to you");
            Submission sub = latestSubmitted(a.id, r.user.id);
            JsonArray rows = new JsonArray();
            if (sub != null) for (int gid : a.graders) {
                User g = s.user(gid);
                if (g == null) continue;
                Grade gr = sub.grades.get(gid);
                boolean fin = gr != null && gr.finalized != null;
                rows.add(o("graderId", gid, "graderName", g.fullName(), "requestForResubmit", String.valueOf(fin && gr.requestForResubmit),
                        "reviewStatus", fin ? reviewStatus(sub, gid) : "Pending", "reviewSubmittedOn", fin ? J.usDay(gr.finalized) : null,
                        "pointsEarned", fin ? gradedPoints(a, gr) : 0, "totalPoints", rubric(a).maxPoints(),
                        "profileImage", s.avatarUrl(r, g), "organizationId", s.org.orgId));
            }
            return o("results", rows);
        }
    }

    private JsonObject historyEntry(Req r, Assessment a, Submission sub, Grade g) {
        User learner = s.user(sub.learnerId);
        boolean grader = g != null;
        return o("organizationId", s.org.orgId, "submissionId", sub.id,
                "gradingStatusId", grader ? gradingStatusId(sub, g.graderId) : statusId(sub), "assessmentId", a.id,
                "comments", grader ? g.comments : sub.comments, "draft", grader ? g.finalized == null : "Draft".equals(sub.status),
                "showVideoComment", a.showVideoComment, "enableResubmission", a.enableResubmission,
                "requestForResubmit", grader ? g.requestForResubmit : "Resubmission Requested".equals(sub.status),
                "graderFlag", grader, "submissionDocuments", docsJson(grader ? g.docs : sub.docs, sub.id, grader),
                "gradePoints", gradePointsJson(a, g, sub.id, true), "submissionType", submissionType(a),
                "graderId", grader ? g.graderId : 0, "learnerProfile", learner == null ? null : profileJson(r, learner),
                "submittedDate", J.usDayDash(grader ? g.finalized : sub.submitted), "timeStampComments", stampsJson(sub),
                "gradedPoints", grader ? gradedPoints(a, g) : 0, "totalPoints", rubric(a).maxPoints());
    }

    /** api/mobile/learner/getfeedback/v1: the chosen grader's final feedback on the learner's latest submission. */
    JsonElement feedback(Req r) {
        synchronized (s) {
            Assessment a = assessment(r, "AssessmentId");
            if (!a.learners.contains(r.user.id)) throw forbidden("This assessment is not assigned to you");
            int graderId = r.i("GraderId", 0);
            Submission sub = latestSubmitted(a.id, r.user.id);
            JsonArray rows = new JsonArray();
            if (sub != null) for (Grade g : sub.grades.values()) {
                if (g.finalized != null && (graderId == 0 || g.graderId == graderId)) rows.add(historyEntry(r, a, sub, g));
            }
            return rows;
        }
    }

    /** api/mobile/learner/getassessmentdetailsforgrading/v1: every submission of a learner, each followed by its final grades. */
    JsonElement history(Req r) {
        synchronized (s) {
            Assessment a = assessment(r, "AssessmentId");
            int learner = r.i("LearnerId", r.user.id);
            if (learner != r.user.id && !a.graders.contains(r.user.id)) throw forbidden("Only a grader of this assessment can read this history");
            if (learner == r.user.id && !canSee(r.user, a)) throw forbidden("This assessment is not assigned to you");
            JsonArray rows = new JsonArray();
            for (Submission sub : submissionsOf(a.id, learner)) {
                if ("Draft".equals(sub.status)) continue;
                rows.add(historyEntry(r, a, sub, null));
                for (Grade g : sub.grades.values()) if (g.finalized != null) rows.add(historyEntry(r, a, sub, g));
            }
            return rows;
        }
    }

    /** api/mobile/learner/getlearnerrubric/v1; progress = the calling grader's current choice for the learner. */
    JsonElement rubricFor(Req r) {
        synchronized (s) {
            Assessment a = assessment(r, "AssessmentId");
            if (!canSee(r.user, a)) throw forbidden("This assessment is not assigned to you");
            Rubric rb = rubric(a);
            int learner = r.i("LearnerId", r.user.id);
            Submission sub = latestSubmitted(a.id, learner);
            Grade mine = sub == null ? null : sub.grades.get(r.user.id);
            JsonArray crit = new JsonArray();
            for (Criterion c : rb.criteria) {
                int max = c.levels.stream().mapToInt(l -> l.point).max().orElse(0);
                JsonArray pts = new JsonArray();
                for (GradeLevel l : c.levels) {
                    pts.add(o("gradePointId", l.id, "criteriaId", c.id, "criteriaName", c.name, "point", String.valueOf(l.point),
                            "gradeDescription", l.description, "totalPoint", max, "userSubmissionId", sub == null ? 0 : sub.id,
                            "xPosition", 0, "yPosition", 0));
                }
                int progress = 0;
                if (mine != null && mine.selected.containsKey(c.id)) {
                    int gp = mine.selected.get(c.id);
                    for (GradeLevel l : c.levels) if (l.id == gp) progress = l.point;
                }
                crit.add(o("criteriaId", c.id, "criteriaName", c.name, "description", c.description, "gradePoints", pts, "progress", progress));
            }
            return o("assessmentId", a.id, "rubricId", rb.id, "rubricVersionId", rb.versionId, "rubricName", rb.name,
                    "createdOn", J.usDay(s.date(rb.createdDate)), "selectedRubric", true, "criterias", crit);
        }
    }

    // ================================================================= video assessments: grader side

    Assessment graderAssessment(Req r, String key) {
        Assessment a = assessment(r, key);
        if (!a.graders.contains(r.user.id)) throw forbidden("You are not a grader of this assessment");
        return a;
    }

    List<Submission> latestSubmittedAll(Assessment a) {
        List<Submission> out = new ArrayList<>();
        for (int l : a.learners) {
            Submission sub = latestSubmitted(a.id, l);
            if (sub != null) out.add(sub);
        }
        return out;
    }

    /** api/mobile/grader/getassessments/v1. FilterBy 0 to grade, 1 overdue (grading deadline passed), 2 graded. */
    JsonElement graderAssessments(Req r) {
        synchronized (s) {
            User u = r.user;
            int filter = r.i("FilterBy", 0);
            int category = r.i("CategoryId", 0);
            String search = r.s("SearchText", "");
            List<Assessment> mine = s.items.values().stream().filter(i -> i instanceof Assessment).map(i -> (Assessment) i)
                    .filter(a -> a.graders.contains(u.id)).collect(Collectors.toList());
            int toGrade = 0, overDue = 0, graded = 0;
            List<Assessment> rows = new ArrayList<>();
            Map<Integer, Integer> bucketOf = new HashMap<>();
            for (Assessment a : mine) {
                List<Submission> subs = latestSubmittedAll(a);
                boolean anyOpen = false, anyLate = false, anyDone = false;
                for (Submission sub : subs) {
                    Grade g = sub.grades.get(u.id);
                    if (g != null && g.finalized != null) { anyDone = true; continue; }
                    anyOpen = true;
                    LocalDateTime deadline = gradingDeadline(a, sub);
                    if (deadline != null && deadline.isBefore(J.now())) anyLate = true;
                }
                int bucket = anyLate ? 1 : anyOpen ? 0 : anyDone ? 2 : -1;
                if (bucket == 0) toGrade++; else if (bucket == 1) overDue++; else if (bucket == 2) graded++;
                bucketOf.put(a.id, bucket);
                if (bucket == filter && (category == 0 || a.categoryId == category) && s.matches(a, search)) rows.add(a);
            }
            rows.sort(sorter(r));
            JsonArray cards = new JsonArray();
            for (Assessment a : J.page(rows, r.i("PageIndex", 1), r.i("PageSize", 20))) {
                List<Submission> subs = latestSubmittedAll(a);
                int done = 0;
                LocalDateTime lastGraded = null;
                for (Submission sub : subs) {
                    Grade g = sub.grades.get(u.id);
                    if (g != null && g.finalized != null) {
                        done++;
                        if (lastGraded == null || g.finalized.isAfter(lastGraded)) lastGraded = g.finalized;
                    }
                }
                cards.add(assessmentCard(r, a, subs.size(), done, filter == 2 ? J.usDay(lastGraded) : dueDay(a), bucketOf.get(a.id) == 1));
            }
            JsonObject result = o("toComplete", 0, "overDue", overDue, "completed", 0, "toGrade", toGrade, "graded", graded,
                    "averageScore", 0f, "assessments", cards, "categories", categoriesJson(mine, category));
            return o("result", result, "totalCount", rows.size());
        }
    }

    /** api/mobile/grader/getlearners/v1. Filterby 1 open, 2 completed, 3 all; ReviewStatus (exact) narrows further. */
    JsonElement learners(Req r) {
        synchronized (s) {
            Assessment a = graderAssessment(r, "AssessmentId");
            int filter = r.i("Filterby", 3);
            String status = r.s("ReviewStatus", "");
            JsonArray rows = new JsonArray();
            for (Submission sub : latestSubmittedAll(a)) {
                User l = s.user(sub.learnerId);
                if (l == null) continue;
                String review = reviewStatus(sub, r.user.id);
                boolean closed = review.equals("Completed") || review.equals("Resubmission Requested");
                if (filter == 1 && closed || filter == 2 && !closed) continue;
                if (!status.isBlank() && !status.equals(review)) continue;
                Grade g = sub.grades.get(r.user.id);
                LocalDateTime deadline = gradingDeadline(a, sub);
                rows.add(o("assessmentVersionId", a.versionId, "gradingStatusId", gradingStatusId(sub, r.user.id), "learnerId", l.id,
                        "userSubmissionId", sub.id, "gradedPoints", gradedPoints(a, g), "totalPoints", rubric(a).maxPoints(),
                        "remainingDays", deadline == null ? 0 : (int) ChronoUnit.DAYS.between(J.now().toLocalDate(), deadline.toLocalDate()),
                        "reviewStatus", review, "firstName", l.firstName, "lastName", l.lastName, "avatarUrl", s.avatarUrl(r, l),
                        "packageExpired", 0, "version", sub.version, "createdDate", J.usDay(sub.submitted)));
            }
            return rows;
        }
    }

    /** api/mobile/grader/getassessmentforgrading/v1 (SubmissionId): the caller's grade, draft or final. */
    JsonElement gradeFor(Req r) {
        synchronized (s) {
            Integer id = r.id("SubmissionId");
            Submission sub = submissions.get(id);
            if (sub == null) throw notFound("No submission with id " + id);
            Assessment a = (Assessment) s.items.get(sub.assessmentId);
            if (!a.graders.contains(r.user.id)) throw forbidden("You are not a grader of this assessment");
            JsonObject j = submissionJson(a, sub, r.user.id, true);
            j.add("timeStampComments", stampsJson(sub));
            return j;
        }
    }

    JsonElement graderLaunchUrl(Req r) {
        synchronized (s) {
            Assessment a = graderAssessment(r, "AssessmentId");
            Item c = a.instructionContent == null ? null : s.items.get(a.instructionContent);
            if (c == null) throw notFound("No Content");
            return o("launchUrl", s.fileUrl(r, c), "contentStatus", 1);
        }
    }

    JsonElement graderInstruction(Req r) {
        synchronized (s) {
            Assessment a = graderAssessment(r, "AssessmentId");
            Item c = a.instructionContent == null ? null : s.items.get(a.instructionContent);
            long dueDays = a.dueDate == null ? 0 : ChronoUnit.DAYS.between(J.now().toLocalDate(), s.date(a.dueDate).toLocalDate());
            return o("assessmentId", a.id, "title", a.title, "description", a.description, "thumbnailImage", s.thumbUrl(r, a),
                    "externalId", "ASM-" + a.id, "contentId", c == null ? 0 : c.id, "contentName", c == null ? null : c.title,
                    "contentType", c == null ? null : c.fileType, "gradingDuration", a.gradingDays + " days", "managers", 0,
                    "graders", a.graders.size(), "draft", false, "graderInstruction", a.graderInstruction,
                    "showVideoComment", a.showVideoComment, "dueDate", dueDay(a), "dueDays", (int) dueDays,
                    "dueMode", a.dueDate == null ? 0 : 1, "liveVideo", a.liveVideo, "upload", a.upload);
        }
    }

    /**
     * api/mobile/grader/gradeassessments/v1. GradePoints name rubric levels by gradePointId (or by
     * criteriaId + point); Draft 0 needs every criterion and finalises: the learner is notified and
     * the submission becomes Completed or Resubmission Requested.
     */
    JsonElement grade(Req r) {
        synchronized (s) {
            Assessment a = graderAssessment(r, "AssessmentId");
            Integer subId = r.id("SubmissionId");
            Submission sub = submissions.get(subId);
            if (sub == null || sub.assessmentId != a.id) throw notFound("No submission " + subId + " for assessment " + a.id);
            if ("Draft".equals(sub.status)) throw bad("A draft submission cannot be graded");
            Submission newest = latestSubmitted(a.id, sub.learnerId);
            if (newest != sub) throw bad("A newer submission of this learner exists");
            Grade g = sub.grades.get(r.user.id);
            if (g != null && g.finalized != null) throw bad("You have already submitted feedback for this submission");
            Rubric rb = rubric(a);
            Map<Integer, Integer> selected = new LinkedHashMap<>();
            JsonElement gp = r.el("GradePoints");
            if (gp != null && gp.isJsonArray()) for (JsonElement e : gp.getAsJsonArray()) {
                if (!e.isJsonObject()) throw bad("GradePoints entries must be objects");
                JsonObject p = e.getAsJsonObject();
                Integer levelId = J.toInt(J.str(J.get(p, "gradePointId")));
                Integer critId = J.toInt(J.str(J.get(p, "criteriaId")));
                Integer point = J.toInt(J.str(J.get(p, "point")));
                boolean found = false;
                for (Criterion c : rb.criteria) {
                    if (critId != null && critId != 0 && c.id != critId) continue;
                    for (GradeLevel l : c.levels) {
                        boolean hit = levelId != null && levelId > 0 ? l.id == levelId : point != null && c.id == (critId == null ? -1 : critId) && l.point == point;
                        if (hit) { selected.put(c.id, l.id); found = true; }
                    }
                }
                if (!found) throw bad("Grade point " + (levelId != null ? levelId : point) + " is not in rubric " + rb.id);
            }
            boolean draft = r.i("Draft", 0) == 1;
            boolean resubmit = r.b("RequestForResubmit", false);
            if (resubmit && !a.enableResubmission) throw bad("Resubmission is not enabled for this assessment");
            if (!draft) for (Criterion c : rb.criteria) if (!selected.containsKey(c.id)) throw bad("Grade every criterion: \"" + c.name + "\" is missing");
            if (g == null) { g = new Grade(); g.graderId = r.user.id; sub.grades.put(r.user.id, g); }
            g.docs = readDocs(r, a, r.el("SubmissionDocuments"), g.docs);
            g.selected = selected;
            g.comments = r.s("Comments", "");
            g.requestForResubmit = resubmit;
            g.updated = J.now();
            g.draft = draft;
            if (!draft) {
                g.finalized = J.now();
                refreshStatus(a, sub);
                User me = r.user;
                String what = resubmit ? " asked you to resubmit " : " graded ";
                s.notify(sub.learnerId, me.id, resubmit ? 704 : 703, resubmit ? 8 : 7, 7, me.fullName() + what + a.title,
                        me.fullName() + what + "\"" + a.title + "\": " + gradedPoints(a, g) + " of " + rb.maxPoints() + " points.",
                        o("LearnerId", String.valueOf(sub.learnerId), "AssessmentVersionId", String.valueOf(a.versionId),
                                "UserSubmissionId", String.valueOf(sub.id), "ContentId", a.id));
            }
            return J.el(sub.id);
        }
    }

    // ================================================================= quizzes

    Quiz quiz(Req r, String key) {
        Integer id = r.id(key);
        Item i = s.items.get(id);
        if (!(i instanceof Quiz)) throw notFound("No quiz with id " + id);
        return (Quiz) i;
    }

    List<Attempt> attemptsOf(User u, Quiz q) {
        return attempts.values().stream().filter(a -> a.userId == u.id && a.quizId == q.id)
                .sorted(Comparator.comparing(a -> a.id)).collect(Collectors.toList());
    }

    boolean hasFinishedAttempt(User u, Quiz q) {
        return attemptsOf(u, q).stream().anyMatch(a -> a.finished != null);
    }

    /** The open attempt, finished first if its time limit has run out. */
    Attempt openAttempt(User u, Quiz q) {
        for (Attempt a : attemptsOf(u, q)) {
            if (a.finished != null) continue;
            if (timeLeft(q, a) <= 0) { finish(q, a); continue; }
            return a;
        }
        return null;
    }

    long timeLeft(Quiz q, Attempt a) {
        if (q.timeLimitMinutes <= 0) return Long.MAX_VALUE;
        return q.timeLimitMinutes * 60L - Duration.between(a.started, J.now()).getSeconds();
    }

    Attempt latestFinished(User u, Quiz q) {
        Attempt last = null;
        for (Attempt a : attemptsOf(u, q)) if (a.finished != null) last = a;
        return last;
    }

    boolean correct(Question q, String selected) {
        if (selected == null || selected.isBlank() || selected.equals("-1")) return false;
        if (q.type == 2) return selected.trim().equals(q.trueOrFalse ? "1" : "0");
        Set<String> want = q.options.stream().filter(x -> x.correct).map(x -> String.valueOf(x.id)).collect(Collectors.toSet());
        Set<String> got = new HashSet<>();
        for (String p : selected.split(",")) if (!p.isBlank()) got.add(p.trim());
        return want.equals(got);
    }

    void finish(Quiz q, Attempt a) {
        if (a.finished != null) return;
        a.finished = J.now();
        int score = 0;
        for (Question qu : q.questions) if (correct(qu, a.answers.get(qu.id))) score++;
        a.score = score;
        a.passed = score >= q.passMark;
        User u = s.user(a.userId);
        Store.View v = s.view(a.userId, q.id);
        if (v.started == null) v.started = a.started;
        v.lastViewed = a.finished;
        s.complete(v, a.finished);
        if (q.sendResult == 1 && u != null) {
            s.outbox.add(o("to", u.email, "subject", "Your result: " + q.title, "body", "You got " + score + " of " + q.questions.size() + " correct.",
                    "date", J.iso(J.now())));
        }
    }

    private static JsonObject split(long secs, String textKey, String text) {
        if (secs < 0) secs = 0;
        return o("days", (int) (secs / 86400), "hours", (int) (secs / 3600 % 24), "minutes", (int) (secs / 60 % 60), "sec", (int) (secs % 60), textKey, text);
    }

    static String hms(long secs) {
        return String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    JsonObject lockDetails(Quiz q, Attempt open) {
        long limit = q.timeLimitMinutes * 60L;
        long left = open == null ? limit : Math.max(0, timeLeft(q, open));
        JsonObject o = split(q.timeLimitMinutes > 0 ? left : 0, "timetoComplete", hms(limit));
        o.addProperty("showTimeDuration", q.timeLimitMinutes > 0);
        o.addProperty("isTimeLimitExceeded", q.timeLimitMinutes > 0 && open != null && left <= 0);
        o.addProperty("totalDuration", (int) limit);
        return o;
    }

    JsonObject retakeLock(Quiz q, Attempt last) {
        long left = 0;
        if (q.retakeLockMinutes > 0 && last != null) {
            left = q.retakeLockMinutes * 60L - Duration.between(last.finished, J.now()).getSeconds();
        }
        JsonObject o = split(Math.max(0, left), "remainingDuration", hms(Math.max(0, left)));
        o.addProperty("isRetakeLocked", left > 0);
        o.addProperty("totalDuration", q.retakeLockMinutes * 60);
        return o;
    }

    String voucherUrl(Req r, Quiz q) {
        return r.origin + "/crapi/api/mobile/quiz/getvoucher/v1?assessmentId=" + q.id;
    }

    JsonObject quizDetail(Req r, Quiz q, Integer shownResultId) {
        User u = r.user;
        Attempt open = openAttempt(u, q);
        Attempt last = latestFinished(u, q);
        int finished = (int) attemptsOf(u, q).stream().filter(a -> a.finished != null).count();
        String success = last == null ? null : "<p>You did not pass this time: the pass mark is " + q.passMark + " of " + q.questions.size() + ".</p>";
        if (last != null && last.passed) {
            success = q.successMessage != null ? q.successMessage : "<p>Well done, you passed.</p>";
            if (q.voucher) success += " <p><a href=\"" + voucherUrl(r, q) + "\">Claim your voucher</a></p>";
        }
        Question resume = null;
        if (open != null && !q.questions.isEmpty()) resume = q.questions.get(Math.min(open.position, q.questions.size() - 1));
        return o("assessmentId", q.id, "assessmentName", q.title, "assessmentDescription", q.description, "orgId", s.org.orgId,
                "draft", 0, "deleted", false, "passMark", q.passMark, "displayResult", q.displayResult, "sendResult", q.sendResult,
                "shareResult", q.shareResult, "questionCount", q.questions.size(), "retake", q.retakeCount > 0 ? 1 : 0,
                "retakeCount", q.retakeCount, "noOfRetake", finished, "saveProgress", q.saveProgress,
                "assessmentResultId", shownResultId != null ? shownResultId : open == null ? 0 : open.id,
                "latestAssessmentResultId", last == null ? 0 : last.id,
                "questionId", resume != null ? resume.id : q.questions.isEmpty() ? 0 : q.questions.get(0).id,
                "displayOrder", open == null ? 0 : Math.min(open.position, Math.max(0, q.questions.size() - 1)),
                "showAnswer", q.showAnswer, "resultForAll", q.resultForAll, "successMessage", success,
                "lockDetails", lockDetails(q, open), "lastAttemptScore", last == null ? null : last.score + "/" + q.questions.size(),
                "lastAttemptDate", last == null ? null : J.usTime(last.finished), "retakeLockDetails", retakeLock(q, last));
    }

    /** api/mobile/content/getlaunchdata/v1 (productid): checks the quiz can be opened. */
    JsonElement launchQuiz(Req r) {
        synchronized (s) {
            Quiz q = quiz(r, "productid");
            Store.View v = s.view(r.user.id, q.id);
            if (v.started == null) v.started = J.now();
            v.lastViewed = J.now();
            if (v.status == 0) v.status = 1;
            JsonObject rec = new JsonObject();
            for (String k : List.of("filepathurl", "basepage", "offlinezipurl", "watermark", "watermarkfontcolor", "watermarkfontsize",
                    "watermarkopacity", "watermarkposition")) rec.add(k, J.el(null));
            rec.addProperty("isfavourite", s.isFav(r.user, q) ? "1" : "0");
            rec.addProperty("totalviews", String.valueOf(s.totalViews(q)));
            rec.addProperty("totalrated", String.valueOf(s.ratingCount(q)));
            rec.addProperty("averagerating", String.valueOf(s.avgRating(q)));
            rec.addProperty("percentagerating", String.valueOf(Math.round(s.avgRating(q) * 20)));
            rec.addProperty("ratings", "0");
            rec.addProperty("keyvalue", "KEY-" + q.id);
            rec.addProperty("titleid", String.valueOf(q.id));
            rec.addProperty("isOffline", "0");
            for (String k : List.of("offlineDays", "offlineEnabledDate", "offlineExpiredDate", "validity", "size", "offlineAnnotation")) rec.addProperty(k, "");
            rec.addProperty("serverDate", J.iso(J.now()));
            rec.addProperty("enableSeekBar", true);
            rec.addProperty("watermarkEnabled", false);
            return o("records", rec, "status", "1", "message", "", "deviceActivation", 1);
        }
    }

    /** api/mobile/assessment/attenAssessment. */
    JsonElement quizDetails(Req r) {
        synchronized (s) {
            return quizDetail(r, quiz(r, "AssessmentId"), null);
        }
    }

    /** api/mobile/assessment/saveAssessmentResult: starts an attempt (an open one counts as used); result = attempt id. */
    JsonElement beginQuiz(Req r) {
        synchronized (s) {
            User u = r.user;
            Quiz q = quiz(r, "AssessmentId");
            if (q.questions.isEmpty()) throw bad("This quiz has no questions");
            Attempt open = openAttempt(u, q);
            if (open != null) finish(q, open);
            long used = attemptsOf(u, q).stream().filter(a -> a.finished != null).count();
            if (used >= q.retakeCount + 1L) throw bad("No attempts left for this quiz");
            if (retakeLock(q, latestFinished(u, q)).get("isRetakeLocked").getAsBoolean()) throw bad("This quiz is locked for now; try again later");
            Attempt a = new Attempt();
            a.id = s.newId(); a.quizId = q.id; a.userId = u.id; a.started = J.now(); a.lpId = r.i("LearningPathId", 0);
            attempts.put(a.id, a);
            return J.el(a.id);
        }
    }

    Attempt attemptFor(Req r, Quiz q) {
        int id = r.i("AssessmentResultId", 0);
        Attempt a;
        if (id > 0) {
            a = attempts.get(id);
            if (a == null || a.quizId != q.id) throw notFound("No attempt " + id + " for quiz " + q.id);
            if (a.userId != r.user.id) throw forbidden("Not your attempt");
            if (a.finished == null && timeLeft(q, a) <= 0) finish(q, a);
        } else {
            a = openAttempt(r.user, q);
            if (a == null) throw bad("Begin the quiz first");
        }
        if (a.finished != null) throw bad("This attempt is already finished");
        return a;
    }

    /**
     * The @Url quiz question calls (first, resume, next, previous). QuestionId + SelectedAnswer
     * record the answer to the question being left; DisplayOrder (0-based) picks the question to
     * show. Past the last question the reply's assessmentQuestion is null.
     */
    JsonElement question(Req r) {
        synchronized (s) {
            Quiz q = quiz(r, "AssessmentId");
            Attempt a = attemptFor(r, q);
            Integer leaving = J.toInt(r.s("QuestionId"));
            String selected = r.s("SelectedAnswer");
            if (leaving != null && leaving > 0 && selected != null) {
                Question qu = q.questions.stream().filter(x -> x.id == leaving).findFirst().orElse(null);
                if (qu == null) throw bad("Question " + leaving + " is not part of quiz " + q.id);
                String clean = selected.trim();
                if (!clean.isEmpty()) {
                    Set<String> allowed = qu.type == 2 ? Set.of("0", "1")
                            : qu.options.stream().map(x -> String.valueOf(x.id)).collect(Collectors.toSet());
                    List<String> parts = new ArrayList<>();
                    for (String p : clean.split(",")) {
                        if (p.isBlank()) continue;
                        if (!allowed.contains(p.trim())) throw bad("Answer " + p.trim() + " is not an option of question " + qu.id);
                        parts.add(p.trim());
                    }
                    if (qu.type != 3 && parts.size() > 1) throw bad("Question " + qu.id + " takes one answer");
                    clean = String.join(",", new LinkedHashSet<>(parts));
                }
                if (!clean.isEmpty() || !a.answers.containsKey(qu.id)) a.answers.put(qu.id, clean);
                a.lastQuestionId = qu.id;
            }
            int order = r.i("DisplayOrder", 0);
            if (order < 0) throw bad("DisplayOrder must not be negative");
            a.position = Math.min(order, q.questions.size());
            if (order >= q.questions.size()) {
                return o("assessmentQuestion", null, "answers", null, "selectedAnswer", null, "isAnswerShown", false);
            }
            Question qu = q.questions.get(order);
            JsonArray options = new JsonArray();
            if (qu.type != 2) for (Option op : qu.options) options.add(o("answerId", String.valueOf(op.id), "isCorrectAnswer", op.correct, "answer", op.text));
            String attachment = qu.attachment == null || qu.attachment.isBlank() ? null
                    : r.origin + "/crapi/files/quiz/" + qu.id + "/attachment." + qu.attachment.toLowerCase(Locale.ROOT);
            JsonObject model = o("organizationId", s.org.orgId, "assessmentId", q.id, "questionId", String.valueOf(qu.id),
                    "questionType", qu.type, "question", qu.question, "description", qu.description, "attachmentUrl", attachment,
                    "isCorrectNext", qu.correctNext, "answerHint", qu.hint != null && !qu.hint.isBlank(),
                    "answerHintsDescription", qu.hint, "addExplanation", qu.explanation != null && !qu.explanation.isBlank(),
                    "answerExplanationDescription", qu.explanation, "trueOrFalseAnswer", qu.trueOrFalse, "options", null,
                    "selectedAnswer", null);
            return o("assessmentQuestion", model, "answers", options, "selectedAnswer", a.answers.getOrDefault(qu.id, ""),
                    "isAnswerShown", r.b("IsAnswerShown", false));
        }
    }

    /** api/mobile/assessment/assessmentSaveProgress: remembers the position; an attempt out of time is finished. */
    JsonElement saveProgress(Req r) {
        synchronized (s) {
            Quiz q = quiz(r, "AssessmentId");
            int id = r.i("AssessmentResultId", 0);
            Attempt a = id > 0 ? attempts.get(id) : openAttempt(r.user, q);
            if (a == null || a.quizId != q.id) throw notFound("No open attempt for quiz " + q.id);
            if (a.userId != r.user.id) throw forbidden("Not your attempt");
            Integer qid = J.toInt(r.s("QuestionId"));
            if (qid != null) for (int i = 0; i < q.questions.size(); i++) if (q.questions.get(i).id == qid) { a.position = i; a.lastQuestionId = qid; }
            if (a.finished == null && timeLeft(q, a) <= 0) finish(q, a);
            return J.el(1);
        }
    }

    /** api/mobile/assessment/updateAssessmentResult: finishes and scores the attempt. */
    JsonElement finishQuiz(Req r) {
        synchronized (s) {
            Integer id = r.id("AssessmentResultId");
            Attempt a = attempts.get(id);
            if (a == null) throw notFound("No attempt with id " + id);
            if (a.userId != r.user.id) throw forbidden("Not your attempt");
            Quiz q = (Quiz) s.items.get(a.quizId);
            finish(q, a);
            return quizDetail(r, q, a.id);
        }
    }

    Attempt ownFinished(Req r) {
        Integer id = r.id("AssessmentResultId");
        Attempt a = attempts.get(id);
        if (a == null) throw notFound("No attempt with id " + id);
        if (a.userId != r.user.id) throw forbidden("Not your attempt");
        if (a.finished == null) throw bad("This attempt is not finished yet");
        return a;
    }

    /** api/mobile/assessment/getAssessmentResult. */
    JsonElement quizResult(Req r) {
        synchronized (s) {
            Attempt a = ownFinished(r);
            Quiz q = (Quiz) s.items.get(a.quizId);
            JsonArray rows = new JsonArray();
            for (Question qu : q.questions) {
                String sel = a.answers.getOrDefault(qu.id, "");
                String selectedText, correctText;
                if (qu.type == 2) {
                    selectedText = sel.isBlank() ? "-1" : sel;
                    correctText = qu.trueOrFalse ? "1" : "0";
                } else {
                    Set<String> ids = new HashSet<>(List.of(sel.split(",")));
                    StringBuilder sb = new StringBuilder();
                    for (Option op : qu.options) if (ids.contains(String.valueOf(op.id))) sb.append(op.text).append(',');
                    selectedText = sb.length() == 0 ? "No answer selected," : sb.toString();
                    correctText = qu.options.stream().filter(x -> x.correct).map(x -> x.text).collect(Collectors.joining(","));
                }
                rows.add(o("question", qu.question, "questionId", qu.id, "questionType", qu.type, "explaination", qu.explanation,
                        "selectedAnswerIsCorrect", correct(qu, sel) ? 1 : 0, "selectedAnswerResponseForMobile", selectedText,
                        "correctAnswerResponseForMobile", correctText));
            }
            Attempt last = latestFinished(r.user, q);
            int finished = (int) attemptsOf(r.user, q).stream().filter(x -> x.finished != null).count();
            return o("markSecured", a.score, "assessmentName", q.title, "assessmentId", q.id, "showResult", q.displayResult,
                    "sendResult", q.sendResult, "shareResult", q.shareResult, "assessmentResults", rows,
                    "retake", q.retakeCount > 0 ? 1 : 0, "retakeCount", q.retakeCount, "lockDetails", lockDetails(q, openAttempt(r.user, q)),
                    "retakeLockDetails", retakeLock(q, last), "noOfRetake", finished, "showAnswer", q.showAnswer,
                    "resultForAll", q.resultForAll);
        }
    }

    /** api/mobile/assessment/sendAssessmentResultMail: AssessmentResultId plus the address (ShareEmail, EmailId, Email or MailId). */
    JsonElement shareResult(Req r) {
        synchronized (s) {
            Attempt a = ownFinished(r);
            Quiz q = (Quiz) s.items.get(a.quizId);
            if (q.shareResult != 1) throw forbidden("Sharing is not enabled for this quiz");
            String to = null;
            for (String k : List.of("ShareEmail", "EmailId", "Email", "MailId", "ToEmail")) if (r.s(k) != null && !r.s(k).isBlank()) to = r.s(k).trim();
            if (to == null || !EMAIL.matcher(to).matches()) throw bad("A valid e-mail address is required");
            s.outbox.add(o("to", to, "subject", r.user.fullName() + " shared a quiz result: " + q.title,
                    "body", r.user.fullName() + " got " + a.score + " of " + q.questions.size() + " correct.", "date", J.iso(J.now())));
            return J.el(1);
        }
    }

    /** GET voucher URL (from the quiz's successMessage link); the whole reply is a VoucherResponse. */
    JsonObject voucher(Req r) {
        synchronized (s) {
            Quiz q = quiz(r, "assessmentId");
            Attempt last = latestFinished(r.user, q);
            if (!q.voucher) return o("result", "This quiz has no voucher.", "status", "0", "hasErrors", false, "code", 200);
            if (last == null || !last.passed) return o("result", "Pass the quiz to unlock your voucher.", "status", "0", "hasErrors", false, "code", 200);
            String code = String.format(Locale.US, "BRV-%04d-%05d", q.id % 10000, (r.user.id * 7919 + q.id * 104729) % 100000);
            return o("result", "Congratulations! Your voucher code is " + code + ".", "status", "1", "hasErrors", false, "code", 200);
        }
    }

    // ================================================================= surveys

    Survey survey(Req r, String key) {
        Integer id = r.id(key);
        Item i = s.items.get(id);
        if (!(i instanceof Survey)) throw notFound("No survey with id " + id);
        return (Survey) i;
    }

    /** api/mobile/surveys/assignsurvey/v1: result = the mapping id of this learner, survey and launching content. */
    JsonElement assignSurvey(Req r) {
        synchronized (s) {
            Survey sv = survey(r, "SurveyId");
            int content = r.i("ContentId", 0);
            int mode = r.i("ContentMode", 0);
            for (Mapping m : mappings.values()) {
                if (m.userId == r.user.id && m.surveyId == sv.id && m.contentId == content) return J.el(m.id);
            }
            Mapping m = new Mapping();
            m.id = s.newId(); m.surveyId = sv.id; m.userId = r.user.id; m.contentId = content; m.contentMode = mode;
            mappings.put(m.id, m);
            return J.el(m.id);
        }
    }

    Mapping mapping(Req r, Survey sv, String key) {
        Integer id = r.id(key);
        Mapping m = mappings.get(id);
        if (m == null || m.surveyId != sv.id) throw notFound("No mapping " + id + " for survey " + sv.id);
        if (m.userId != r.user.id) throw forbidden("Not your survey");
        return m;
    }

    SurveyReply replyFor(Mapping m) {
        for (SurveyReply x : surveyReplies.values()) if (x.mappingId == m.id) return x;
        return null;
    }

    JsonElement surveyDetails(Req r) {
        synchronized (s) {
            Survey sv = survey(r, "SurveyId");
            Mapping m = mapping(r, sv, "MappingId");
            SurveyReply reply = replyFor(m);
            Map<String, JsonObject> given = new HashMap<>();
            if (reply != null) for (JsonElement e : reply.questions) {
                if (e.isJsonObject()) given.put(J.str(J.get(e.getAsJsonObject(), "questionId")), e.getAsJsonObject());
            }
            JsonArray questions = new JsonArray(), allAnswers = new JsonArray(), allColumns = new JsonArray();
            int order = 0;
            for (SurveyQuestion q : sv.questions) {
                order++;
                JsonObject mine = given.get(String.valueOf(q.id));
                Map<String, List<String>> chosen = new HashMap<>();
                if (mine != null && J.get(mine, "answers") != null && J.get(mine, "answers").isJsonArray()) {
                    for (JsonElement a : J.get(mine, "answers").getAsJsonArray()) {
                        if (!a.isJsonObject()) continue;
                        List<String> cols = new ArrayList<>();
                        JsonElement ce = J.get(a.getAsJsonObject(), "columns");
                        if (ce != null && ce.isJsonArray()) for (JsonElement c : ce.getAsJsonArray())
                            if (c.isJsonObject()) cols.add(J.str(J.get(c.getAsJsonObject(), "columnId")));
                        chosen.put(J.str(J.get(a.getAsJsonObject(), "answerId")), cols);
                    }
                }
                JsonArray answers = new JsonArray(), columns = new JsonArray();
                for (SurveyChoice a : q.answers) {
                    List<String> cols = chosen.get(String.valueOf(a.id));
                    JsonObject aj = o("answerId", String.valueOf(a.id), "questionId", String.valueOf(q.id), "answerTitle", a.title,
                            "isSelected", cols != null, "columnId", cols == null || cols.isEmpty() ? "" : cols.get(0),
                            "selectedColumns", cols == null ? new ArrayList<String>() : cols);
                    answers.add(aj);
                    allAnswers.add(aj);
                }
                for (SurveyChoice c : q.columns) {
                    JsonObject cj = o("columnId", String.valueOf(c.id), "questionId", String.valueOf(q.id), "answerId", "",
                            "columnTitle", c.title, "isSelected", chosen.values().stream().anyMatch(l -> l.contains(String.valueOf(c.id))));
                    columns.add(cj);
                    allColumns.add(cj);
                }
                questions.add(o("questionId", String.valueOf(q.id), "surveyId", String.valueOf(sv.id), "questionTitle", q.title,
                        "questionType", q.type, "displayOrder", String.valueOf(order), "required", q.required,
                        "minChar", String.valueOf(q.minChar), "maxChar", String.valueOf(q.maxChar),
                        "isCommentEnabled", q.commentEnabled ? "1" : "0", "commentLabel", q.commentLabel,
                        "answers", answers, "columns", columns));
            }
            User u = r.user;
            Item content = s.items.get(m.contentId);
            return o("surveyId", sv.id, "surveyName", sv.title, "createdDate", J.usDay(sv.created), "surveyDescription", sv.description,
                    "active", true, "archive", false, "isDraft", false, "completed", reply != null, "mappingId", m.id,
                    "contentId", m.contentId, "contentName", content == null ? null : content.title, "contentMode", m.contentMode,
                    "submissionId", reply == null ? 0 : reply.id, "submissionDate", reply == null ? null : J.usDay(reply.date),
                    "userName", u.fullName(), "userEmail", u.email, "firstName", u.firstName, "lastName", u.lastName,
                    "userNameEnabled", sv.userNameEnabled, "userEmailEnabled", sv.userEmailEnabled, "userEmailValid", true,
                    "userNameValid", true, "launchedFrom", m.contentMode, "questions", questions, "answers", allAnswers,
                    "columns", allColumns, "learningPathId", content instanceof Store.LearningPath ? content.id : 0);
        }
    }

    /**
     * api/mobile/surveys/surveysubmission/v1. Question types, as the app's survey pages name them:
     * 4 single choice, 5 multiple choice, 6 matrix (one column per row), 7 matrix (several columns
     * per row), 1 net promoter score (scoreValue 0..10), 2 comment box, 3 single text box.
     */
    JsonElement saveSurvey(Req r) {
        synchronized (s) {
            Survey sv = survey(r, "surveyId");
            Mapping m = mapping(r, sv, "mappingId");
            if (replyFor(m) != null) throw bad("This survey has already been submitted");
            JsonElement qs = r.el("questions");
            if (qs == null || !qs.isJsonArray()) throw bad("questions must be a list");
            Map<Integer, JsonObject> byId = new HashMap<>();
            for (JsonElement e : qs.getAsJsonArray()) {
                if (!e.isJsonObject()) throw bad("questions entries must be objects");
                Integer id = J.toInt(J.str(J.get(e.getAsJsonObject(), "questionId")));
                SurveyQuestion q = sv.questions.stream().filter(x -> id != null && x.id == id).findFirst().orElse(null);
                if (q == null) throw bad("Question " + id + " is not part of survey " + sv.id);
                byId.put(id, e.getAsJsonObject());
            }
            for (SurveyQuestion q : sv.questions) {
                JsonObject a = byId.get(q.id);
                String feedback = a == null ? "" : J.str(J.get(a, "feedback")) == null ? "" : J.str(J.get(a, "feedback")).trim();
                String score = a == null ? "" : J.str(J.get(a, "scoreValue")) == null ? "" : J.str(J.get(a, "scoreValue")).trim();
                JsonElement ans = a == null ? null : J.get(a, "answers");
                int n = ans != null && ans.isJsonArray() ? ans.getAsJsonArray().size() : 0;
                boolean answered = n > 0 || !feedback.isEmpty() || !score.isEmpty();
                if (q.required && !answered) throw bad("Question \"" + q.title + "\" is required");
                if (!answered) continue;
                Set<String> okAnswers = q.answers.stream().map(x -> String.valueOf(x.id)).collect(Collectors.toSet());
                Set<String> okColumns = q.columns.stream().map(x -> String.valueOf(x.id)).collect(Collectors.toSet());
                if (n > 0) for (JsonElement x : ans.getAsJsonArray()) {
                    if (!x.isJsonObject()) throw bad("answers entries must be objects");
                    String aid = J.str(J.get(x.getAsJsonObject(), "answerId"));
                    if (!okAnswers.contains(aid)) throw bad("Answer " + aid + " is not an option of question " + q.id);
                    JsonElement cols = J.get(x.getAsJsonObject(), "columns");
                    int nc = cols != null && cols.isJsonArray() ? cols.getAsJsonArray().size() : 0;
                    if (nc > 0) for (JsonElement c : cols.getAsJsonArray()) {
                        String cid = c.isJsonObject() ? J.str(J.get(c.getAsJsonObject(), "columnId")) : J.str(c);
                        if (!okColumns.contains(cid)) throw bad("Column " + cid + " is not part of question " + q.id);
                    }
                    if (q.type.equals("6") && nc > 1) throw bad("Question " + q.id + " takes one column per row");
                    if ((q.type.equals("6") || q.type.equals("7")) && q.required && nc == 0) throw bad("Question \"" + q.title + "\" needs a column for every row answered");
                }
                if (q.type.equals("4") && n > 1) throw bad("Question " + q.id + " takes one answer");
                if (q.type.equals("1")) {
                    Integer v = J.toInt(score);
                    if (v == null || v < 0 || v > 10) throw bad("Question " + q.id + " needs a score from 0 to 10");
                }
                if ((q.type.equals("2") || q.type.equals("3")) && (feedback.length() < q.minChar || feedback.length() > q.maxChar)) {
                    throw bad("Question " + q.id + " needs " + q.minChar + " to " + q.maxChar + " characters");
                }
            }
            SurveyReply reply = new SurveyReply();
            reply.id = s.newId(); reply.mappingId = m.id; reply.date = J.now(); reply.questions = qs.getAsJsonArray().deepCopy();
            surveyReplies.put(reply.id, reply);
            Store.View v = s.view(r.user.id, sv.id);
            if (v.started == null) v.started = reply.date;
            v.lastViewed = reply.date;
            s.complete(v, reply.date);
            return J.el(1);
        }
    }

    // ================================================================= awards

    int pointsOf(int userId, LocalDate from, LocalDate to) {
        int sum = 0;
        for (PointEvent p : points) {
            if (p.userId != userId) continue;
            LocalDate d = p.when.toLocalDate();
            if (from != null && d.isBefore(from) || to != null && d.isAfter(to)) continue;
            sum += p.points;
        }
        return sum;
    }

    LevelDef levelFor(int pts) {
        LevelDef cur = null;
        for (LevelDef l : awards.levels) if (l.points <= pts && (cur == null || l.level > cur.level)) cur = l;
        return cur;
    }

    LevelDef nextLevel(LevelDef cur) {
        LevelDef next = null;
        for (LevelDef l : awards.levels) if (cur != null && l.level > cur.level && (next == null || l.level < next.level)) next = l;
        return next;
    }

    List<User> players() {
        return s.users.values().stream().filter(u -> !"inactive".equalsIgnoreCase(u.status)).collect(Collectors.toList());
    }

    /** Rank by points in the window (ties share a rank), then by name. */
    List<Object[]> ranking(LocalDate from, LocalDate to) {
        List<Object[]> rows = new ArrayList<>();
        for (User u : players()) rows.add(new Object[]{u, pointsOf(u.id, from, to)});
        rows.sort(Comparator.comparing((Object[] x) -> -(Integer) x[1]).thenComparing(x -> ((User) x[0]).fullName().toLowerCase(Locale.ROOT)));
        int rank = 0, prev = Integer.MIN_VALUE, pos = 0;
        List<Object[]> out = new ArrayList<>();
        for (Object[] row : rows) {
            pos++;
            if ((Integer) row[1] != prev) { rank = pos; prev = (Integer) row[1]; }
            out.add(new Object[]{row[0], row[1], rank});
        }
        return out;
    }

    int rankOf(User u) {
        for (Object[] row : ranking(null, null)) if (row[0] == u) return (Integer) row[2];
        return 0;
    }

    Map<Integer, LocalDateTime> badgesOf(int userId) { return earned.computeIfAbsent(userId, k -> new LinkedHashMap<>()); }

    String badgeImage(Req r, Badge b) { return r.origin + "/crapi/files/badges/badge-" + b.id + ".png"; }

    JsonObject levelDetail(User u) {
        int pts = pointsOf(u.id, null, null);
        LevelDef cur = levelFor(pts), next = nextLevel(cur);
        return o("currentRank", rankOf(u), "totalRank", players().size(), "totalPoints", pts, "badgeCount", badgesOf(u.id).size(),
                "totalBadges", awards.badges.size(), "currentLevel", cur == null ? 0 : cur.level,
                "nextLevel", next == null ? (cur == null ? 0 : cur.level) : next.level,
                "remainingPoints", next == null ? 0 : next.points - pts, "currentStreak", u.streak.current,
                "bestStreak", u.streak.best, "streakCode", u.streak.current > 0 ? 1 : 0, "accessStatus", true);
    }

    String template(int code, String fallback) {
        for (Template t : awards.templates) if (t.templateCode == code && t.message != null) return t.message;
        return fallback;
    }

    JsonObject award(int code, User u, String message) {
        return o("awardCode", code, "levelDetails", levelDetail(u), "badgeId", 0, "badgeTypeId", 0, "name", null,
                "shortDescription", null, "longDescription", null, "imageUrl", null, "pointsRequired", 0, "pointsRewarded", 0,
                "message", message, "badgeType", 0, "actionType", 0, "buttonTitle", null, "buttonUrl", null, "levelId", 0,
                "levelName", null, "streakDuration", u.streak.current, "completedOn", null, "earned", false, "active", true,
                "displayOrder", 0);
    }

    void addPoints(User u, int pts, String code, int contentId) {
        PointEvent p = new PointEvent();
        p.userId = u.id; p.points = pts; p.awardCode = code; p.contentId = contentId; p.when = J.now();
        points.add(p);
    }

    int badgeMetric(User u, String kind) {
        switch (kind) {
            case "points": return pointsOf(u.id, null, null);
            case "complete": {
                int n = 0;
                for (Item i : s.items.values()) if (i.mode == 1 && s.viewStatus(u, i) == 2) n++;
                return n;
            }
            case "lp": {
                int n = 0;
                for (Item i : s.items.values()) if (i instanceof Store.LearningPath && s.viewStatus(u, i) == 2) n++;
                return n;
            }
            case "quizpass":
                return (int) attempts.values().stream().filter(a -> a.userId == u.id && a.passed).map(a -> a.quizId).distinct().count();
            case "submit":
                return (int) submissions.values().stream().filter(x -> x.learnerId == u.id && x.submitted != null).map(x -> x.assessmentId).distinct().count();
            case "grade": {
                int n = 0;
                for (Submission x : submissions.values()) { Grade g = x.grades.get(u.id); if (g != null && g.finalized != null) n++; }
                return n;
            }
            case "streak": return u.streak.current;
            default: return 0;
        }
    }

    /** Badge rules: "points:N", "complete:N", "lp:N", "quizpass:N", "submit:N", "grade:N", "streak:N", "search" (BadgeTypeId 8). */
    List<JsonObject> checkBadges(Req r, User u, boolean searchEvent) {
        List<JsonObject> out = new ArrayList<>();
        Map<Integer, LocalDateTime> mine = badgesOf(u.id);
        boolean changed = true;
        while (changed) {
            changed = false;
            for (Badge b : awards.badges) {
                if (mine.containsKey(b.id) || b.rule == null) continue;
                String[] p = b.rule.split(":");
                boolean ok = p[0].equals("search") ? searchEvent
                        : p.length == 2 && J.toInt(p[1]) != null && badgeMetric(u, p[0]) >= J.toInt(p[1]);
                if (!ok) continue;
                mine.put(b.id, J.now());
                if (b.pointsRewarded > 0) addPoints(u, b.pointsRewarded, "18", b.id);
                JsonObject a = award(18, u, template(18, "You earned the badge \"" + b.name + "\""));
                a.addProperty("badgeId", b.id); a.addProperty("badgeTypeId", b.typeId); a.addProperty("name", b.name);
                a.addProperty("shortDescription", b.shortDescription); a.addProperty("longDescription", b.longDescription);
                a.addProperty("imageUrl", badgeImage(r, b)); a.addProperty("pointsRequired", b.pointsRequired);
                a.addProperty("pointsRewarded", b.pointsRewarded); a.addProperty("badgeType", b.typeId);
                a.addProperty("completedOn", J.usDay(J.now())); a.addProperty("earned", true);
                out.add(a);
                changed = true;
            }
        }
        for (JsonObject a : out) a.add("levelDetails", levelDetail(u));
        return out;
    }

    /** Level-up (13) and newly first on the leaderboard (15) pop-ups after points changed. */
    List<JsonObject> afterPoints(User u, int oldPoints, int oldRank) {
        List<JsonObject> out = new ArrayList<>();
        int now = pointsOf(u.id, null, null);
        LevelDef before = levelFor(oldPoints), after = levelFor(now);
        if (after != null && (before == null || after.level > before.level)) {
            JsonObject a = award(13, u, template(13, "You reached level " + after.level + ": " + after.name));
            a.addProperty("levelId", after.level);
            a.addProperty("levelName", after.name);
            a.getAsJsonObject("levelDetails").addProperty("currentLevel", before == null ? 0 : before.level);
            a.getAsJsonObject("levelDetails").addProperty("nextLevel", after.level);
            out.add(a);
        }
        int rank = rankOf(u);
        if (rank == 1 && oldRank != 1 && now > 0) out.add(award(15, u, template(15, "You are first on the leaderboard!")));
        return out;
    }

    /**
     * api/mobile/leaderboard/saveuserpoint/v1. AwardCode 1 content completed, 4 quiz finished, 6
     * assessment submitted, 8 assessment graded; each pays once per learner and content, and only
     * when it really happened. BadgeTypeId 8 (advance search) can earn the "search" badge. Reply:
     * pop-ups 12 points, 14 bonus, 13 level, 18 badge, 15 first on the leaderboard.
     */
    JsonElement savePoints(Req r) {
        synchronized (s) {
            User u = r.user;
            String code = r.s("AwardCode", "");
            int content = r.i("ContentId", 0);
            int oldPoints = pointsOf(u.id, null, null), oldRank = rankOf(u);
            List<JsonObject> out = new ArrayList<>();
            if ("8".equals(r.s("BadgeTypeId", ""))) {
                out.addAll(checkBadges(r, u, true));
                out.addAll(afterPoints(u, oldPoints, oldRank));
                return J.arr(out);
            }
            Integer pts = awards.pointRules.get(code);
            if (pts == null) throw bad("Unknown AwardCode " + code);
            String key = u.id + "|" + code + "|" + content + "|" + r.s("UserSubmissionId", "");
            Item i = s.items.get(content);
            boolean eligible;
            switch (code) {
                case "1": eligible = i != null && s.viewStatus(u, i) == 2; break;
                case "4": eligible = i instanceof Quiz && hasFinishedAttempt(u, (Quiz) i); break;
                case "6": eligible = i instanceof Assessment && submissions.values().stream().anyMatch(x -> x.assessmentId == content && x.learnerId == u.id && x.submitted != null); break;
                case "8": eligible = i instanceof Assessment && submissions.values().stream().anyMatch(x -> x.assessmentId == content
                        && x.grades.containsKey(u.id) && x.grades.get(u.id).finalized != null); break;
                default: eligible = i != null;
            }
            if (!eligible || awarded.contains(key)) return new JsonArray();
            awarded.add(key);
            addPoints(u, pts, code, content);
            JsonObject p = award(12, u, template(12, "You earned " + pts + " points"));
            p.addProperty("pointsRewarded", pts);
            out.add(p);
            if ("4".equals(code) && awards.quizPassBonus > 0) {
                Attempt last = latestFinished(u, (Quiz) i);
                if (last != null && last.passed && awarded.add(u.id + "|bonus|" + content)) {
                    addPoints(u, awards.quizPassBonus, "14", content);
                    JsonObject b = award(14, u, template(14, "Bonus: " + awards.quizPassBonus + " points for passing"));
                    b.addProperty("pointsRewarded", awards.quizPassBonus);
                    out.add(b);
                }
            }
            out.addAll(checkBadges(r, u, false));
            for (JsonObject x : out) x.add("levelDetails", levelDetail(u));
            out.addAll(afterPoints(u, oldPoints, oldRank));
            return J.arr(out);
        }
    }

    /** api/mobile/leaderboard/saveuserstreak/v1: one call a day extends the login streak. */
    JsonElement saveStreak(Req r) {
        synchronized (s) {
            User u = r.user;
            LocalDate today = J.now().toLocalDate();
            LocalDate last = u.streak.lastDate == null ? null : s.date(u.streak.lastDate).toLocalDate();
            if (today.equals(last)) return new JsonArray();
            int oldPoints = pointsOf(u.id, null, null), oldRank = rankOf(u);
            u.streak.current = last != null && last.plusDays(1).equals(today) ? u.streak.current + 1 : 1;
            u.streak.best = Math.max(u.streak.best, u.streak.current);
            u.streak.lastDate = today.toString();
            List<JsonObject> out = new ArrayList<>();
            if (awards.dailyLoginPoints > 0) {
                addPoints(u, awards.dailyLoginPoints, "streak", 0);
                JsonObject p = award(12, u, template(12, "Day " + u.streak.current + " of your streak: " + awards.dailyLoginPoints + " points"));
                p.addProperty("pointsRewarded", awards.dailyLoginPoints);
                out.add(p);
            }
            out.addAll(checkBadges(r, u, false));
            for (JsonObject x : out) x.add("levelDetails", levelDetail(u));
            out.addAll(afterPoints(u, oldPoints, oldRank));
            return J.arr(out);
        }
    }

    JsonArray templates(Req r) {
        JsonArray a = new JsonArray();
        for (Template t : awards.templates) a.add(o("templateCode", t.templateCode, "leaderBoardTemplateId", t.leaderBoardTemplateId,
                "message", t.message, "imageUrl", r.origin + "/crapi/files/templates/template-" + t.templateCode + ".png"));
        return a;
    }

    /** api/mobile/leaderboard/getawards/v1 (every value a string, as AwardsOverViewResponse has them). */
    JsonElement overview(Req r) {
        synchronized (s) {
            JsonObject d = levelDetail(r.user);
            JsonObject out = new JsonObject();
            for (String k : List.of("currentRank", "totalRank", "totalPoints", "badgeCount", "totalBadges", "currentLevel", "nextLevel",
                    "remainingPoints", "currentStreak", "bestStreak", "streakCode")) out.addProperty(k, d.get(k).getAsString());
            out.addProperty("accessStatus", "1");
            JsonArray info = new JsonArray();
            for (JsonElement t : templates(r)) info.add(t);
            out.add("templateInfo", info);
            return out;
        }
    }

    JsonElement trophies(Req r) {
        synchronized (s) {
            Map<Integer, LocalDateTime> mine = badgesOf(r.user.id);
            JsonArray a = new JsonArray();
            for (Badge b : awards.badges) {
                LocalDateTime when = mine.get(b.id);
                a.add(o("badgeId", b.id, "badgeTypeId", b.typeId, "name", b.name, "shortDescription", b.shortDescription,
                        "longDescription", b.longDescription, "imageUrl", badgeImage(r, b), "pointsRequired", b.pointsRequired,
                        "pointsRewarded", b.pointsRewarded, "completedOn", when == null ? null : J.usDay(when), "earned", when != null));
            }
            return a;
        }
    }

    /**
     * api/mobile/leaderboard/getleaderboard/v1 with FilterSettings. FilterBy 0 all time, 1 today,
     * 2 this week, 6 this month, 4 this year, 5 FromDate..ToDate ("MM-dd-yyyy"). SortBy 7 rank,
     * 4 points, 12 name; SortOrder 1 reverses.
     */
    JsonElement leaderboard(Req r) {
        synchronized (s) {
            JsonElement fsEl = r.el("FilterSettings");
            JsonObject fs = fsEl != null && fsEl.isJsonObject() ? fsEl.getAsJsonObject() : new JsonObject();
            Integer filterBy = J.toInt(J.str(J.get(fs, "FilterBy")));
            Integer sortBy = J.toInt(J.str(J.get(fs, "SortBy")));
            Integer sortOrder = J.toInt(J.str(J.get(fs, "SortOrder")));
            Integer pageIndex = J.toInt(J.str(J.get(fs, "PageIndex")));
            Integer pageSize = J.toInt(J.str(J.get(fs, "PageSize")));
            LocalDate today = J.now().toLocalDate(), from = null, to = null;
            switch (filterBy == null ? 0 : filterBy) {
                case 1: from = today; to = today; break;
                case 2: from = today.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY)); to = today; break;
                case 6: from = today.withDayOfMonth(1); to = today; break;
                case 4: from = today.withDayOfYear(1); to = today; break;
                case 5:
                    from = J.parseDay(J.str(J.get(fs, "FromDate")));
                    to = J.parseDay(J.str(J.get(fs, "ToDate")));
                    if (from == null || to == null) throw bad("FromDate and ToDate are required for a custom range");
                    if (to.isBefore(from)) throw bad("ToDate is before FromDate");
                    break;
                default:
            }
            List<Object[]> rows = ranking(from, to);
            Object[] me = rows.stream().filter(x -> x[0] == r.user).findFirst().orElse(null);
            if (sortBy != null && sortBy == 12) rows.sort(Comparator.comparing(x -> ((User) x[0]).fullName().toLowerCase(Locale.ROOT)));
            if (sortOrder != null && sortOrder == 1) java.util.Collections.reverse(rows);
            JsonArray list = new JsonArray();
            for (Object[] row : J.page(rows, pageIndex == null ? 1 : pageIndex, pageSize == null || pageSize == 0 ? 20 : pageSize)) {
                User u = (User) row[0];
                list.add(o("profileDetails", profileDetails(r, u, true), "totalPoints", row[1], "totalBadges", badgesOf(u.id).size(), "rank", row[2]));
            }
            JsonObject current = o("profileDetails", profileDetails(r, r.user, false), "totalPoints", me == null ? 0 : me[1],
                    "rank", me == null ? "0" : String.valueOf(me[2]));
            return o("leaderBoardDetails", list, "currentUser", current, "totalCount", rows.size());
        }
    }

    JsonObject profileDetails(Req r, User u, boolean withUserName) {
        JsonObject o = o("userIdentityId", u.id, "firstName", u.firstName, "lastName", u.lastName, "avatarUrl", s.avatarUrl(r, u));
        if (withUserName) o.addProperty("userName", u.userName);
        return o;
    }

    JsonElement playerInfo(Req r) {
        synchronized (s) {
            Integer id = r.id("UserIdentityId");
            User u = s.user(id);
            if (u == null) throw notFound("No player with id " + id);
            int pts = pointsOf(u.id, null, null);
            LevelDef lvl = levelFor(pts);
            JsonArray badges = new JsonArray();
            for (Map.Entry<Integer, LocalDateTime> e : badgesOf(u.id).entrySet()) {
                Badge b = awards.badges.stream().filter(x -> x.id == e.getKey()).findFirst().orElse(null);
                if (b != null) badges.add(o("badgeId", b.id, "name", b.name, "shortDescription", b.shortDescription,
                        "longDescription", b.longDescription, "imageUrl", badgeImage(r, b)));
            }
            return o("userDetail", o("profileDetails", profileDetails(r, u, true), "userDetails", o("currentLevel", lvl == null ? 0 : lvl.level),
                    "totalPoints", pts, "totalBadges", badgesOf(u.id).size(), "rank", rankOf(u)), "badgeDetail", badges);
        }
    }
}
