// Stand-in for the exhibition app's back end: sign-in endpoints (graphic code, SMS code, mobile check, mobile and
// e-mail login).
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.GRAPHIC_CODE, AccountEndpoints::graphicCode);
        server.route(API.SMS_CODE, AccountEndpoints::smsCode);
        server.route(API.VALIDATE_MOBILE_CODE, AccountEndpoints::validateMobile);
        server.route(API.LOGIN, AccountEndpoints::login);
    }

    /** Issues a new 4-digit graphic code; data is its picture, a base64 PNG. */
    static JsonObject graphicCode(BackendServer.Request request, Records records) {
        String code = records.digits(4);
        records.issueGraphicCode(code);
        return ok(Base64.getEncoder().encodeToString(png(code)));
    }

    /**
     * "Sends" an SMS code to the mobile: the code written in its user record (smsCode), else a new one.
     * When a graphic code was issued, the one sent must match it.
     */
    static JsonObject smsCode(BackendServer.Request request, Records records) {
        String mobile = request.str("mobile");
        if (mobile == null) {
            return fail(BackendServer.PARAM_ERROR, "手机号不能为空");
        }
        String issued = records.issuedGraphicCode();
        if (issued != null && !issued.equalsIgnoreCase(request.str("graphicCode"))) {
            return fail(BackendServer.GRAPHIC_CODE_ERROR, "图形验证码错误");
        }
        records.clearGraphicCode();
        JsonObject user = records.find("users", "mobile", mobile);
        String code = user != null && Records.text(user, "smsCode") != null ? Records.text(user, "smsCode") : records.digits(6);
        records.sendSmsCode(mobile, code);
        return ok(null);
    }

    /**
     * The code that checks a mobile the user adds to the profile (SmsCodeRequest without a graphic code):
     * data is a RepeatResponse. A mobile of another user is a repeat and gets no code; otherwise one is sent.
     */
    static JsonObject validateMobile(BackendServer.Request request, Records records) {
        String mobile = request.str("mobile");
        if (mobile == null) {
            return fail(BackendServer.PARAM_ERROR, "手机号不能为空");
        }
        JsonObject owner = records.find("users", "mobile", mobile);
        JsonObject self = records.user(request);
        boolean repeat = owner != null && owner != self;
        if (!repeat) {
            String code = owner != null && Records.text(owner, "smsCode") != null ? Records.text(owner, "smsCode") : records.digits(6);
            records.sendSmsCode(mobile, code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("repeat", repeat);
        data.addProperty("sendState", !repeat);
        return ok(data);
    }

    /**
     * Logs in with the SMS code sent before to that mobile; a mobile without a user registers a new one.
     * With an e-mail and password instead (LoginEnRequest), logs in by e-mail: see {@link #emailLogin}.
     * The session token comes back in the Authorization header; data is a LoginResponse.
     */
    static JsonObject login(BackendServer.Request request, Records records) {
        if (request.str("mobile") == null && request.str("email") != null) {
            return emailLogin(request, records);
        }
        String mobile = request.str("mobile");
        String smsCode = request.str("smsCode");
        if (mobile == null || smsCode == null) {
            return fail(BackendServer.PARAM_ERROR, "手机号或验证码不能为空");
        }
        String sent = records.sentSmsCode(mobile);
        if (sent == null || !sent.equals(smsCode)) {
            return fail(BackendServer.SMS_CODE_ERROR, "验证码错误");
        }
        records.useSmsCode(mobile);
        JsonObject user = records.find("users", "mobile", mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("mobile", mobile);
            user.addProperty("countryCode", request.str("countryCode"));
            user.addProperty("headImage", "");
            user.addProperty("requiredCompleteUserInfo", true);
            records.insert("users", user);
        }
        String userId = Records.text(user, "id");
        request.setResponseHeader("Authorization", records.openSession(userId));
        return ok(loginResponse(records, user, request.str("exhibitionId")));
    }

    /**
     * E-mail login: the password is the MD5 hex the app sends (PasswordHashUtils). A known e-mail must have that
     * password. An unknown one registers a new user with it, whose e-mail must then be validated with a code
     * (requiredValidateEmail), as a user who never validated must too.
     */
    static JsonObject emailLogin(BackendServer.Request request, Records records) {
        String email = request.str("email");
        String password = request.str("password");
        if (password == null) {
            return fail(BackendServer.PARAM_ERROR, "邮箱或密码不能为空");
        }
        JsonObject user = records.find("users", "email", email);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("languageType", request.str("languageType"));
            user.addProperty("headImage", "");
            user.addProperty("requiredValidateEmail", true);
            user.addProperty("requiredCompleteUserInfo", true);
            records.insert("users", user);
        } else if (!password.equalsIgnoreCase(Records.text(user, "password"))) {
            return fail(PASSWORD_ERROR, "邮箱或密码错误");
        }
        request.setResponseHeader("Authorization", records.openSession(Records.text(user, "id")));
        return ok(loginResponse(records, user, request.str("exhibitionId")));
    }

    /** Code of a wrong e-mail password. */
    static final String PASSWORD_ERROR = "2002";

    /**
     * The LoginResponse of the user: the exhibitions registered in and, when one is chosen (the one asked for,
     * else the only one), its registration. What is still to do is read from the records: an exhibition to
     * choose, a subject (VISITOR/ACTOR) to choose, an exhibitor to bind for an ACTOR, and the user's own flags.
     */
    static JsonObject loginResponse(Records records, JsonObject user, String exhibitionId) {
        String userId = Records.text(user, "id");
        JsonArray exhibitions = new JsonArray();
        JsonObject chosen = null;
        java.util.List<JsonObject> registers = records.where("exhibitionUserRegisters", "userAccountId", userId);
        for (JsonObject register : registers) {
            JsonObject exhibition = records.find("exhibitions", "id", Records.text(register, "exhibitionId"));
            if (exhibition != null) {
                exhibitions.add(exhibition.deepCopy());
            }
            if (exhibitionId != null ? exhibitionId.equals(Records.text(register, "exhibitionId")) : registers.size() == 1) {
                chosen = register;
            }
        }
        String subjectType = chosen == null ? null : Records.text(chosen, "subjectType");
        JsonObject data = new JsonObject();
        data.addProperty("userAccountId", userId);
        data.add("exhibitionList", exhibitions);
        data.addProperty("requiredSelectExhibition", chosen == null);
        data.addProperty("requiredCompleteUserInfo", flag(user, "requiredCompleteUserInfo"));
        data.addProperty("requiredBindExhibitor", "ACTOR".equals(subjectType) && Records.text(chosen, "exhibitorId") == null);
        data.addProperty("requiredSelectSubject", chosen != null && subjectType == null);
        data.addProperty("requiredValidateEmail", flag(user, "requiredValidateEmail"));
        data.addProperty("requiredSetPassword", flag(user, "requiredSetPassword"));
        if (chosen != null) {
            JsonObject register = Records.without(chosen, "exhibitorId", "auditState");
            register.add("userInfo", Records.without(user, "smsCode", "password"));
            if (!register.has("exhibitionUserCompleteState")) {
                register.add("exhibitionUserCompleteState", incompleteState());
            }
            if ("VISITOR".equals(subjectType)) {
                // VisitorData: the visitor's profile, which the app shows (mine tab), is the user's (the visitor form saves it there)
                JsonObject visitor = Records.without(user, "smsCode", "password");
                visitor.addProperty("id", Records.text(chosen, "subjectId"));
                visitor.addProperty("exhibitionId", Records.text(chosen, "exhibitionId"));
                visitor.addProperty("auditState", Records.text(chosen, "auditState"));
                register.add("visitor", visitor);
            }
            JsonObject exhibitor = records.find("exhibitors", "id", Records.text(chosen, "exhibitorId"));
            if (exhibitor != null) {
                JsonObject employee = new JsonObject();
                employee.addProperty("id", Records.text(chosen, "id"));
                employee.addProperty("exhibitorId", Records.text(exhibitor, "id"));
                employee.addProperty("userAccountId", userId);
                employee.addProperty("admin", false);
                employee.addProperty("resigned", false);
                employee.add("exhibitor", Records.without(exhibitor, "inviteCode", "exhibitionId"));
                register.add("exhibitorEmployee", employee);
            }
            data.add("exhibitionUserRegister", register);
            JsonObject exhibition = records.find("exhibitions", "id", Records.text(chosen, "exhibitionId"));
            if (exhibition != null) {
                data.add("exhibition", exhibition.deepCopy());
            }
        }
        return data;
    }

    /** The complete-state of a registration nothing has been done in yet. */
    static JsonObject incompleteState() {
        JsonObject state = new JsonObject();
        for (String step : new String[]{"completeExhibitionRegistration", "completeExhibitorRegister", "completePaid",
                "completeQuestionnaire", "completeVisitor", "completeVisitorRegister"}) {
            state.addProperty(step, false);
        }
        return state;
    }

    static boolean flag(JsonObject row, String field) {
        return "true".equals(Records.text(row, field));
    }

    // ---- the graphic code's picture: digits drawn as seven segments into a grey PNG ----

    private static final int W = 100, H = 40;
    /** segments a..g of 0-9 as bits */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] png(String digits) {
        byte[] pixels = new byte[W * H];
        java.util.Arrays.fill(pixels, (byte) 0xEE);
        for (int i = 0; i < digits.length(); i++) {
            int bits = SEGMENTS[digits.charAt(i) - '0'];
            int x = 10 + i * 22, y = 6, w = 14, h = 28, t = 3;
            if ((bits & 1) != 0) fill(pixels, x, y, w, t);                  // a
            if ((bits & 2) != 0) fill(pixels, x + w - t, y, t, h / 2);      // b
            if ((bits & 4) != 0) fill(pixels, x + w - t, y + h / 2, t, h / 2); // c
            if ((bits & 8) != 0) fill(pixels, x, y + h - t, w, t);          // d
            if ((bits & 16) != 0) fill(pixels, x, y + h / 2, t, h / 2);     // e
            if ((bits & 32) != 0) fill(pixels, x, y, t, h / 2);             // f
            if ((bits & 64) != 0) fill(pixels, x, y + h / 2 - 1, w, t);     // g
        }
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int row = 0; row < H; row++) {
                    z.write(0);
                    z.write(pixels, row * W, W);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(W);
            d.writeInt(H);
            d.write(new byte[]{8, 0, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void fill(byte[] pixels, int x, int y, int w, int h) {
        for (int r = y; r < y + h && r < H; r++) {
            for (int c = x; c < x + w && c < W; c++) {
                pixels[r * W + c] = 0x33;
            }
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] typeBytes = type.getBytes("US-ASCII");
        d.write(typeBytes);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
