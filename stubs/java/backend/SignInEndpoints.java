// Stand-in for the exhibition app's back end: the sign-in steps after the first login (e-mail codes and passwords,
// choosing an exhibition and a subject, binding an exhibitor) and the clean-token call.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.needLogin;
import static backend.BackendServer.ok;

final class SignInEndpoints {

    private SignInEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.RETRIEVE_PASSWORD, SignInEndpoints::forgotPassword);
        server.route(API.MODIFY_PWD, SignInEndpoints::editEmailPassword);
        server.route(API.GETEMAILCODEBYREGISTER, SignInEndpoints::emailCode);
        server.route(API.VERIFY_EMAIL_CODE, SignInEndpoints::emailCodeLogin);
        server.route(API.EXHIBITION_LOGIN, SignInEndpoints::exhibitionLogin);
        server.route(API.SUBJECT_LOGIN, SignInEndpoints::subjectLogin);
        server.route(API.BIND_EXHIBITOR, SignInEndpoints::bindExhibitor);
        server.route(API.ACCOUNT_CLEAN_TOKEN, SignInEndpoints::cleanToken);
    }

    /**
     * Forgotten password: mails the user of that e-mail a new password (readable with BackendServer.sentEmail)
     * and asks them to set their own after the next login. data: RepeatResponse, sendState false for an unknown e-mail.
     */
    static JsonObject forgotPassword(BackendServer.Request request, Records records) {
        String email = request.str("email");
        if (email == null) {
            return fail(BackendServer.PARAM_ERROR, "邮箱不能为空");
        }
        JsonObject user = records.find("users", "email", email);
        if (user != null) {
            String password = records.digits(8);
            user.addProperty("password", md5(password));
            user.addProperty("requiredSetPassword", true);
            records.sendEmail(email, password);
        }
        return ok(sendState(user != null));
    }

    /** Sets the logged-in user's password (MD5 hex, as the app sends it). data: ModifyPwdResponse. */
    static JsonObject editEmailPassword(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String email = request.str("email");
        String password = request.str("password");
        if (password == null || email != null && !email.equalsIgnoreCase(Records.text(user, "email"))) {
            return fail(BackendServer.PARAM_ERROR, "邮箱或密码错误");
        }
        user.addProperty("password", password);
        user.addProperty("requiredSetPassword", false);
        return ok(sendState(true));
    }

    /** Mails a 6-digit code to the address (BackendServer.sentEmail reads it). data: ModifyPwdResponse. */
    static JsonObject emailCode(BackendServer.Request request, Records records) {
        String email = request.str("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(BackendServer.PARAM_ERROR, "邮箱格式错误");
        }
        records.sendEmailCode(email, records.digits(6));
        return ok(sendState(true));
    }

    /**
     * Validates the e-mail with the code mailed to it and logs in: the password must be the user's. The token
     * comes back in the Authorization header; data is a LoginResponse.
     */
    static JsonObject emailCodeLogin(BackendServer.Request request, Records records) {
        String email = request.str("email");
        String code = request.str("smsCode");
        if (email == null || code == null) {
            return fail(BackendServer.PARAM_ERROR, "邮箱或验证码不能为空");
        }
        if (!code.equals(records.sentEmailCode(email))) {
            return fail(BackendServer.SMS_CODE_ERROR, "验证码错误");
        }
        JsonObject user = records.find("users", "email", email);
        String password = request.str("password");
        if (user == null || password == null || !password.equalsIgnoreCase(Records.text(user, "password"))) {
            return fail(AccountEndpoints.PASSWORD_ERROR, "邮箱或密码错误");
        }
        records.useEmailCode(email);
        user.addProperty("requiredValidateEmail", false);
        request.setResponseHeader("Authorization", records.openSession(Records.text(user, "id")));
        return ok(AccountEndpoints.loginResponse(records, user, request.str("exhibitionId")));
    }

    /**
     * Enters the chosen exhibition: the user's registration there, made (without a subject yet) when there is none.
     * data: LoginResponse for that exhibition.
     */
    static JsonObject exhibitionLogin(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject exhibition = records.find("exhibitions", "id", request.str("exhibitionId"));
        if (exhibition == null) {
            return fail(BackendServer.DATA_EMPTY, "展会不存在");
        }
        registration(records, user, exhibition, request.str("languageType"));
        request.setResponseHeader("Authorization", request.token);
        return ok(AccountEndpoints.loginResponse(records, user, Records.text(exhibition, "id")));
    }

    /**
     * Takes part in the exhibition as VISITOR or ACTOR (exhibitor). The exhibition is the request's, else the one
     * registration still without a subject. data: LoginResponse; an ACTOR without an exhibitor must bind one next.
     */
    static JsonObject subjectLogin(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String subjectType = request.str("subjectType");
        if (!"VISITOR".equals(subjectType) && !"ACTOR".equals(subjectType)) {
            return fail(BackendServer.PARAM_ERROR, "身份类型错误");
        }
        JsonObject register = chosenRegistration(records, user, request.str("exhibitionId"), request.str("languageType"));
        if (register == null) {
            return fail(BackendServer.PARAM_ERROR, "请先选择展会");
        }
        if (!subjectType.equals(Records.text(register, "subjectType"))) {
            register.addProperty("subjectType", subjectType);
            register.addProperty("subjectId", ("VISITOR".equals(subjectType) ? "v-" : "a-") + Records.text(register, "id"));
        }
        request.setResponseHeader("Authorization", request.token);
        return ok(AccountEndpoints.loginResponse(records, user, Records.text(register, "exhibitionId")));
    }

    /**
     * Binds the exhibitor whose invite code this is, when the name given is its name (Chinese or English); the
     * user's registration in its exhibition becomes an ACTOR one of that exhibitor. data: LoginResponse.
     */
    static JsonObject bindExhibitor(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String inviteCode = request.str("inviteCode");
        String showName = request.str("showName");
        if (inviteCode == null || showName == null) {
            return fail(BackendServer.PARAM_ERROR, "邀请码和展商名称不能为空");
        }
        JsonObject exhibitor = null;
        for (JsonObject row : records.where("exhibitors", "inviteCode", inviteCode)) {
            if (showName.trim().equals(Records.text(row, "name")) || showName.trim().equalsIgnoreCase(Records.text(row, "enName"))) {
                exhibitor = row;
            }
        }
        if (exhibitor == null) {
            return fail(BackendServer.PARAM_ERROR, "邀请码或展商名称错误");
        }
        JsonObject exhibition = records.find("exhibitions", "id", Records.text(exhibitor, "exhibitionId"));
        if (exhibition == null) {
            return fail(BackendServer.DATA_EMPTY, "展会不存在");
        }
        JsonObject register = registration(records, user, exhibition, request.str("languageType"));
        register.addProperty("subjectType", "ACTOR");
        register.addProperty("subjectId", "a-" + Records.text(register, "id"));
        register.addProperty("exhibitorId", Records.text(exhibitor, "id"));
        request.setResponseHeader("Authorization", request.token);
        return ok(AccountEndpoints.loginResponse(records, user, Records.text(exhibition, "id")));
    }

    /** Ends the user's sessions on other devices; this one stays. data: how many ended, as text. */
    static JsonObject cleanToken(BackendServer.Request request, Records records) {
        if (records.user(request) == null) {
            return needLogin();
        }
        return ok(String.valueOf(records.closeOtherSessions(request.token)));
    }

    /** The user's registration in the exhibition, made without a subject when there is none. */
    static JsonObject registration(Records records, JsonObject user, JsonObject exhibition, String languageType) {
        String userId = Records.text(user, "id");
        String exhibitionId = Records.text(exhibition, "id");
        List<JsonObject> found = records.where("exhibitionUserRegisters", "userAccountId", userId, "exhibitionId", exhibitionId);
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JsonObject register = new JsonObject();
        register.addProperty("userAccountId", userId);
        register.addProperty("exhibitionId", exhibitionId);
        register.addProperty("projectId", Records.text(exhibition, "projectId"));
        register.addProperty("languageType", languageType == null ? "cn" : languageType);
        register.add("exhibitionUserCompleteState", AccountEndpoints.incompleteState());
        return records.insert("exhibitionUserRegisters", register);
    }

    /** The registration the request means: in its exhibition (made if need be), else the only one without a subject. */
    private static JsonObject chosenRegistration(Records records, JsonObject user, String exhibitionId, String languageType) {
        if (exhibitionId != null) {
            JsonObject exhibition = records.find("exhibitions", "id", exhibitionId);
            return exhibition == null ? null : registration(records, user, exhibition, languageType);
        }
        JsonObject open = null;
        for (JsonObject register : records.where("exhibitionUserRegisters", "userAccountId", Records.text(user, "id"))) {
            if (Records.text(register, "subjectType") == null) {
                if (open != null) {
                    return null;
                }
                open = register;
            }
        }
        return open;
    }

    private static JsonObject sendState(boolean sent) {
        JsonObject data = new JsonObject();
        data.addProperty("sendState", sent);
        return data;
    }

    /** The password digest the app sends: MD5, lowercase hex. */
    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
