/*
 * The stand-in backend's answers (see StubServer): content computed from stubserver/data.json and
 * the request (by id, companion, category, paging, distance, text), and the writes kept for the
 * server's life: accounts and sessions, the want-to-do / checked-off list with its count headers,
 * reviews, photos, added places, trips and their activities, feedback, service requests, device
 * registrations, app openings, trivia answers.
 */
package com.melrorel.stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.GZIPOutputStream;

final class Backend {

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, List<String>> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object json) {
            return new Reply(status, "application/json; charset=utf-8", String.valueOf(json).getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String name, Object value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(String.valueOf(value));
            return this;
        }
    }

    static final int WANT_TO_DO = 5, CHECKED_OFF = 1;
    static final Comparator<JSONObject> byName = Comparator.comparing(d -> d.optString("short_name", d.optString("name")).toLowerCase(Locale.ROOT));

    private final String base;
    private final JSONObject data;
    /** Sent as TB-Version; a write to the content (a review, a photo, a place) raises it. */
    private long version;
    private int nextId = 100000;

    private final Map<Long, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    /** user id -> dream id -> list status (5 want to do, 1 checked off) */
    private final Map<Long, Map<Integer, Integer>> lists = new HashMap<>();
    /** "user id:dream id" -> when it was checked off (seconds) */
    private final Map<String, Long> checkedOffAt = new HashMap<>();
    private final List<JSONObject> reviews = new ArrayList<>();
    private final List<JSONObject> userPhotos = new ArrayList<>();
    private final List<JSONObject> trips = new ArrayList<>();
    private final List<JSONObject> activities = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> openings = new ArrayList<>();
    final Map<String, JSONObject> devices = new LinkedHashMap<>();
    /** uploaded files by the name they are served under (/media/upload/<name>) */
    final Map<String, byte[]> uploads = new HashMap<>();

    Backend(String base, JSONObject data) {
        this.base = base;
        this.data = data;
        this.version = data.optLong("tb_version", 1);
        reviews.addAll(items(data.optJSONArray("reviews")));
        try {
            seedAccounts();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The data file's accounts and their trips, each dated from today: it starts starts_in_days from today and lasts duration days.
     * Its events are dated as on 2026-12-15, and move by the days since, so each stays as far from today (CI runs on any day).
     */
    void seedAccounts() throws JSONException {
        for (JSONObject u : items(data.optJSONArray("users"))) {
            users.put(u.getLong("id"), copy(u).put("full_name", (u.optString("first_name") + " " + u.optString("last_name")).trim()));
        }
        long today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toEpochDay() * 86400L;
        for (JSONObject t : items(data.optJSONArray("trips"))) {
            long start = today + t.optInt("starts_in_days") * 86400L;
            JSONObject dest = companionByCode(t.optString("destination"));
            trips.add(copy(t).put("start_date", start).put("end_date", start + t.optInt("duration") * 86400L - 1)
                    .put("destination", dest == null ? JSONObject.NULL : app(dest)).put("activities", new JSONArray()));
        }
        long since = today - java.time.LocalDate.of(2026, 12, 15).toEpochDay() * 86400L;
        for (JSONObject e : items(data.optJSONArray("events"))) {
            e.put("start_date", e.getLong("start_date") + since).put("end_date", e.getLong("end_date") + since);
        }
    }

    // ---- routing ----

    Reply answer(StubServer.Request r) throws Exception {
        boolean v2 = r.path.startsWith("/api/v2/");
        if (!v2 && !r.path.startsWith("/compapi/1.0/") || r.seg.isEmpty()) {
            return Reply.json(404, fail("not found"));
        }
        Long uid = r.session == null ? null : sessions.get(r.session);
        JSONObject user = uid == null ? null : users.get(uid);
        String key = r.seg.get(0);
        boolean post = "POST".equals(r.method);
        Object out;
        if (v2 && key.equals("offline") && r.seg.size() > 1 && r.seg.get(1).equals("map_tiles")) {
            return new Reply(200, "application/gzip", mapTiles(companion(r)));
        } else if (v2) {
            out = v2(r, key, user);
        } else {
            switch (key) {
                // start-up and account
                case "whats_new_popup": out = whatsNew(r); break;
                case "log_opening_app": openings.add(new JSONObject(r.form)); out = ok("logged"); break;
                case "register_device": devices.put(String.valueOf(r.get("uuid")), new JSONObject(r.form)); out = ok("registered"); break;
                case "companion_details": out = companionDetails(r); break;
                case "fonts": {
                    String name = data.optJSONObject("fonts").optString(String.valueOf(id(r, 1)), null);
                    return name == null ? Reply.json(404, fail("No such font")) : new Reply(200, "font/ttf", StubServer.font(name));
                }
                case "speed_test": return new Reply(200, "application/octet-stream", new byte[256 * 1024]);
                case "ar_files": out = list("ar_files", r); break;
                case "ads": out = list("ads", r); break;
                case "signup": out = signup(r); break;
                case "login": return login(r, users.values().stream().filter(u -> u.optString("email").equalsIgnoreCase(r.get("username"))
                        && u.optString("password").equals(r.form.get("password"))).findFirst().orElse(null));
                case "facebook_login": return login(r, facebookUser(r));
                case "forgot_password": out = users.values().stream().anyMatch(u -> u.optString("email").equalsIgnoreCase(r.get("email")))
                        ? ok("We sent you an e-mail to reset your password.") : fail("No account uses this e-mail."); break;
                case "logout": sessions.remove(r.session); out = ok("Logged out"); break;
                case "user_profile": return user == null ? Reply.json(403, fail("Not logged in"))
                        : counts(Reply.json(200, post ? updateProfile(user, r) : profile(user)), user);
                case "delete_profile": out = user == null ? fail("Not logged in") : deleteUser(user); break;
                // home and companions
                case "new_home": out = newHome(r); break;
                case "home": out = home(r); break;
                case "companions": out = companions(r); break;
                // places
                case "most_popular": out = dreams(r, null, !"short_name".equals(r.get("sort")) ? Comparator.comparingInt(d -> -d.optInt("wants_count"))
                        : r.has("desc") ? byName.reversed() : byName, 1, 2); break;
                case "newest_dreams": out = dreams(r, null, Comparator.comparingLong(d -> -d.optLong("approved_date")), -1, -1); break;
                case "find_dreams": out = findDreams(r); break;
                case "places": out = dreams(r, d -> d.optBoolean(r.seg.get(1).equals("food") ? "food" : "hotel"), null, 2, 3); break;
                case "nearby_entities": out = nearby(r, user); break;
                case "my_list": out = myList(r, user); break;
                case "dreams_map": case "ars": out = dreams(r, "ars".equals(key) ? d -> d.optBoolean("ar_flag") : null, null, -1, -1); break;
                case "ar_experiences": out = new JSONObject().put("experiences", new JSONArray(list("ar_experiences", r)))
                        .put("dreams", dreams(r, d -> d.optBoolean("ar_flag"), null, -1, -1)); break;
                case "beacon_dreams": out = beaconDreams(r); break;
                case "dream_details": out = dreamOut(byId("dreams", id(r, 1)), user); break;
                case "t2d_details": out = thingToDo(id(r, 1)); break;
                case "categories_list_full": out = categories(r, user, null); break;
                case "categories_by_continent": case "categories_by_country": case "categories_by_state":
                    out = categories(r, user, inPlaces(key.substring(14), r.seg.size() > 1 ? r.seg.get(1) : "")); break;
                case "category_details": {
                    JSONObject c = byId("categories", id(r, 1));
                    out = new JSONObject().put("app_regions", c != null && c.has("app_regions") ? c.getJSONArray("app_regions") : new JSONArray()); break;
                }
                case "category_dreams": out = dreams(r, inCategory(id(r, 1)), null, 2, 3); break;
                case "continents": out = data.optJSONArray("continents"); break;
                case "countries": case "count_dreams_by_country": out = countries(); break;
                case "states_by_country": out = states(id(r, 1)); break;
                case "dreams_by_country": case "dreams_by_state": out = dreamsOfPlace(key, id(r, 1), user); break;
                case "maps": out = list("maps", r); break;
                case "map_drawings": out = mapDrawings(r); break;
                case "companion_facility_locations": out = facilities(r); break;
                case "facility_attributes": out = list("facility_attributes", r); break;
                // content
                case "upcoming_events": out = withPlaces(events(r), user); break;
                case "event_details": out = eventOut(byId("events", id(r, 1)), user); break;
                case "news": out = new JSONObject().put("news", withPlaces(page(sorted(matching(list("news", r), r.get("q")), "date"), r, 1, 2), user)); break;
                case "news_details": out = newsOut(byId("news", id(r, 1)), user); break;
                case "packages": out = packages(r); break;
                case "happy_hours": out = list("happy_hours", r); break;
                case "weather": out = weather(r); break;
                case "latest_articles": out = sorted(list("articles", r), "date"); break;
                case "videos": out = videos(r, user); break;
                case "services": out = list("services", r); break;
                case "helpful_info_categories": out = strip(list("helpful_info", r), "items"); break;
                case "helpful_info_list": out = itemsOf("helpful_info", r.get("category"), r); break;
                case "faq_categories": out = strip(list("faq", r), "items"); break;
                case "faq_list": out = itemsOf("faq", r.seg.size() > 1 ? r.seg.get(1) : null, r); break;
                case "activities": out = userActivities(r, user); break;
                case "friends": out = friendsOf(user); break;
                case "add_friend": case "remove_friend": out = friend(r, user, key.equals("add_friend")); break;
                case "search_friends": out = searchUsers(r.get("q")); break;
                // trails, things to do, tags, tickets, translation
                case "trails": out = trails(r, user); break;
                case "trail_details": out = trail(byId("trails", id(r, 1)), user); break;
                case "treasure_hunts": out = r.seg.size() > 2 ? found(r, user) : trails(r, user); break;
                case "things_to_do": out = thingsToDo(r, user); break;
                case "tag_dreams": out = tagDreams(r); break;
                case "ticketing": out = tickets(r, user); break;
                // The text is not translated here: translated_text is the sent text with the
                // requested language code in brackets in front of it (en when none is sent), so
                // only the reply's shape matches a real translation.
                case "translate": out = r.form.get("text") == null ? fail("Nothing to translate")
                        : new JSONObject().put("translated_text", "[" + r.form.getOrDefault("language", "en") + "] " + r.form.get("text")); break;
                // writes on the user's list and content
                case "auto_add_to_list": return setStatus(r, user, WANT_TO_DO);
                case "auto_check_off": return setStatus(r, user, CHECKED_OFF);
                case "remove_from_list": return setStatus(r, user, 0);
                case "add_review": out = addReview(r, user); break;
                case "add_photo": out = addPhoto(r, user); break;
                case "add_dream": out = addDream(r, user); break;
                case "add_tip": out = addTip(r, user); break;
                case "delete_photo": out = user != null && userPhotos.removeIf(p -> p.optInt("id") == num(r.form.get("photo_id"))
                        && p.optLong("user_id") == user.optLong("id")) ? ok("Photo deleted") : fail("No such photo."); break;
                case "add_feedback": case "service_response": feedback.add(new JSONObject(r.form).put("kind_of_request", key)); out = ok("Thank you"); break;
                // trips
                case "add_trip": out = post ? addTrip(r, user) : tripSearch(r); break;
                case "add_dreams_to_trip": out = addTripDreams(r, user, tripOf(user, id(r, 1))); break;
                case "edit_trip": out = editTrip(r, user); break;
                case "edit_trip_activity": out = editTripActivity(r, user); break;
                case "delete_trip": out = trips.removeIf(t -> mine(t, user) && t.optInt("id") == num(r.get("trip_id"))) ? ok("Deleted") : fail("No such trip"); break;
                case "delete_trip_activity": out = deleteTripActivity(r, user); break;
                case "find_trips": out = tripList(user, r.get("q")); break;
                case "trips": if (user == null) {
                        return Reply.json(403, fail("Not logged in"));
                    }
                    out = tripList(user, null); break;
                case "trip_details": out = tripDetails(tripOf(user, id(r, 1)), user); break;
                default: return Reply.json(404, fail("unknown endpoint " + key));
            }
        }
        if (out == null) {
            return Reply.json(404, fail("not found"));
        }
        Reply reply = Reply.json(200, out).header("TB-Version", version);
        return user == null ? reply : counts(reply, user);
    }

    // ---- helpers ----

    static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("success", 1).put("message", message);
    }

    static JSONObject fail(String message) {
        try {
            return new JSONObject().put("success", 0).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static int num(String s) {
        try {
            return s == null ? -1 : (int) Double.parseDouble(s.replaceAll("[\\[\\]\"]", "").split(",")[0].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static int id(StubServer.Request r, int i) {
        return r.seg.size() > i ? num(r.seg.get(i)) : -1;
    }

    static JSONObject copy(JSONObject o) throws JSONException {
        return new JSONObject(o.toString());
    }

    static List<JSONObject> items(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            l.add(a.optJSONObject(i));
        }
        return l;
    }

    /** The companion a request asks for; null for the hub, which sees every companion's content. */
    static String companion(StubServer.Request r) {
        String c = r.get("companion");
        return c == null || c.isEmpty() || c.equalsIgnoreCase("melrorel") ? null : c.toLowerCase(Locale.ROOT);
    }

    List<JSONObject> list(String collection, StubServer.Request r) {
        String c = companion(r);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : items(data.optJSONArray(collection))) {
            if (c == null || c.equals(o.optString("companion", c))) {
                l.add(o);
            }
        }
        return l;
    }

    /** The companion's beacons, and its places that they name. */
    JSONObject beaconDreams(StubServer.Request r) throws JSONException {
        List<JSONObject> beacons = list("beacons", r);
        java.util.Set<Integer> named = new java.util.HashSet<>();
        for (JSONObject b : beacons) {
            for (JSONObject d : items(b.optJSONArray("dreams"))) {
                named.add(d.optInt("id"));
            }
        }
        return new JSONObject().put("beacons", new JSONArray(beacons)).put("dreams", dreams(r, d -> named.contains(d.optInt("id")), null, -1, -1));
    }

    JSONObject byId(String collection, int id) {
        for (JSONObject o : items(data.optJSONArray(collection))) {
            if (o.optInt("id") == id) {
                return o;
            }
        }
        return null;
    }

    static List<JSONObject> matching(List<JSONObject> l, String q) {
        if (q == null || q.isEmpty()) {
            return l;
        }
        String needle = q.toLowerCase(Locale.ROOT);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : l) {
            if ((o.optString("name") + " " + o.optString("description") + " " + o.optString("short_description"))
                    .toLowerCase(Locale.ROOT).contains(needle)) {
                out.add(o);
            }
        }
        return out;
    }

    static List<JSONObject> sorted(List<JSONObject> l, String newestFirst) {
        l = new ArrayList<>(l);
        l.sort(Comparator.comparingLong(o -> -o.optLong(newestFirst)));
        return l;
    }

    /** Paging from the path: offset at segment off, count at segment cnt (no paging when absent). */
    static JSONArray page(List<JSONObject> l, StubServer.Request r, int off, int cnt) {
        int from = off > 0 && r.seg.size() > Math.max(off, cnt) ? Math.max(0, num(r.seg.get(off))) : 0;
        int n = cnt > 0 && r.seg.size() > Math.max(off, cnt) ? Math.max(0, num(r.seg.get(cnt))) : Integer.MAX_VALUE;
        JSONArray a = new JSONArray();
        for (int i = from; i < l.size() && a.length() < n; i++) {
            a.put(l.get(i));
        }
        return a;
    }

    static JSONArray strip(List<JSONObject> l, String key) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject o : l) {
            JSONObject c = copy(o);
            c.remove(key);
            a.put(c);
        }
        return a;
    }

    JSONArray itemsOf(String collection, String parentId, StubServer.Request r) {
        JSONArray a = new JSONArray();
        for (JSONObject o : list(collection, r)) {
            if (parentId == null || o.optInt("id") == num(parentId)) {
                for (JSONObject i : items(o.optJSONArray("items"))) {
                    a.put(i);
                }
            }
        }
        return a;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static double[] point(JSONObject o) {
        JSONObject l = o.optJSONArray("locations") != null ? o.optJSONArray("locations").optJSONObject(0) : o;
        return l == null ? new double[]{0, 0} : new double[]{l.optDouble("lat", 0), l.optDouble("lon", 0)};
    }

    /** "a,b" from a path segment, as the app writes it (lon,lat or lat,lon per caller). */
    static double[] pair(String s) {
        String[] p = s.split(",");
        return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
    }

    // ---- start-up ----

    Object whatsNew(StubServer.Request r) {
        String c = companion(r) == null ? "melrorel" : companion(r);
        for (JSONObject p : items(data.optJSONArray("whats_new_popup"))) {
            if (p.optString("for").equals(c)) {
                return p;
            }
        }
        return new JSONObject();
    }

    JSONObject companionByCode(String code) {
        for (JSONObject c : items(data.optJSONArray("companions"))) {
            if (c.optString("code").equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    Object companionDetails(StubServer.Request r) throws JSONException {
        String code = companion(r) == null ? "melrorel" : companion(r);
        JSONObject c = companionByCode(code);
        if (c == null) {
            return null;
        }
        JSONObject out = copy(c);
        out.put("total_dreams_count", list("dreams", r).size());
        if (!r.has("no_subapps")) {
            JSONArray subs = new JSONArray();
            for (JSONObject s : items(c.optJSONArray("subcompanions"))) {
                JSONObject sc = companionByCode(s.optString("code"));
                if (sc != null) {
                    subs.put(copy(sc));
                }
            }
            out.put("subcompanions", subs);
        }
        return out;
    }

    // ---- accounts ----

    JSONObject signup(StubServer.Request r) throws JSONException {
        String email = r.form.get("email");
        if (email == null || !email.contains("@") || r.form.getOrDefault("password", "").isEmpty()) {
            return fail("Enter an e-mail address and a password.");
        }
        if (users.values().stream().anyMatch(u -> u.optString("email").equalsIgnoreCase(email))) {
            return fail("An account with this e-mail already exists.");
        }
        JSONObject u = newUser(r.form.getOrDefault("first_name", ""), r.form.getOrDefault("last_name", ""), email);
        u.put("password", r.form.get("password"));
        return ok("Account created").put("extra_data", new JSONObject().put("user_id", u.getLong("id")));
    }

    JSONObject newUser(String first, String last, String email) throws JSONException {
        long id = ++nextId;
        JSONObject u = new JSONObject().put("id", id).put("first_name", first).put("last_name", last)
                .put("full_name", (first + " " + last).trim()).put("email", email).put("about_me", "")
                .put("auto_add_dream_to_list", false).put("auto_check_off_dream", false).put("game_user_nick", "");
        users.put(id, u);
        return u;
    }

    /**
     * Here the Facebook user id and access token are only checked for being non-empty, and the
     * token is never verified with Facebook. A known facebook_id signs that account in, and an
     * unknown one gets a new account with a made-up e-mail in the .invalid domain.
     */
    JSONObject facebookUser(StubServer.Request r) throws JSONException {
        String fb = r.form.get("user_id");
        if (fb == null || fb.isEmpty() || r.form.getOrDefault("access_token", "").isEmpty()) {
            return null;
        }
        for (JSONObject u : users.values()) {
            if (fb.equals(u.optString("facebook_id"))) {
                return u;
            }
        }
        return newUser("Facebook", "user", "fb" + fb + "@facebook.invalid").put("facebook_id", fb);
    }

    Reply login(StubServer.Request r, JSONObject user) throws JSONException {
        if (user == null) {
            return Reply.json(200, fail("Wrong e-mail or password.")).header("Set-Cookie", "tbauth=0; Path=/");
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, user.getLong("id"));
        JSONObject body = ok("Logged in").put("extra_data", new JSONObject().put("user_id", user.getLong("id")));
        return counts(Reply.json(200, body), user).header("Set-Cookie", "tbauth=1; Path=/")
                .header("Set-Cookie", "sessionid=" + sid + "; Path=/; HttpOnly");
    }

    Map<Integer, Integer> listOf(JSONObject user) {
        return lists.computeIfAbsent(user.optLong("id"), k -> new LinkedHashMap<>());
    }

    int count(JSONObject user, int status) {
        return (int) listOf(user).values().stream().filter(s -> s == status).count();
    }

    List<JSONObject> tripsOf(JSONObject user) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : trips) {
            if (mine(t, user)) {
                l.add(t);
            }
        }
        return l;
    }

    /** The list count headers the app reads after a call. */
    Reply counts(Reply reply, JSONObject user) {
        return reply.header("On-List-Count", count(user, WANT_TO_DO)).header("Check-Off-Count", count(user, CHECKED_OFF))
                .header("Trips-Count", tripsOf(user).size());
    }

    JSONObject profile(JSONObject user) throws JSONException {
        JSONObject p = copy(user);
        p.remove("password");
        p.put("success", 1).put("dreams_on_list_count", count(user, WANT_TO_DO))
                .put("dreams_checked_off_count", count(user, CHECKED_OFF)).put("trips_count", tripsOf(user).size());
        return p;
    }

    JSONObject updateProfile(JSONObject user, StubServer.Request r) throws JSONException {
        for (String k : new String[]{"first_name", "last_name", "email", "about_me"}) {
            if (r.form.containsKey(k)) {
                user.put(k, r.form.get(k));
            }
        }
        for (String k : new String[]{"auto_add_dream_to_list", "auto_check_off_dream"}) {
            if (r.form.containsKey(k)) {
                user.put(k, r.form.get(k).equals("1") || r.form.get(k).equalsIgnoreCase("true"));
            }
        }
        user.put("full_name", (user.optString("first_name") + " " + user.optString("last_name")).trim());
        byte[] avatar = r.files.get("avatar");
        if (avatar != null && avatar.length > 0) {
            String name = "avatar-" + user.getLong("id") + "-" + (++nextId) + ".jpg";
            uploads.put(name, avatar);
            user.put("avatar", base + "/media/upload/" + name).put("photo", base + "/media/upload/" + name);
        }
        return ok("Profile saved");
    }

    JSONObject deleteUser(JSONObject user) throws JSONException {
        long id = user.getLong("id");
        users.remove(id);
        lists.remove(id);
        sessions.values().removeIf(v -> v == id);
        reviews.removeIf(x -> x.optLong("user_id") == id);
        trips.removeIf(t -> t.optLong("user_id") == id);
        activities.removeIf(a -> a.optJSONObject("user").optLong("id") == id);
        return ok("Account deleted");
    }

    static JSONObject image(String url) throws JSONException {
        return new JSONObject().put("url", url).put("retinaUrl", url).put("thumbUrl", url).put("retinaThumbUrl", url)
                .put("small", url).put("medium", url).put("large", url);
    }

    JSONObject userSummary(JSONObject user) throws JSONException {
        return new JSONObject().put("id", user.getLong("id")).put("first_name", user.optString("first_name"))
                .put("last_name", user.optString("last_name")).put("full_name", user.optString("full_name"))
                .put("avatar", user.opt("avatar"));
    }

    void logActivity(JSONObject user, String action, int dreamId, String contentType, long objectId) throws JSONException {
        JSONObject d = byId("dreams", dreamId);
        activities.add(0, new JSONObject().put("id", ++nextId).put("timestamp", System.currentTimeMillis() / 1000)
                .put("user", userSummary(user)).put("dream", d == null ? JSONObject.NULL : d).put("action", action)
                .put("action_object_id", objectId).put("action_content_type", contentType));
    }

    JSONArray userActivities(StubServer.Request r, JSONObject user) {
        long who = r.get("user") != null && num(r.get("user")) > 0 ? num(r.get("user")) : user == null ? -1 : user.optLong("id");
        JSONArray a = new JSONArray();
        for (JSONObject act : activities) {
            long by = act.optJSONObject("user").optLong("id");
            if (r.has("friends") ? by != who : by == who) {
                a.put(act);
            }
        }
        return a;
    }

    JSONArray searchUsers(String q) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject u : users.values()) {
            if (q != null && !q.isEmpty() && u.optString("full_name").toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                a.put(userSummary(u));
            }
        }
        return a;
    }

    // ---- places ----

    /** A place as this user sees it: their list status and rating, reviews and added photos. */
    JSONObject dreamOut(JSONObject d, JSONObject user) throws JSONException {
        if (d == null) {
            return null;
        }
        JSONObject o = copy(d);
        int id = d.optInt("id");
        o.put("trail_dream_page_flag", d.optBoolean("trail_dream_page_flag")); // always sent: the app reads it with getBoolean
        if (!d.optString("audio").isEmpty()) { // a place's audio guide under dream_details, where the app reads it
            o.put("dream_details", new JSONObject().put("audio", o.remove("audio")).put("privacy_settings", d.opt("privacy_settings"))
                    .put("permanently_closed", d.optBoolean("permanently_closed")).put("temporarily_closed", d.optBoolean("temporarily_closed")));
        }
        for (JSONObject t : items(o.optJSONArray("things_to_do"))) { // each thing to do's name in parts, as the place's own
            if (!t.has("partial_name")) {
                t.put("partial_name", new JSONObject().put("action_verb", t.optString("action_verb")).put("short_name", t.optString("short_name")));
            }
        }
        int wants = 0;
        for (Map<Integer, Integer> l : lists.values()) {
            wants += l.getOrDefault(id, 0) == WANT_TO_DO ? 1 : 0;
        }
        o.put("wants_count", d.optInt("wants_count") + wants);
        o.put("status", user == null ? 0 : listOf(user).getOrDefault(id, 0));
        if (user != null && checkedOffAt.containsKey(user.optLong("id") + ":" + id) && o.optInt("status") == CHECKED_OFF) {
            o.put("checked_off_at", checkedOffAt.get(user.optLong("id") + ":" + id));
        }
        JSONArray acts = new JSONArray();
        double sum = 0;
        for (JSONObject rv : reviews) {
            if (rv.optInt("dream_id") == id) {
                acts.put(rv);
                sum += rv.optInt("rating");
                if (user != null && rv.optLong("user_id") == user.optLong("id")) {
                    o.put("user_rating", rv.optInt("rating")).put("reviewed", true);
                }
            }
        }
        o.put("activities", acts);
        JSONArray events = new JSONArray();
        for (JSONObject e : items(data.optJSONArray("events"))) {
            if (e.optInt("dream_id") == id && e.optLong("end_date") >= System.currentTimeMillis() / 1000) {
                events.put(eventOut(e, user));
            }
        }
        o.put("upcoming_events", events);
        o.put("articles_sites", ofPlace("articles", id)).put("dream_packages", ofPlace("packages", id)).put("tickets", ofPlace("tickets", id));
        JSONArray tipList = o.optJSONArray("tips") == null ? new JSONArray() : o.getJSONArray("tips");
        for (JSONObject t : tips) {
            if (t.optInt("dream_id") == id) {
                tipList.put(t);
            }
        }
        o.put("tips", tipList);
        if (acts.length() > 0) {
            o.put("rating", (d.optDouble("rating", 0) + sum) / (acts.length() + 1));
        }
        for (JSONObject p : userPhotos) {
            if (p.optInt("dream_id") == id && (p.optInt("privacy_settings") == 0 || user != null && p.optLong("user_id") == user.optLong("id"))) {
                o.getJSONArray("photos").put(p);
            }
        }
        return o;
    }

    /** The entries of a collection that name this place among their "dreams". */
    JSONArray ofPlace(String collection, int id) {
        JSONArray a = new JSONArray();
        for (JSONObject o : items(data.optJSONArray(collection))) {
            for (int i = 0; o.optJSONArray("dreams") != null && i < o.optJSONArray("dreams").length(); i++) {
                if (o.optJSONArray("dreams").optInt(i) == id) {
                    a.put(o);
                }
            }
        }
        return a;
    }

    /** A countdown given in days from now gets its date from the request's time. */
    static void countdown(JSONObject o) throws JSONException {
        if (o != null && o.has("countdown_days_ahead")) {
            o.put("countdown_datetime", System.currentTimeMillis() / 1000 + o.optLong("countdown_days_ahead") * 86400);
        }
    }

    JSONObject userOf(StubServer.Request r) {
        Long uid = r.session == null ? null : sessions.get(r.session);
        return uid == null ? null : users.get(uid);
    }

    Predicate<JSONObject> inCategory(int cat) {
        return d -> {
            JSONArray c = d.optJSONArray("category_ids");
            for (int i = 0; c != null && i < c.length(); i++) {
                if (c.optInt(i) == cat) {
                    return true;
                }
            }
            return false;
        };
    }

    /** Places of the request's companion, filtered, ordered and paged (off/cnt: path segments, -1 none). */
    JSONArray dreams(StubServer.Request r, Predicate<JSONObject> filter, Comparator<JSONObject> order, int off, int cnt) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject d : matching(list("dreams", r), r.get("q"))) {
            JSONObject user = userOf(r);
            if ((filter == null || filter.test(d)) && (d.optInt("privacy_settings") == 0 || user != null && d.optLong("user_id") == user.optLong("id"))) {
                l.add(d);
            }
        }
        if (order != null) {
            l.sort(order);
        }
        l = items(page(l, r, off, cnt));
        JSONArray a = new JSONArray();
        for (JSONObject d : l) {
            a.put(dreamOut(d, userOf(r)));
        }
        return a;
    }

    JSONArray findDreams(StubServer.Request r) throws JSONException {
        Predicate<JSONObject> f = d -> (!r.has("food") || d.optBoolean("food")) && (!r.has("hotel") || d.optBoolean("hotel"))
                && (r.get("category_id") == null || r.get("category_id").isEmpty() || inCategory(num(r.get("category_id"))).test(d));
        Comparator<JSONObject> order = null;
        if (r.seg.size() >= 4) { // find_dreams/<n>/<lng>/<lat>: nearest first
            double lon = Double.parseDouble(r.seg.get(2)), lat = Double.parseDouble(r.seg.get(3));
            order = Comparator.comparingDouble(d -> km(lat, lon, point(d)[0], point(d)[1]));
        }
        return dreams(r, f, order, -1, -1);
    }

    JSONObject nearby(StubServer.Request r, JSONObject user) throws JSONException {
        double[] p = pair(r.seg.get(2)); // <lng>,<lat>
        double lat = p[1], lon = p[0];
        String cats = r.get("category_ids");
        String status = r.get("status");
        Predicate<JSONObject> f = d -> {
            if (cats != null && !cats.isEmpty()) {
                boolean any = false;
                for (String c : cats.split(",")) {
                    any |= inCategory(num(c)).test(d);
                }
                if (!any) {
                    return false;
                }
            }
            return status == null || user != null && listOf(user).getOrDefault(d.optInt("id"), 0) == num(status);
        };
        JSONArray found = dreams(r, f, Comparator.comparingDouble(d -> km(lat, lon, point(d)[0], point(d)[1])), 3, 4);
        JSONArray cat = new JSONArray();
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (JSONObject d : items(found)) {
            double[] q = point(d);
            d.put("distance", km(lat, lon, q[0], q[1]) / 1.609344); // in miles, as the app reads it
            for (JSONObject c : items(data.optJSONArray("categories"))) {
                if (inCategory(c.optInt("id")).test(d) && seen.add(c.optInt("id"))) {
                    cat.put(c);
                }
            }
        }
        return new JSONObject().put("entities", found).put("categories", cat);
    }

    JSONArray myList(StubServer.Request r, JSONObject user) throws JSONException {
        if (user == null) {
            return new JSONArray();
        }
        int status = r.has("status") ? num(r.get("status")) : 0;
        Map<Integer, Integer> mine = listOf(user);
        Predicate<JSONObject> f = d -> {
            int s = mine.getOrDefault(d.optInt("id"), 0);
            boolean reviewed = reviews.stream().anyMatch(x -> x.optInt("dream_id") == d.optInt("id") && x.optLong("user_id") == user.optLong("id"));
            return s != 0 && (status <= 0 || s == status) && (!r.has("reviewed") || num(r.get("reviewed")) < 0 || reviewed == (num(r.get("reviewed")) == 1));
        };
        return dreams(r, f, null, 1, 2);
    }

    JSONObject thingToDo(int id) {
        for (JSONObject d : items(data.optJSONArray("dreams"))) {
            for (JSONObject t : items(d.optJSONArray("things_to_do"))) {
                if (t.optInt("id") == id) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Places in the continents, countries or states (of) whose ids are listed, as "1,2". */
    Predicate<JSONObject> inPlaces(String of, String ids) {
        java.util.Set<Integer> in = new java.util.HashSet<>();
        for (String id : ids.split(",")) {
            in.add(num(id));
        }
        java.util.Set<Integer> dreamIds = new java.util.HashSet<>();
        for (JSONObject c : items(data.optJSONArray("countries"))) {
            for (JSONObject s : items(c.optJSONArray("states"))) {
                int place = of.equals("continent") ? c.optInt("continent_id") : of.equals("country") ? c.optInt("id") : s.optInt("id");
                for (int i = 0; in.contains(place) && i < s.optJSONArray("dream_ids").length(); i++) {
                    dreamIds.add(s.optJSONArray("dream_ids").optInt(i));
                }
            }
        }
        return d -> dreamIds.contains(d.optInt("id"));
    }

    /** Categories with their counts; with a place filter, only those with places there, counted there. */
    JSONArray categories(StubServer.Request r, JSONObject user, Predicate<JSONObject> where) throws JSONException {
        JSONArray a = new JSONArray();
        List<JSONObject> places = list("dreams", r);
        if (where != null) {
            places.removeIf(where.negate());
        }
        for (JSONObject c : list("categories", r)) {
            JSONObject o = counted(c, places, user);
            if (where == null || o.optInt("dreams_count") > 0) {
                a.put(o);
            }
        }
        return a;
    }

    /** A category with the counts of its places among {@code places}, and its sub-categories' likewise. */
    JSONObject counted(JSONObject c, List<JSONObject> places, JSONObject user) throws JSONException {
        JSONObject o = copy(c);
        int n = 0, want = 0, done = 0;
        for (JSONObject d : places) {
            if (inCategory(c.optInt("id")).test(d)) {
                n++;
                int s = user == null ? 0 : listOf(user).getOrDefault(d.optInt("id"), 0);
                want += s == WANT_TO_DO ? 1 : 0;
                done += s == CHECKED_OFF ? 1 : 0;
            }
        }
        if (c.has("subcategories")) {
            JSONArray subs = new JSONArray();
            for (JSONObject s : items(c.optJSONArray("subcategories"))) {
                subs.put(counted(s, places, user));
            }
            o.put("subcategories", subs);
        }
        return o.put("dreams_count", n).put("dreams_on_list_count", want).put("dreams_checkoff_count", done);
    }

    JSONArray countries() throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject c : items(data.optJSONArray("countries"))) {
            int n = 0;
            JSONArray stateIds = new JSONArray();
            for (JSONObject s : items(c.optJSONArray("states"))) {
                n += s.optJSONArray("dream_ids").length();
                stateIds.put(s.optInt("id"));
            }
            a.put(copy(c).put("dreams_count", n).put("states", stateIds));
        }
        return a;
    }

    JSONArray states(int country) throws JSONException {
        JSONArray a = new JSONArray();
        JSONObject c = byId("countries", country);
        for (JSONObject s : items(c == null ? null : c.optJSONArray("states"))) {
            a.put(copy(s).put("dreams_count", s.optJSONArray("dream_ids").length()));
        }
        return a;
    }

    /** A country's or a state's places; the world map asks dreams_by_country with a state's id too. */
    JSONArray dreamsOfPlace(String key, int id, JSONObject user) throws JSONException {
        JSONArray a = new JSONArray();
        boolean country = key.endsWith("country") && byId("countries", id) != null;
        for (JSONObject c : items(data.optJSONArray("countries"))) {
            for (JSONObject s : items(c.optJSONArray("states"))) {
                if (country ? c.optInt("id") == id : s.optInt("id") == id) {
                    for (int i = 0; i < s.getJSONArray("dream_ids").length(); i++) {
                        a.put(dreamOut(byId("dreams", s.getJSONArray("dream_ids").getInt(i)), user));
                    }
                }
            }
        }
        return a;
    }

    /** A companion's drawn maps, their groups and pins; with group=<id>, that group's maps and their pins. */
    JSONObject mapDrawings(StubServer.Request r) throws JSONException {
        JSONObject out = new JSONObject().put("maps", new JSONArray()).put("pins", new JSONArray()).put("groups", new JSONArray());
        java.util.Set<Integer> maps = new java.util.HashSet<>();
        for (JSONObject set : list("map_drawings", r)) {
            for (JSONObject g : items(set.optJSONArray("groups"))) {
                if (!r.has("group") || g.optInt("id") == num(r.get("group"))) {
                    out.getJSONArray("groups").put(g);
                    for (int i = 0; i < g.getJSONArray("map_drawings").length(); i++) {
                        maps.add(g.getJSONArray("map_drawings").getInt(i));
                    }
                }
            }
            for (JSONObject m : items(set.optJSONArray("maps"))) {
                if (maps.contains(m.optInt("id"))) {
                    out.getJSONArray("maps").put(m);
                }
            }
            for (JSONObject p : items(set.optJSONArray("pins"))) {
                if (maps.contains(p.getJSONArray("position").getJSONObject(0).optInt("map_id"))) {
                    out.getJSONArray("pins").put(p);
                }
            }
        }
        return out;
    }

    /** Facility locations, with attributes=<ids>: those that have one of the attributes. */
    JSONArray facilities(StubServer.Request r) {
        JSONArray a = new JSONArray();
        String attributes = r.get("attributes");
        for (JSONObject f : list("facilities", r)) {
            boolean any = attributes == null || attributes.isEmpty();
            for (JSONObject at : items(f.optJSONArray("facility_attributes"))) {
                any |= ("," + attributes + ",").contains("," + at.optInt("id") + ",");
            }
            if (any) {
                a.put(f);
            }
        }
        return a;
    }

    // ---- content ----

    JSONArray events(StubServer.Request r) {
        long now = System.currentTimeMillis() / 1000;
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject e : matching(list("events", r), r.get("q"))) {
            if (e.optLong("end_date") < now) {
                continue;
            }
            if (r.has("y") && r.has("m")) {
                java.time.LocalDate day = java.time.Instant.ofEpochSecond(e.optLong("start_date")).atZone(java.time.ZoneOffset.UTC).toLocalDate();
                if (day.getYear() != num(r.get("y")) || day.getMonthValue() != num(r.get("m"))) {
                    continue;
                }
            }
            l.add(e);
        }
        l.sort(Comparator.comparingLong(e -> e.optLong("start_date")));
        if (r.seg.size() > 1) { // upcoming_events/<lon>,<lat>/<zoom>: nearest first
            double[] p = pair(r.seg.get(1));
            l.sort(Comparator.comparingDouble(e -> km(p[1], p[0], eventPoint(e)[0], eventPoint(e)[1])));
        }
        return new JSONArray(l);
    }

    JSONObject nextEvent(StubServer.Request r) throws JSONException {
        JSONArray e = events(r);
        return e.length() == 0 ? null : eventOut(e.optJSONObject(0), userOf(r));
    }

    /** News with their places as objects, events with the user's status of their place. */
    JSONArray withPlaces(JSONArray a, JSONObject user) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject o : items(a)) {
            out.put(o.has("dream_id") ? eventOut(o, user) : newsOut(o, user));
        }
        return out;
    }

    JSONObject newsOut(JSONObject n, JSONObject user) throws JSONException {
        if (n == null) {
            return null;
        }
        JSONObject o = copy(n);
        JSONArray dreams = new JSONArray();
        for (int i = 0; n.optJSONArray("dreams") != null && i < n.getJSONArray("dreams").length(); i++) {
            JSONObject d = dreamOut(byId("dreams", n.getJSONArray("dreams").getInt(i)), user);
            if (d != null) {
                dreams.put(d);
            }
        }
        return o.put("dreams", dreams).put("dream", dreams.length() > 0 ? dreams.get(0) : JSONObject.NULL);
    }

    JSONObject eventOut(JSONObject e, JSONObject user) throws JSONException {
        if (e == null) {
            return null;
        }
        int s = user == null ? 0 : listOf(user).getOrDefault(e.optInt("dream_id"), 0);
        return copy(e).put("dream_on_list", s == WANT_TO_DO).put("dream_checked_off", s == CHECKED_OFF).put("status", s);
    }

    /** "lon,lat" of an event's coordinates, as lat, lon. */
    static double[] eventPoint(JSONObject e) {
        JSONArray c = e.optJSONArray("coordinates");
        if (c == null) {
            return new double[]{0, 0};
        }
        double[] p = pair(c.optString(0, "0,0"));
        return new double[]{p[1], p[0]};
    }

    JSONObject packages(StubServer.Request r) throws JSONException {
        List<JSONObject> l = matching(list("packages", r), r.get("q"));
        if (r.has("package_id")) { // one package: the reply is the package itself
            JSONObject p = byId("packages", num(r.get("package_id")));
            return p == null ? fail("No such package") : p;
        }
        JSONArray a;
        if (r.seg.size() == 4) { // packages/<lng>,<lat>/<off>/<lim>
            double[] p = pair(r.seg.get(1));
            l = new ArrayList<>(l);
            l.sort(Comparator.comparingDouble(x -> km(p[1], p[0], point(x)[0], point(x)[1])));
            a = page(l, r, 2, 3);
        } else {
            a = page(l, r, 1, 2);
        }
        return new JSONObject().put("dream_packages", a);
    }

    JSONObject weather(StubServer.Request r) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject w : list("weather", r)) {
            if (!r.has("dream_id") || w.optInt("dream_id") == num(r.get("dream_id"))) {
                a.put(w);
            }
        }
        return new JSONObject().put("locations", a);
    }

    // ---- home ----

    JSONObject newHome(StubServer.Request r) throws JSONException {
        String code = companion(r) == null ? "melrorel" : companion(r);
        JSONObject h = data.getJSONObject("new_home").optJSONObject(code);
        if (h == null) {
            return null;
        }
        JSONObject user = userOf(r);
        JSONObject o = copy(h);
        JSONObject promo = o.optJSONObject("promo_content");
        if (promo != null) {
            JSONArray dreams = new JSONArray(), trailList = new JSONArray();
            for (int i = 0; i < promo.optJSONArray("featured_dreams").length(); i++) {
                dreams.put(dreamOut(byId("dreams", promo.getJSONArray("featured_dreams").getInt(i)), user));
            }
            for (int i = 0; i < promo.optJSONArray("featured_trails").length(); i++) {
                trailList.put(trail(byId("trails", promo.getJSONArray("featured_trails").getInt(i)), user));
            }
            promo.put("featured_dreams", dreams).put("featured_trails", trailList);
        }
        highlight(o, user);
        countdown(o.optJSONObject("highlight_countdown"));
        JSONObject next = nextEvent(r);
        o.getJSONObject("highlight_event").put("next_event", next == null ? JSONObject.NULL : next);
        return o;
    }

    void highlight(JSONObject home, JSONObject user) throws JSONException {
        if (home.has("highlight_dream")) {
            JSONObject d = dreamOut(byId("dreams", home.getInt("highlight_dream")), user);
            home.put("highlight_dream", d == null ? JSONObject.NULL
                    : d.put("highlight_dream_photo", d.getJSONObject("image").optString("large")));
        }
    }

    JSONObject home(StubServer.Request r) throws JSONException {
        String code = companion(r) == null ? "melrorel" : companion(r);
        JSONObject h = data.getJSONObject("home").optJSONObject(code);
        if (h == null) {
            return null;
        }
        JSONObject o = copy(h);
        highlight(o, userOf(r));
        countdown(o);
        if (o.has("highlight_dream") && !o.isNull("highlight_dream")) {
            o.put("highlight_dream_photo", o.getJSONObject("highlight_dream").optString("highlight_dream_photo"));
        }
        JSONObject next = nextEvent(r);
        o.put("next_event", next == null ? JSONObject.NULL : next);
        JSONArray w = weather(r).getJSONArray("locations");
        o.put("weather", w.length() == 0 ? JSONObject.NULL : w.get(0));
        JSONArray subs = new JSONArray();
        JSONObject c = companionByCode(code);
        for (JSONObject s : items(c == null ? null : c.optJSONArray("subcompanions"))) {
            JSONObject sub = data.getJSONObject("home").optJSONObject(s.optString("code"));
            if (sub != null) {
                subs.put(sub);
            }
        }
        o.put("subcompanions", subs);
        return o;
    }

    /** A companion as the app list shows it. */
    JSONObject app(JSONObject c) throws JSONException {
        JSONObject a = new JSONObject();
        for (String k : new String[]{"id", "code", "name", "icon", "group", "use_tb_home", "app_bundle_android", "google_store_url", "lat", "lon"}) {
            a.put(k, c.opt(k));
        }
        return a.put("third_party_app", JSONObject.NULL);
    }

    Object companions(StubServer.Request r) throws JSONException {
        if (r.has("code")) {
            JSONObject c = companionByCode(r.get("code"));
            return c == null ? null : app(c);
        }
        List<JSONObject> l = new ArrayList<>();
        JSONObject of = companionByCode(String.valueOf(companion(r)));
        for (JSONObject c : items(data.optJSONArray("companions"))) {
            if (!c.optString("code").equals("melrorel") && !c.optString("code").equals(companion(r))) {
                l.add(c);
            }
        }
        if (r.has("topapps") && of != null && of.optJSONArray("subcompanions").length() > 0) { // the companion's own apps
            l.clear();
            for (JSONObject s : items(of.optJSONArray("subcompanions"))) {
                l.add(companionByCode(s.optString("code")));
            }
        }
        if (r.seg.size() > 1) { // companions/<lon>,<lat>: nearest first
            double[] p = pair(r.seg.get(1));
            l.sort(Comparator.comparingDouble(c -> km(p[1], p[0], c.optDouble("lat"), c.optDouble("lon"))));
        }
        JSONArray a = new JSONArray();
        for (JSONObject c : matching(l, r.get("q"))) {
            a.put(app(c));
        }
        return a;
    }

    // ---- trails ----

    /** A trail with its stops as places and one path through them (its id: the data's path_id, else the trail's). */
    JSONObject trail(JSONObject t, JSONObject user) throws JSONException {
        if (t == null) {
            return null;
        }
        JSONObject o = copy(t);
        JSONArray stops = new JSONArray();
        for (int i = 0; i < t.getJSONArray("stops").length(); i++) {
            JSONObject stop = dreamOut(byId("dreams", t.getJSONArray("stops").getInt(i)), user);
            if (stop != null) { // the trail's data of the stop (its description) under trail_dream_data, with the place's audio where it has one
                JSONObject own = t.has("trail_dream_data") ? t.getJSONObject("trail_dream_data").optJSONObject(t.getJSONArray("stops").getString(i)) : null;
                stop.put("trail_dream_data", own == null ? new JSONObject() : copy(own));
                if (stop.has("dream_details")) {
                    stop.getJSONObject("trail_dream_data").put("audio", stop.getJSONObject("dream_details").get("audio"));
                }
            }
            if (stop != null && !stop.has("coordinates_extra") && stop.optJSONArray("locations") != null) { // a stop's pin on the trail's map: its first location, as ["lon,lat", name, id]
                JSONObject at = stop.getJSONArray("locations").getJSONObject(0);
                stop.put("coordinates_extra", new JSONArray().put(new JSONArray().put(at.getDouble("lon") + "," + at.getDouble("lat")).put(at.optString("name")).put(at.getInt("id"))));
            }
            stops.put(stop);
        }
        o.remove("stops");
        o.remove("trail_dream_data");
        if (!o.has("map_drawings")) {
            o.put("map_drawings", new JSONObject().put("maps", new JSONArray()).put("pins", new JSONArray()).put("groups", new JSONArray()));
        }
        // A drawn map's place pins carry the place as the user sees it now.
        for (JSONObject pin : items(o.getJSONObject("map_drawings").optJSONArray("pins"))) {
            JSONObject at = pin.getJSONObject("object");
            if ("dream".equals(at.optString("type"))) {
                at.put("details", dreamOut(byId("dreams", at.getJSONObject("details").getInt("id")), user));
            }
        }
        o.put("dreams", stops).put("dreams_count", stops.length()).put("paths", new JSONArray().put(new JSONObject()
                .put("id", t.optInt("path_id", t.getInt("id"))).put("name", t.optString("name")).put("points", t.opt("points")).put("dreams", t.getJSONArray("stops"))));
        return o;
    }

    /** The videos, each with its trails (data: their ids) as trail objects, the list the app reads. */
    JSONArray videos(StubServer.Request r, JSONObject user) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject v : list("videos", r)) {
            JSONArray trails = new JSONArray();
            for (int i = 0; i < v.getJSONArray("trail").length(); i++) {
                trails.put(trail(byId("trails", v.getJSONArray("trail").getInt(i)), user));
            }
            a.put(copy(v).put("trail", trails));
        }
        return a;
    }

    JSONArray trails(StubServer.Request r, JSONObject user) throws JSONException {
        JSONArray a = new JSONArray();
        boolean hunts = r.seg.get(0).equals("treasure_hunts");
        for (JSONObject t : matching(list("trails", r), r.get("q"))) {
            if (t.optBoolean("treasure_hunt") == hunts && !t.optBoolean("unlisted")) { // an unlisted trail: only by its id (a link)
                a.put(trail(t, user));
            }
        }
        return a;
    }

    Object thingsToDo(StubServer.Request r, JSONObject user) throws JSONException {
        JSONObject d = byId("dreams", id(r, 1));
        if (d == null) {
            return null;
        }
        JSONArray a = new JSONArray();
        for (JSONObject t : items(page(matching(items(d.optJSONArray("things_to_do")), r.get("q")), r, 2, 3))) {
            a.put(copy(t).put("status", user == null ? 0 : listOf(user).getOrDefault(t.optInt("id"), 0)));
        }
        return a;
    }

    /** Places with a tag (type 0) or a pin icon (type 1), sorted as asked. */
    JSONArray tagDreams(StubServer.Request r) throws JSONException {
        int tag = id(r, 1);
        boolean icon = num(r.get("type")) == 1;
        Predicate<JSONObject> f = d -> {
            if (icon) {
                return d.optJSONObject("icon") != null && d.optJSONObject("icon").optInt("id") == tag;
            }
            for (JSONObject t : items(d.optJSONArray("tags"))) {
                if (t.optInt("id") == tag) {
                    return true;
                }
            }
            return false;
        };
        Comparator<JSONObject> order = null;
        String sort = r.get("sort");
        if ("short_name".equals(sort)) {
            order = Comparator.comparing(d -> d.optString("short_name").toLowerCase(Locale.ROOT));
            order = r.has("desc") ? order.reversed() : order;
        }
        return dreams(r, f, order, -1, -1);
    }

    JSONArray tickets(StubServer.Request r, JSONObject user) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject t : list("tickets", r)) {
            JSONObject o = copy(t);
            JSONArray dreams = new JSONArray(), packs = new JSONArray();
            for (int i = 0; i < t.getJSONArray("dreams").length(); i++) {
                dreams.put(dreamOut(byId("dreams", t.getJSONArray("dreams").getInt(i)), user));
            }
            for (int i = 0; i < t.getJSONArray("dream_packages").length(); i++) {
                packs.put(byId("packages", t.getJSONArray("dream_packages").getInt(i)));
            }
            a.put(o.put("dreams", dreams).put("dream_packages", packs));
        }
        return a;
    }

    /** A treasure hunt stop found: treasure_hunts/<trailId>/found, kept per user. */
    JSONObject found(StubServer.Request r, JSONObject user) throws JSONException {
        JSONObject t = byId("trails", id(r, 1));
        int stop = num(r.form.get("dream_id"));
        if (user == null || t == null || !t.optBoolean("treasure_hunt") || !t.getJSONArray("stops").toString().matches(".*\\b" + stop + "\\b.*")) {
            return fail("Not a stop of this hunt.");
        }
        listOf(user).put(stop, CHECKED_OFF);
        logActivity(user, "treasure_found", stop, "dream", t.getInt("id"));
        return ok("Found");
    }

    private final Map<Long, java.util.Set<Long>> friends = new HashMap<>();

    JSONArray friendsOf(JSONObject user) throws JSONException {
        JSONArray a = new JSONArray();
        for (long id : user == null ? java.util.Set.<Long>of() : friends.getOrDefault(user.optLong("id"), java.util.Set.of())) {
            if (users.containsKey(id)) {
                a.put(userSummary(users.get(id)).put("is_friend", true));
            }
        }
        return a;
    }

    JSONObject friend(StubServer.Request r, JSONObject user, boolean add) throws JSONException {
        long other = num(r.form.get("user_id"));
        if (other < 0 && r.form.get("email") != null) {
            other = users.values().stream().filter(u -> u.optString("email").equalsIgnoreCase(r.form.get("email")))
                    .mapToLong(u -> u.optLong("id")).findFirst().orElse(-1);
        }
        if (user == null || !users.containsKey(other) || other == user.optLong("id")) {
            return fail("No such user.");
        }
        java.util.Set<Long> mine = friends.computeIfAbsent(user.optLong("id"), k -> new java.util.LinkedHashSet<>());
        java.util.Set<Long> theirs = friends.computeIfAbsent(other, k -> new java.util.LinkedHashSet<>());
        if (add) {
            mine.add(other);
            theirs.add(user.optLong("id"));
        } else {
            mine.remove(other);
            theirs.remove(user.optLong("id"));
        }
        return ok(add ? "Friend added" : "Friend removed");
    }

    // ---- writes on lists and content ----

    Reply setStatus(StubServer.Request r, JSONObject user, int status) throws JSONException {
        if (user == null) {
            return Reply.json(200, fail("Log in to keep a list."));
        }
        String raw = r.form.getOrDefault("dream_id", "");
        List<Integer> ids = new ArrayList<>();
        for (String s : raw.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!s.isEmpty() && (byId("dreams", num(s)) != null || thingToDo(num(s)) != null)) {
                ids.add(num(s));
            }
        }
        if (ids.isEmpty()) {
            return Reply.json(200, fail("No such place."));
        }
        Map<Integer, Integer> mine = listOf(user);
        for (int id : ids) {
            if (status == 0) {
                mine.remove(id);
            } else {
                mine.put(id, status);
                if (status == CHECKED_OFF) {
                    checkedOffAt.put(user.optLong("id") + ":" + id, System.currentTimeMillis() / 1000);
                }
                logActivity(user, status == WANT_TO_DO ? "added|bucket list" : "checked off", id, "dream", id);
            }
        }
        if (status == CHECKED_OFF && user.optBoolean("auto_add_dream_to_list")) {
            for (String p : r.form.getOrDefault("parents", "").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                if (!p.isEmpty() && num(p) > 0) {
                    mine.putIfAbsent(num(p), WANT_TO_DO);
                }
            }
        }
        String msg = status == 0 ? "Removed from your list" : status == WANT_TO_DO ? "Added to your list" : "Checked off";
        return counts(Reply.json(200, ok(msg)), user);
    }

    JSONObject addReview(StubServer.Request r, JSONObject user) throws JSONException {
        if (user == null) {
            return fail("Log in to write a review.");
        }
        int dream = num(r.form.get("dream_id"));
        int rating = num(r.form.get("rating"));
        if (byId("dreams", dream) == null || rating < 0 || rating > 5) {
            return fail("No such place or rating.");
        }
        reviews.removeIf(x -> x.optInt("dream_id") == dream && x.optLong("user_id") == user.optLong("id"));
        version++;
        if (rating == 0) {
            return ok("Review deleted");
        }
        JSONObject rv = new JSONObject().put("id", ++nextId).put("type", "review").put("dream_id", dream).put("rating", rating)
                .put("comment", r.form.getOrDefault("comment", "")).put("user_id", user.getLong("id"))
                .put("author", user.optString("full_name")).put("author_photo", user.optString("photo"))
                .put("submit_date", System.currentTimeMillis() / 1000).put("photos", new JSONArray());
        reviews.add(rv);
        logActivity(user, "created", dream, "vote", rv.getLong("id"));
        return ok("Thank you for your review");
    }

    private final List<JSONObject> tips = new ArrayList<>();

    JSONObject addTip(StubServer.Request r, JSONObject user) throws JSONException {
        int dream = num(r.form.get("dream_id"));
        String text = r.form.getOrDefault("tip_text", "").trim();
        if (user == null || byId("dreams", dream) == null || text.isEmpty()) {
            return fail(user == null ? "Log in to add a tip." : "No such place or empty tip.");
        }
        tips.add(new JSONObject().put("id", ++nextId).put("dream_id", dream).put("note", text).put("rating", 0)
                .put("date", System.currentTimeMillis() / 1000).put("user_id", user.getLong("id")));
        version++;
        return ok("Tip added");
    }

    JSONObject addPhoto(StubServer.Request r, JSONObject user) throws JSONException {
        byte[] file = r.files.get("file");
        if (user == null || file == null || file.length == 0) {
            return fail(user == null ? "Log in to add a photo." : "No photo sent.");
        }
        int id = ++nextId;
        String name = "photo-" + id + ".jpg";
        uploads.put(name, file);
        userPhotos.add(new JSONObject().put("id", id).put("dream_id", num(r.form.get("dream_id"))).put("caption", r.form.getOrDefault("caption", ""))
                .put("privacy_settings", Math.max(0, num(r.form.get("privacy_settings")))).put("type", "photo")
                .put("media", image(base + "/media/upload/" + name)).put("user_id", user.getLong("id"))
                .put("author_name", user.optString("full_name")).put("author_id", user.getLong("id")));
        version++;
        return ok("Photo added").put("photo_id", id);
    }

    JSONObject addDream(StubServer.Request r, JSONObject user) throws JSONException {
        String name = r.form.get("name");
        if (user == null || name == null || name.trim().isEmpty()) {
            return fail(user == null ? "Log in to add a place." : "Give the place a name.");
        }
        int id = ++nextId;
        JSONArray locations = new JSONArray();
        for (JSONObject l : items(r.form.containsKey("locations") ? new JSONArray(r.form.get("locations")) : null)) {
            locations.put(l.put("id", ++nextId).put("short_name", l.optString("name")));
        }
        JSONArray photos = new JSONArray();
        for (String p : r.form.getOrDefault("photos", "").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            for (JSONObject ph : userPhotos) {
                if (!p.isEmpty() && ph.optInt("id") == num(p)) {
                    photos.put(ph);
                }
            }
        }
        String c = companion(r);
        JSONObject d = new JSONObject().put("id", id).put("companion", c == null ? "melrorel" : c).put("name", name.trim())
                .put("short_name", name.trim()).put("main_loc_name", name.trim()).put("action_verb", "Visit")
                .put("description", r.form.getOrDefault("description", "")).put("dream_type", 1).put("is_dream", true)
                .put("privacy_settings", Math.max(0, num(r.form.get("privacy_settings")))).put("user_id", user.getLong("id"))
                .put("locations", locations).put("photos", photos).put("category_ids", new JSONArray()).put("things_to_do", new JSONArray())
                .put("approved_date", System.currentTimeMillis() / 1000).put("wants_count", 0)
                .put("image", photos.length() > 0 ? photos.getJSONObject(0).getJSONObject("media") : image(base + "/media/img/dream-" + id + ".png"));
        data.optJSONArray("dreams").put(d);
        logActivity(user, "created", id, "dream", id);
        int status = num(r.form.get("status"));
        if (status == WANT_TO_DO || status == CHECKED_OFF) {
            listOf(user).put(id, status);
        }
        version++;
        return ok("Place added").put("extra_data", new JSONObject().put("dream_id", id));
    }

    // ---- trips ----

    static boolean mine(JSONObject trip, JSONObject user) {
        return user != null && trip.optLong("user_id") == user.optLong("id");
    }

    JSONObject tripOf(JSONObject user, int id) {
        for (JSONObject t : trips) {
            if (t.optInt("id") == id && mine(t, user)) {
                return t;
            }
        }
        return null;
    }

    Object tripSearch(StubServer.Request r) throws JSONException {
        JSONArray a = new JSONArray();
        if (r.has("search_destination")) {
            for (JSONObject c : matching(items(data.optJSONArray("companions")), r.get("q"))) {
                a.put(new JSONObject().put("id", c.getInt("id")).put("name", c.optString("name")).put("code", c.optString("code"))
                        .put("lat", c.optDouble("lat")).put("lon", c.optDouble("lon")).put("icon", c.opt("icon")));
            }
            return a;
        }
        List<JSONObject> l = matching(list("dreams", r), r.get("q"));
        if (r.has("nearby_dreams") && r.get("point") != null) {
            double[] p = pair(r.get("point"));
            l = new ArrayList<>(l);
            l.sort(Comparator.comparingDouble(d -> km(p[0], p[1], point(d)[0], point(d)[1])));
        }
        for (JSONObject d : l) {
            a.put(new JSONObject().put("id", d.getInt("id")).put("name", d.optString("name")).put("partial_name", d.opt("partial_name"))
                    .put("short_name", d.optString("short_name")).put("main_loc_name", d.optString("main_loc_name"))
                    .put("action_verb", d.optString("action_verb")).put("dream_locations", d.optJSONArray("locations")));
        }
        return a;
    }

    JSONObject addTrip(StubServer.Request r, JSONObject user) throws JSONException {
        if (user == null) {
            return fail("Log in to plan a trip.");
        }
        if (r.form.getOrDefault("name", "").trim().isEmpty()) {
            return fail("Give the trip a name.");
        }
        JSONObject t = new JSONObject().put("id", ++nextId).put("user_id", user.getLong("id")).put("activities", new JSONArray());
        fillTrip(t, r);
        JSONObject dest = companionByCode(r.form.getOrDefault("destination", ""));
        if (dest == null && num(r.form.get("destination")) > 0) {
            dest = byId("companions", num(r.form.get("destination")));
        }
        t.put("destination", dest == null ? JSONObject.NULL : app(dest));
        trips.add(t);
        addTripDreams(r, user, t);
        return ok("Trip saved").put("extra_data", new JSONObject().put("trip_id", t.getInt("id")));
    }

    void fillTrip(JSONObject t, StubServer.Request r) throws JSONException {
        for (String k : new String[]{"name", "overview", "location"}) {
            if (r.form.containsKey(k)) {
                t.put(k, r.form.get(k));
            }
        }
        for (String k : new String[]{"privacy_settings", "start_date", "end_date", "duration", "default_photo"}) {
            if (r.form.containsKey(k)) {
                t.put(k, (long) Double.parseDouble(r.form.get(k).isEmpty() ? "0" : r.form.get(k)));
            }
        }
        for (String k : new String[]{"confirm_start_date", "confirm_end_date"}) {
            if (r.form.containsKey(k)) {
                t.put(k, r.form.get(k).equals("1") || r.form.get(k).equalsIgnoreCase("true"));
            }
        }
    }

    JSONObject addTripDreams(StubServer.Request r, JSONObject user, JSONObject trip) throws JSONException {
        if (trip == null) {
            return fail("No such trip.");
        }
        for (JSONObject a : items(r.form.containsKey("dreams") && !r.form.get("dreams").isEmpty() ? new JSONArray(r.form.get("dreams")) : null)) {
            JSONObject d = byId("dreams", a.optInt("dream_id"));
            if (d != null) {
                trip.getJSONArray("activities").put(new JSONObject().put("id", ++nextId).put("dream_id", d.getInt("id"))
                        .put("name", d.optString("name")).put("days", String.valueOf(a.opt("days")))
                        .put("start_time", times(a.opt("start_time"))).put("locations", d.optJSONArray("locations")));
            }
        }
        return ok("Trip updated");
    }

    /** The start times the app sends for an activity's days, a JSON list of {day, time} (seconds, null for none), or its text. */
    static JSONArray times(Object o) throws JSONException {
        return o instanceof JSONArray ? (JSONArray) o : new JSONArray(o == null || o.toString().isEmpty() ? "[]" : o.toString());
    }

    /** An activity's start time on {@code day} (seconds), null when none was set. */
    static Object timeOn(JSONObject a, int day) {
        for (JSONObject t : items(a.optJSONArray("start_time"))) {
            if (t.optInt("day") == day && !t.isNull("time")) {
                return t.optLong("time");
            }
        }
        return JSONObject.NULL;
    }

    JSONObject tripOut(JSONObject t) throws JSONException {
        JSONObject o = copy(t);
        JSONObject photo = null;
        for (JSONObject p : userPhotos) {
            if (p.optInt("id") == t.optInt("default_photo")) {
                photo = p.getJSONObject("media");
            }
        }
        JSONObject user = users.get(t.optLong("user_id"));
        o.put("default_photo", photo == null ? JSONObject.NULL : photo).put("confirmed_start_date", t.optBoolean("confirm_start_date"))
                .put("confirmed_end_date", t.optBoolean("confirm_end_date")).put("created_by", user == null ? JSONObject.NULL : userSummary(user));
        return o;
    }

    /** A trip with its itinerary: one item per day, the day's activities in it. */
    JSONObject tripDetails(JSONObject t, JSONObject user) throws JSONException {
        if (t == null) {
            return null;
        }
        JSONObject o = tripOut(t);
        Map<Integer, JSONArray> days = new java.util.TreeMap<>();
        for (int d = 1; d <= Math.max(1, t.optInt("duration")); d++) {
            days.put(d, new JSONArray());
        }
        for (JSONObject a : items(t.optJSONArray("activities"))) {
            JSONObject d = byId("dreams", a.optInt("dream_id"));
            for (String day : a.optString("days").replaceAll("[^0-9,]", "").split(",")) {
                if (!day.isEmpty()) {
                    days.computeIfAbsent(Integer.parseInt(day), k -> new JSONArray()).put(new JSONObject()
                            .put("activity_id", a.getInt("id")).put("dream_id", a.optInt("dream_id")).put("name", a.optString("name"))
                            .put("image", d == null ? JSONObject.NULL : d.opt("image")).put("start_time", timeOn(a, Integer.parseInt(day))));
                }
            }
        }
        JSONArray itinerary = new JSONArray();
        for (Map.Entry<Integer, JSONArray> e : days.entrySet()) {
            JSONArray acts = e.getValue();
            itinerary.put(new JSONObject().put("day", e.getKey()).put("date", t.optLong("start_date") + (e.getKey() - 1) * 86400L)
                    .put("has_dream", acts.length() > 0).put("image", acts.length() > 0 ? acts.getJSONObject(0).opt("image") : JSONObject.NULL)
                    .put("activities", acts));
        }
        return o.put("itinerary", itinerary).put("privacy_settings", t.optInt("privacy_settings"))
                .put("user_is_trip_owner", mine(t, user)).put("user_is_trip_traveler", mine(t, user));
    }

    JSONArray tripList(JSONObject user, String q) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject t : matching(tripsOf(user), q)) {
            a.put(tripOut(t));
        }
        return a;
    }

    Object editTrip(StubServer.Request r, JSONObject user) throws JSONException {
        JSONObject t = tripOf(user, id(r, 1));
        if (t == null) {
            return "POST".equals(r.method) ? fail("No such trip.") : null;
        }
        if ("POST".equals(r.method)) {
            fillTrip(t, r);
            return ok("Trip saved");
        }
        JSONObject o = tripOut(t);
        JSONArray photos = new JSONArray();
        for (JSONObject p : userPhotos) {
            if (p.optLong("user_id") == user.optLong("id")) {
                photos.put(new JSONObject().put("id", p.getInt("id")).put("url", p.getJSONObject("media").optString("url")));
            }
        }
        Object loc = t.opt("location");
        return o.put("photos", photos).put("location", loc instanceof JSONObject ? loc : new JSONObject().put("name", loc == null ? "" : loc))
                .put("default_photo", t.optInt("default_photo"));
    }

    JSONObject activity(JSONObject user, int id) {
        for (JSONObject t : tripsOf(user)) {
            for (JSONObject a : items(t.optJSONArray("activities"))) {
                if (a.optInt("id") == id) {
                    return a;
                }
            }
        }
        return null;
    }

    Object editTripActivity(StubServer.Request r, JSONObject user) throws JSONException {
        JSONObject a = activity(user, id(r, 1));
        if (a == null) {
            return "POST".equals(r.method) ? fail("No such activity.") : null;
        }
        if ("POST".equals(r.method)) {
            if (r.form.containsKey("trip_days")) {
                a.put("days", r.form.get("trip_days"));
            }
            if (r.form.containsKey("start_time")) {
                a.put("start_time", times(r.form.get("start_time")));
            }
            return ok("Activity saved");
        }
        return a;
    }

    JSONObject deleteTripActivity(StubServer.Request r, JSONObject user) throws JSONException {
        int id = num(r.form.get("activity_id"));
        for (JSONObject t : tripsOf(user)) {
            JSONArray acts = t.optJSONArray("activities");
            for (int i = 0; i < acts.length(); i++) {
                if (acts.optJSONObject(i).optInt("id") == id) {
                    acts.remove(i);
                    return ok("Deleted");
                }
            }
        }
        return fail("No such activity.");
    }

    // ---- api/v2: games and offline download ----

    Object v2(StubServer.Request r, String key, JSONObject user) throws Exception {
        switch (key) {
            case "triviaset":
                if ("POST".equals(r.method)) {
                    return trivia(r, user);
                }
                if (r.seg.size() > 1) {
                    JSONObject t = byId("triviasets", id(r, 1));
                    if (t == null) {
                        return null;
                    }
                    Map<Integer, Integer> answered = user == null ? null : triviaPoints.get(user.getLong("id") + "/" + t.getInt("id"));
                    int count = answered == null ? 0 : answered.size();
                    return copy(t).put("completed", count > 0 && count >= items(t.optJSONArray("trivias")).size())
                            .put("answered_before", count > 0).put("total_points", triviaTotal(user, t.getInt("id")));
                }
                JSONArray sets = strip(list("triviasets", r), "trivias");
                for (int i = 0; i < sets.length(); i++) {
                    sets.getJSONObject(i).put("total_points", triviaTotal(user, sets.getJSONObject(i).getInt("id")));
                }
                return new JSONObject().put("objects", sets);
            case "games":
                if (user == null) {
                    return null;
                }
                JSONObject body = r.json instanceof JSONObject ? (JSONObject) r.json : new JSONObject();
                String nick = body.optString("game_user_nick").trim();
                for (JSONObject u : users.values()) {
                    if (!nick.isEmpty() && nick.equalsIgnoreCase(u.optString("game_user_nick")) && u != user) {
                        return null;
                    }
                }
                user.put("game_user_nick", nick);
                return profile(user);
            case "offline":
                return offline(r, user);
            default:
                return null;
        }
    }

    /**
     * Scores trivia answers: {trivia_id, answers: [chosen answer ids]} is right when the chosen ids
     * are the right ones; a location answer {lat, lon} is right within the question's
     * selection_distance (metres) of its point.
     */
    JSONObject trivia(StubServer.Request r, JSONObject user) throws JSONException {
        JSONObject body = r.json instanceof JSONObject ? (JSONObject) r.json : new JSONObject();
        Map<Integer, Integer> earned = user == null ? new HashMap<>()
                : triviaPoints.computeIfAbsent(user.getLong("id") + "/" + body.optInt("triviaset_id"), k -> new HashMap<>());
        JSONObject set = byId("triviasets", body.optInt("triviaset_id"));
        int points = 0;
        for (JSONObject q : items(set == null ? null : set.optJSONArray("trivias"))) {
            for (JSONObject a : items(body.optJSONArray("all_answers"))) {
                JSONArray given = a.optJSONArray("answers");
                if (a.optInt("trivia_id") != q.optInt("id") || given == null || given.length() == 0) {
                    continue;
                }
                boolean right;
                JSONObject at = given.optJSONObject(0);
                if (at != null) {
                    right = km(q.optDouble("lat"), q.optDouble("lon"), at.optDouble("lat"), at.optDouble("lon")) * 1000
                            <= q.optDouble("selection_distance", 100);
                } else {
                    java.util.Set<Integer> chosen = new java.util.HashSet<>(), correct = new java.util.HashSet<>();
                    for (int i = 0; i < given.length(); i++) {
                        chosen.add(given.optInt(i));
                    }
                    for (JSONObject c : items(q.optJSONArray("answers"))) {
                        if (c.optBoolean("correct")) {
                            correct.add(c.optInt("id"));
                        }
                    }
                    right = chosen.equals(correct);
                }
                points += right ? q.optInt("points") : 0;
                earned.put(q.optInt("id"), right ? q.optInt("points") : 0);
            }
        }
        return new JSONObject().put("points", points).put("total_points", earned.values().stream().mapToInt(Integer::intValue).sum());
    }

    /** trivia points per user and set ("userId/setId"): the points of each question's last answer */
    private final Map<String, Map<Integer, Integer>> triviaPoints = new HashMap<>();

    /** A player's running total in a trivia set: what the answers so far have earned. */
    int triviaTotal(JSONObject user, int set) throws JSONException {
        Map<Integer, Integer> earned = user == null ? null : triviaPoints.get(user.getLong("id") + "/" + set);
        return earned == null ? 0 : earned.values().stream().mapToInt(Integer::intValue).sum();
    }

    /** One page of offline content: objects[] and meta{offset, limit, total_count, next}. */
    static JSONObject paged(List<?> all, StubServer.Request r) throws JSONException {
        int off = Math.max(0, r.has("offset") ? num(r.get("offset")) : 0);
        int lim = r.has("limit") && num(r.get("limit")) > 0 ? num(r.get("limit")) : 20;
        JSONArray a = new JSONArray();
        for (int i = off; i < all.size() && a.length() < lim; i++) {
            a.put(all.get(i));
        }
        return new JSONObject().put("objects", a).put("meta", new JSONObject().put("offset", off).put("limit", lim)
                .put("total_count", all.size()).put("next", off + lim < all.size() ? "offset=" + (off + lim) : JSONObject.NULL));
    }

    Object offline(StubServer.Request r, JSONObject user) throws Exception {
        String what = r.seg.size() > 1 ? r.seg.get(1) : "";
        List<JSONObject> places = new ArrayList<>();
        for (JSONObject d : list("dreams", r)) {
            if (!r.has("user") || user != null && listOf(user).containsKey(d.optInt("id"))) {
                places.add(dreamOut(d, user));
            }
        }
        switch (what) {
            case "dream_ids": {
                JSONArray popular = new JSONArray(), done = new JSONArray(), want = new JSONArray(), cats = new JSONArray();
                for (JSONObject d : places) {
                    popular.put(d.getInt("id"));
                    if (d.optInt("status") == CHECKED_OFF) {
                        done.put(d.getInt("id"));
                    } else if (d.optInt("status") == WANT_TO_DO) {
                        want.put(d.getInt("id"));
                    }
                }
                for (JSONObject c : list("categories", r)) {
                    JSONArray ids = new JSONArray();
                    for (JSONObject d : places) {
                        if (inCategory(c.optInt("id")).test(d)) {
                            ids.put(d.getInt("id"));
                        }
                    }
                    cats.put(new JSONObject().put("id", c.getInt("id")).put("dreams", ids));
                }
                return new JSONObject().put("most_popular", popular).put("complete", done).put("want_to_do", want).put("category", cats);
            }
            case "dreams":
                return paged(places, r);
            case "images": {
                List<JSONObject> imgs = new ArrayList<>();
                for (JSONObject d : places) {
                    imgs.add(d.getJSONObject("image"));
                    for (JSONObject p : items(d.optJSONArray("photos"))) {
                        imgs.add(p.getJSONObject("media"));
                    }
                }
                return paged(imgs, r);
            }
            case "audio": {
                List<JSONObject> audio = new ArrayList<>();
                for (JSONObject d : places) {
                    if (!d.optString("audio").isEmpty()) {
                        audio.add(new JSONObject().put("id", d.getInt("id")).put("url", d.optString("audio")));
                    }
                }
                return paged(audio, r);
            }
            case "categories":
                return new JSONObject().put("objects", categories(r, user, null));
            case "maps":
                return new JSONObject().put("objects", new JSONArray(list("maps", r)));
            case "map_drawings":
                return mapDrawings(r);
            case "trails":
                return new JSONObject().put("objects", trails(r, user));
            case "update_dream_status": {
                JSONObject body = r.json instanceof JSONObject ? (JSONObject) r.json : new JSONObject();
                if (user != null) {
                    for (JSONObject s : items(body.optJSONArray("dreams"))) {
                        // the app queues 3 for want to do, 1 for checked off, 0 for removed
                        int status = s.optInt("status");
                        if (status == 0) {
                            listOf(user).remove(s.optInt("id"));
                        } else if (status == 3 || status == CHECKED_OFF) {
                            listOf(user).put(s.optInt("id"), status == 3 ? WANT_TO_DO : CHECKED_OFF);
                        }
                    }
                }
                return ok(user == null ? "Not logged in" : "Updated");
            }
            default:
                return null;
        }
    }

    /** The offline map tiles tarball of a companion: one tile per zoom level 10-14 over its centre. */
    byte[] mapTiles(String companion) throws IOException {
        JSONObject c = companionByCode(companion == null ? "" : companion);
        double lat = c == null ? 0 : c.optDouble("lat"), lon = c == null ? 0 : c.optDouble("lon");
        ByteArrayOutputStream tar = new ByteArrayOutputStream();
        for (int z = 10; z <= 14; z++) {
            int x = (int) Math.floor((lon + 180) / 360 * (1 << z));
            double rad = Math.toRadians(lat);
            int y = (int) Math.floor((1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * (1 << z));
            String name = companion + "/" + z + "/osmviz-09b76-" + z + "_" + x + "_" + y + ".png";
            byte[] png = StubServer.png(name);
            byte[] h = new byte[512];
            put(h, 0, name);
            put(h, 100, "0000644");
            put(h, 108, "0000000");
            put(h, 116, "0000000");
            put(h, 124, String.format("%011o", png.length));
            put(h, 136, String.format("%011o", 1700000000L));
            java.util.Arrays.fill(h, 148, 156, (byte) ' ');
            h[156] = '0';
            put(h, 257, "ustar");
            put(h, 263, "00");
            int sum = 0;
            for (byte b : h) {
                sum += b & 0xff;
            }
            put(h, 148, String.format("%06o", sum));
            h[154] = 0;
            tar.writeBytes(h);
            tar.writeBytes(png);
            tar.writeBytes(new byte[(512 - png.length % 512) % 512]);
        }
        tar.writeBytes(new byte[1024]);
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(gz)) {
            z.write(tar.toByteArray());
        }
        return gz.toByteArray();
    }

    private static void put(byte[] h, int at, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, h, at, b.length);
    }
}
