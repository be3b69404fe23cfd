/*
 * Part of the backend stand-in: the in-memory data, seeded from seed.json (one JSON object whose
 * keys are tables of records). Users, login tokens and SMS codes live here too.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsSentAt = new HashMap<>();
    /** How long a sent SMS code stays valid. */
    public long smsCodeTtlMillis = 5 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    static Store seeded() {
        Store store = new Store();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.table(table.getKey()).add(row.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        return store;
    }

    /** A table's rows (made empty on first use). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** One page of rows in the paged shape the app reads: records, total, current, size, pages. */
    public static JsonObject page(List<JsonObject> rows, int current, int size) {
        current = Math.max(current, 1);
        size = size <= 0 ? 10 : size;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            records.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        return page;
    }

    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return token;
    }

    public void revokeToken(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    public JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : find("user", "id", id);
    }

    /** Makes a fresh six-digit code for the phone and writes it to the log, as an SMS gateway would. */
    public String sendSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        smsSentAt.put(phone, System.currentTimeMillis());
        StandInServer.LOG.info("SMS to " + phone + " (type " + type + "): code " + code);
        return code;
    }

    /** Checks and spends the last code sent to the phone; a code older than smsCodeTtlMillis fails. */
    public boolean useSmsCode(String phone, String code) {
        if (code != null && !code.isEmpty() && code.equals(smsCodes.get(phone))
                && System.currentTimeMillis() - smsSentAt.get(phone) <= smsCodeTtlMillis) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    /** The last code sent to a phone (what its owner reads off the SMS). */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }
}
