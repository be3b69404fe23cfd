/*
 * Part of the backend stand-in: resumes (mine under resumeToken/*, anyone's under resume/*), the
 * tech talent list and the recommendations of the person centre. Tables: "resume" (one per user,
 * made empty on first use), its entries "resumeEducation", "resumeWork", "resumeProject",
 * "resumeJob" (each with resumeId), and "area" (region code -> name, as in assets/city.json).
 * Texts (sex, age, years of work, education, industry, region) are derived on every read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

public class ResumeModule implements StandInServer.Module {
    private static final String[] BASE = {"name", "image", "sex", "birthday", "workTime", "householdProvince",
            "householdCity", "residenceProvince", "residenceCity", "phone", "email", "isWork", "myAppraise"};
    /** Per entry kind: its table, its fields, and the fields that must not be empty. */
    private static final String[][][] KINDS = {
            {{"education", "resumeEducation"}, {"universityId", "education", "isUnified", "isDegree", "major", "schoolStart", "schoolEnd", "isNow"}, {"universityId", "education", "major", "schoolStart", "schoolEnd"}},
            {{"work", "resumeWork"}, {"companyName", "industryId", "position", "salary", "workStart", "workEnd", "description", "isNow"}, {"companyName", "industryId", "position", "workStart", "workEnd", "salary"}},
            {{"project", "resumeProject"}, {"projectName", "projectStart", "projectEnd", "description", "isNow"}, {"projectName", "projectStart", "projectEnd"}},
            {{"job", "resumeJob"}, {"position", "industryId", "province", "city", "salaryStart", "salaryEnd"}, {"position", "industryId", "salaryStart", "salaryEnd"}},
    };

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        server.route("resumeToken/main/getResume", r -> full(store, mine(store, r)));
        server.route("resumeToken/main/getByUserId", r -> full(store, mine(store, r)));
        server.route("resumeToken/main/update", r -> {
            JsonObject resume = mine(store, r);
            if (!r.str("id").equals(Store.str(resume, "id"))) {
                throw new ApiError(403, "只能修改自己的简历");
            }
            for (String key : BASE) {
                if (r.body.has(key)) {
                    resume.addProperty(key, r.str(key));
                }
            }
            return null;
        });
        for (String[][] kind : KINDS) {
            String table = kind[0][1];
            server.route("resumeToken/" + kind[0][0] + "/add", r -> {
                JsonObject resume = mine(store, r);
                if (!r.str("resumeId").equals(Store.str(resume, "id"))) {
                    throw new ApiError(403, "只能修改自己的简历");
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("id", store.newId());
                entry.addProperty("resumeId", Store.str(resume, "id"));
                fill(entry, kind, r);
                store.table(table).add(entry);
                return null;
            });
            server.route("resumeToken/" + kind[0][0] + "/update", r -> {
                fill(entry(store, r, table, r.str("id")), kind, r);
                return null;
            });
            server.route("resumeToken/" + kind[0][0] + "/delete/", r -> {
                store.table(table).remove(entry(store, r, table, r.param(0)));
                return null;
            });
        }
        server.route("resume/getResume/", r -> full(store, found(store.find("resume", "userId", r.param(0)))));
        server.route("resume/pageList", r -> talent(store, r, store.where("resume", x -> {
            JsonObject c = full(store, x);
            return !Store.str(x, "name").isEmpty() && eq(r, "province", Store.str(x, "residenceProvince"))
                    && eq(r, "city", Store.str(x, "residenceCity")) && eq(r, "education", Store.str(c, "education"))
                    && (r.str("industryId").isEmpty() || has(c, "workList", "industryId", r.str("industryId")) || has(c, "jobList", "industryId", r.str("industryId")))
                    && experience(r.str("experience"), Store.str(x, "workTime"));
        })));

        // what the person centre recommends: 1 needs, 2 achievements (the hall's recommended
        // ones), 3 research teams, 4 talent; never the caller's own
        server.route("subjectHall/recommend/getList", r -> {
            JsonObject user = r.user();
            String me = user == null ? "" : Store.str(user, "id");
            String type = r.str("type");
            int current = OrderModule.num(r.body, "current"), size = OrderModule.num(r.body, "size");
            switch (type) {
                case "1":
                case "2":
                    String kind = "1".equals(type) ? "0" : "1";
                    return Store.page(store.where("subject", s -> kind.equals(Store.str(s, "type"))
                            && "1".equals(Store.str(s, "grounding")) && s.has("recommend") && s.get("recommend").getAsBoolean()
                            && !me.equals(Store.str(s, "userId"))), current, size);
                case "3":
                    return Store.page(store.where("body", b -> "science_sys".equals(Store.str(b, "roleKey"))
                            && !me.equals(Store.str(b, "userId"))), current, size);
                case "4":
                    return talent(store, r, store.where("resume", x -> !Store.str(x, "name").isEmpty() && !me.equals(Store.str(x, "userId"))));
                default:
                    throw new ApiError(400, "推荐类型无效");
            }
        });
    }

    /** The caller's resume, made (with their name and phone) on first use. */
    private static JsonObject mine(Store store, Request r) {
        JsonObject user = r.requireUser();
        JsonObject resume = store.find("resume", "userId", Store.str(user, "id"));
        if (resume == null) {
            resume = new JsonObject();
            resume.addProperty("id", store.newId());
            resume.addProperty("userId", Store.str(user, "id"));
            for (String key : BASE) {
                resume.addProperty(key, "");
            }
            resume.addProperty("name", Store.str(user, "userName"));
            resume.addProperty("phone", Store.str(user, "phone"));
            resume.addProperty("sex", "1");
            resume.addProperty("isWork", "1");
            store.table("resume").add(resume);
        }
        return resume;
    }

    /** An entry of the caller's resume. */
    private static JsonObject entry(Store store, Request r, String table, String id) {
        JsonObject entry = found(store.find(table, "id", id));
        if (!Store.str(entry, "resumeId").equals(Store.str(mine(store, r), "id"))) {
            throw new ApiError(403, "只能修改自己的简历");
        }
        return entry;
    }

    private static void fill(JsonObject entry, String[][] kind, Request r) {
        for (String key : kind[2]) {
            if (r.str(key).trim().isEmpty()) {
                throw new ApiError(400, "请填写完整信息");
            }
        }
        for (String key : kind[1]) {
            entry.addProperty(key, r.str(key));
        }
    }

    /** A copy of a resume with its derived texts and its four lists. */
    private static JsonObject full(Store store, JsonObject resume) {
        JsonObject d = resume.deepCopy();
        String id = Store.str(resume, "id");
        d.addProperty("sexText", "0".equals(Store.str(resume, "sex")) ? "女" : "男");
        d.addProperty("isWorkText", "0".equals(Store.str(resume, "isWork")) ? "离职" : "在职");
        d.addProperty("age", String.valueOf(Math.max(0, years(Store.str(resume, "birthday")))));
        int work = years(Store.str(resume, "workTime"));
        d.addProperty("workYear", work < 0 ? "" : work == 0 ? "1年以内" : work + "年");
        for (String key : new String[]{"householdProvince", "householdCity", "residenceProvince", "residenceCity"}) {
            d.addProperty(key + "Text", area(store, Store.str(resume, key)));
        }
        JsonArray edu = entries(store, "resumeEducation", id), work1 = entries(store, "resumeWork", id);
        JsonObject top = null;
        for (JsonElement e : edu) {
            JsonObject x = e.getAsJsonObject();
            JsonObject school = store.find("school", "id", Store.str(x, "universityId"));
            x.addProperty("universityName", school == null ? "" : Store.str(school, "schoolName"));
            x.addProperty("educationText", dict(store, "education", Store.str(x, "education")));
            if (top == null || OrderModule.num(x, "education") > OrderModule.num(top, "education")) {
                top = x;
            }
        }
        d.addProperty("education", top == null ? "" : Store.str(top, "education"));
        d.addProperty("educationText", top == null ? "" : Store.str(top, "educationText"));
        JsonObject last = null;
        for (JsonElement e : work1) {
            JsonObject x = e.getAsJsonObject();
            x.addProperty("industryText", industry(store, Store.str(x, "industryId")));
            if (last == null || Store.str(x, "workStart").compareTo(Store.str(last, "workStart")) > 0) {
                last = x;
            }
        }
        d.addProperty("position", last == null ? "" : Store.str(last, "position"));
        d.addProperty("companyName", last == null ? "" : Store.str(last, "companyName"));
        JsonArray jobs = entries(store, "resumeJob", id);
        for (JsonElement e : jobs) {
            JsonObject x = e.getAsJsonObject();
            x.addProperty("industryText", industry(store, Store.str(x, "industryId")));
            x.addProperty("provinceText", area(store, Store.str(x, "province")));
            x.addProperty("cityText", area(store, Store.str(x, "city")));
        }
        d.add("educationList", edu);
        d.add("workList", work1);
        d.add("jobList", jobs);
        d.add("projectList", entries(store, "resumeProject", id));
        return d;
    }

    /** One page of talent cards, the wished position first, else the current one. */
    static JsonObject talent(Store store, Request r, List<JsonObject> resumes) {
        JsonObject page = Store.page(resumes, OrderModule.num(r.body, "current"), OrderModule.num(r.body, "size"));
        JsonArray records = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("records")) {
            JsonObject c = full(store, e.getAsJsonObject());
            JsonArray jobs = c.getAsJsonArray("jobList");
            JsonObject card = new JsonObject();
            for (String key : new String[]{"userId", "name", "image", "age", "workYear", "educationText", "residenceCityText"}) {
                card.add(key, c.get(key));
            }
            card.addProperty("position", jobs.size() > 0 ? Store.str(jobs.get(0).getAsJsonObject(), "position") : Store.str(c, "position"));
            records.add(card);
        }
        page.add("records", records);
        return page;
    }

    private static JsonArray entries(Store store, String table, String resumeId) {
        JsonArray list = new JsonArray();
        for (JsonObject x : store.where(table, x -> resumeId.equals(Store.str(x, "resumeId")))) {
            list.add(x.deepCopy());
        }
        return list;
    }

    /** Whole years from a "yyyy-MM" date to now; -1 without a date. */
    private static int years(String date) {
        if (!date.matches("\\d{4}-\\d{2}.*")) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - Integer.parseInt(date.substring(0, 4))) * 12
                + now.get(Calendar.MONTH) + 1 - Integer.parseInt(date.substring(5, 7));
        return Math.max(0, months / 12);
    }

    /** The years-of-work filter: "" / "0" any, 1: 1-3, 2: 3-5, 3: 5-10, 4: 10 or more. */
    private static boolean experience(String filter, String workTime) {
        int[] from = {0, 1, 3, 5, 10}, to = {0, 3, 5, 10, 999};
        int i = filter.isEmpty() ? 0 : Integer.parseInt(filter), y = years(workTime);
        return i == 0 || y >= from[i] && y < to[i];
    }

    private static boolean eq(Request r, String key, String value) {
        return r.str(key).isEmpty() || r.str(key).equals(value);
    }

    private static boolean has(JsonObject resume, String list, String key, String value) {
        for (JsonElement e : resume.getAsJsonArray(list)) {
            if (value.equals(Store.str(e.getAsJsonObject(), key))) {
                return true;
            }
        }
        return false;
    }

    private static String area(Store store, String code) {
        JsonObject a = store.find("area", "code", code);
        return a == null ? "" : Store.str(a, "name");
    }

    private static String industry(Store store, String id) {
        JsonObject i = store.find("industry", "id", id);
        return i == null ? "" : Store.str(i, "classificationName");
    }

    private static String dict(Store store, String code, String value) {
        for (JsonObject d : store.where("dict", d -> code.equals(Store.str(d, "code")) && value.equals(Store.str(d, "itemValue")))) {
            return Store.str(d, "itemText");
        }
        return "";
    }

    private static JsonObject found(JsonObject row) {
        if (row == null) {
            throw new ApiError(404, "简历不存在");
        }
        return row;
    }
}
