// Stand-in for the exhibition app's back end and its picture server: the places (countries with dialling prefixes,
// provinces, cities), completing the user's profile and visitor form, picture upload and the face check.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.needLogin;
import static backend.BackendServer.ok;

final class ProfileEndpoints {

    /** Where uploaded pictures are served from (GET), under the server's base URL. */
    static final String UPLOAD_PATH = "/upload/";
    /** Code of an e-mail another user already has (UserInfoActivity: mailbox_is_occupied). */
    static final String EMAIL_OCCUPIED = "1108";

    /** Profile fields the app may send and the user record keeps as they are. */
    private static final String[] TEXT_FIELDS = {"name", "firstName", "lastName", "corporateName", "corporateEnName",
            "post", "headImage", "address", "enAddress", "identificationNumber", "qq", "wechat", "telephone"};

    private ProfileEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.COUNTRY_LIST, ProfileEndpoints::countries);
        server.route(API.PROVINCE_LIST, ProfileEndpoints::provinces);
        server.route(API.CITY_LIST, ProfileEndpoints::cities);
        server.route(API.COMPLETE_USER_INFO, ProfileEndpoints::completeUserInfo);
        server.route(API.COMPLETE_VISITOR_INFO, ProfileEndpoints::completeVisitor);
        server.route(API.UPLOAD_IMAGE_FILE, ProfileEndpoints::uploadImage);
        server.route(API.FACE_VERIFY, ProfileEndpoints::faceCheck);
    }

    /**
     * The countries: {id, name, prefix, cn, en}, name in the request's languageType. Both area-code lists
     * (areaCodeData: prefix/cn/en) and place pickers (LocationData: id/name) read it.
     */
    static JsonObject countries(BackendServer.Request request, Records records) {
        return ok(places(records.table("countries"), request.str("languageType")));
    }

    /** The provinces of the request's countryId, as {id, name, cn, en}. */
    static JsonObject provinces(BackendServer.Request request, Records records) {
        String countryId = request.str("countryId");
        if (countryId == null) {
            return fail(BackendServer.PARAM_ERROR, "countryId不能为空");
        }
        return ok(places(records.where("provinces", "countryId", countryId), request.str("languageType")));
    }

    /** The cities of the request's provinceId, as {id, name, cn, en}. */
    static JsonObject cities(BackendServer.Request request, Records records) {
        String provinceId = request.str("provinceId");
        if (provinceId == null) {
            return fail(BackendServer.PARAM_ERROR, "provinceId不能为空");
        }
        return ok(places(records.where("cities", "provinceId", provinceId), request.str("languageType")));
    }

    private static JsonArray places(List<JsonObject> rows, String languageType) {
        boolean english = "en".equalsIgnoreCase(languageType);
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject place = row.deepCopy();
            place.remove("countryId");
            place.remove("provinceId");
            place.addProperty("name", Records.text(row, english ? "en" : "cn"));
            data.add(place);
        }
        return data;
    }

    /**
     * Completes the logged-in user's profile with the fields sent. A new e-mail must be no other user's (1108); a
     * new mobile (editMobile) needs the SMS code sent to it (validateCode). Place ids get their names. Later login
     * answers carry the saved profile. data: CompleteUserInfoResponse.
     */
    static JsonObject completeUserInfo(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject refused = saveProfile(request, records, user, TEXT_FIELDS);
        if (refused != null) {
            return refused;
        }
        user.addProperty("requiredCompleteUserInfo", false);
        return ok(profile(records, user, request.str("exhibitionId")));
    }

    /**
     * The visitor form (VisitorInfoActivity): its fields are the keywords of the exhibition's form (appConfigs
     * formFieldList), the required ones must be there. They are saved as completeUserInfo saves, and the visitor
     * registration is complete (registerState 1, pre-registration, also completes the visitor registration and
     * awaits audit). data: CompleteUserInfoResponse.
     */
    static JsonObject completeVisitor(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String exhibitionId = request.str("exhibitionId");
        List<JsonObject> registers = records.where("exhibitionUserRegisters",
                "userAccountId", Records.text(user, "id"), "exhibitionId", exhibitionId, "subjectType", "VISITOR");
        if (exhibitionId == null || registers.isEmpty()) {
            return fail(BackendServer.PARAM_ERROR, "未登记为观众");
        }
        JsonObject config = records.find("appConfigs", "exhibitionId", exhibitionId);
        List<String> fields = new java.util.ArrayList<>(java.util.Arrays.asList(TEXT_FIELDS));
        if (config != null && config.has("formFieldList")) {
            for (JsonElement e : config.getAsJsonArray("formFieldList")) {
                JsonObject field = e.getAsJsonObject();
                String keyword = Records.text(field, "keyword");
                if (keyword == null) {
                    continue;
                }
                if ("true".equals(Records.text(field, "required")) && request.str(keyword) == null) {
                    return fail(BackendServer.PARAM_ERROR, Records.text(field, "name") + "不能为空");
                }
                fields.add(keyword);
            }
        }
        JsonObject refused = saveProfile(request, records, user, fields.toArray(new String[0]));
        if (refused != null) {
            return refused;
        }
        JsonObject register = registers.get(0);
        if (!register.has("exhibitionUserCompleteState")) {
            register.add("exhibitionUserCompleteState", AccountEndpoints.incompleteState());
        }
        JsonObject state = register.getAsJsonObject("exhibitionUserCompleteState");
        state.addProperty("completeVisitor", true);
        if (request.integer("registerState", 0) == 1) {
            state.addProperty("completeVisitorRegister", true);
            if (Records.text(register, "auditState") == null) {
                register.addProperty("auditState", "PENDING");
            }
        }
        return ok(profile(records, user, exhibitionId));
    }

    /** Saves the profile fields of the request on the user; a refusal envelope when the e-mail or mobile cannot be. */
    private static JsonObject saveProfile(BackendServer.Request request, Records records, JsonObject user, String[] fields) {
        String email = request.str("email");
        JsonObject emailOwner = email == null ? null : records.find("users", "email", email);
        if (emailOwner != null && emailOwner != user) {
            return fail(EMAIL_OCCUPIED, "邮箱已被占用");
        }
        String mobile = request.str("mobile");
        boolean newMobile = "true".equals(request.str("editMobile")) && mobile != null && !mobile.equals(Records.text(user, "mobile"));
        if (newMobile) {
            JsonObject mobileOwner = records.find("users", "mobile", mobile);
            if (mobileOwner != null && mobileOwner != user) {
                return fail(BackendServer.PARAM_ERROR, "手机号已被占用");
            }
            String code = request.str("validateCode");
            if (code == null || !code.equals(records.sentSmsCode(mobile))) {
                return fail(BackendServer.SMS_CODE_ERROR, "验证码错误");
            }
            records.useSmsCode(mobile);
            user.addProperty("mobile", mobile);
        }
        for (String field : fields) {
            String value = request.str(field);
            if (value != null && !PROTECTED.contains(field)) {
                user.addProperty(field, value);
            }
        }
        if (email != null) {
            user.addProperty("email", email);
        }
        place(records, user, "countries", "country", request.integer("countryId", 0));
        place(records, user, "provinces", "province", request.integer("provinceId", 0));
        place(records, user, "cities", "city", request.integer("cityId", 0));
        return null;
    }

    /** Fields a profile save never writes directly (identity, secrets, and the ones checked above). */
    private static final java.util.Set<String> PROTECTED = new java.util.HashSet<>(java.util.Arrays.asList(
            "id", "mobile", "email", "password", "smsCode", "countryId", "provinceId", "cityId",
            "countryName", "provinceName", "cityName"));

    /** CompleteUserInfoResponse: the user's profile with the state of their registration in the exhibition. */
    private static JsonObject profile(Records records, JsonObject user, String exhibitionId) {
        JsonObject data = Records.without(user, "smsCode", "password", "requiredCompleteUserInfo",
                "requiredValidateEmail", "requiredSetPassword");
        List<JsonObject> registers = records.where("exhibitionUserRegisters",
                "userAccountId", Records.text(user, "id"), "exhibitionId", exhibitionId);
        if (exhibitionId != null && !registers.isEmpty()) {
            JsonObject register = registers.get(0);
            data.addProperty("exhibitionUserId", Records.text(register, "id"));
            data.addProperty("languageType", Records.text(register, "languageType"));
            data.addProperty("auditState", Records.text(register, "auditState"));
            JsonElement state = register.get("exhibitionUserCompleteState");
            data.add("exhibitionUserCompleteState", state != null ? state.deepCopy() : AccountEndpoints.incompleteState());
        }
        return data;
    }

    /** Sets <kind>Id and <kind>Name on the user from the place table; 0 (not sent) or an unknown id changes nothing. */
    private static void place(Records records, JsonObject user, String table, String kind, int id) {
        JsonObject row = id == 0 ? null : records.find(table, "id", String.valueOf(id));
        if (row != null) {
            user.addProperty(kind + "Id", id);
            user.addProperty(kind + "Name", "en".equals(Records.text(user, "languageType"))
                    ? Records.text(row, "en") : Records.text(row, "cn"));
        }
    }

    /**
     * The picture server: stores each multipart "FileName" file (the demand screen sends one "AttachmentKey" part per
     * picture; kind "PicType") and answers ImageUploadEntity {success, message = the pictures' URLs joined by ","},
     * which GET serves back. Not in the {code,message,data} envelope.
     */
    static JsonObject uploadImage(BackendServer.Request request, Records records) {
        StringBuilder urls = new StringBuilder();
        for (BackendServer.Part file : request.allParts) {
            if (!"FileName".equals(file.name) && !"AttachmentKey".equals(file.name)
                    || file.filename == null || file.bytes.length == 0) {
                continue;
            }
            String type = file.contentType == null || file.contentType.contains("*") ? imageType(file.bytes) : file.contentType;
            if (type == null) {
                type = "application/octet-stream";
            }
            String name = records.storeUpload(file.bytes, type, request.str("PicType"), file.filename);
            urls.append(urls.length() == 0 ? "" : ",").append(request.baseUrl).append(UPLOAD_PATH.substring(1)).append(name);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", urls.length() > 0);
        answer.addProperty("message", urls.length() > 0 ? urls.toString() : "没有上传文件");
        return answer;
    }

    /**
     * The face check of the logged-in user: the photo must be a JPEG or PNG uploaded here. It becomes the user's
     * face photo (facePhotoUrl). There is no face matching here. data: null.
     */
    static JsonObject faceCheck(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String url = request.str("imgUrl");
        int at = url == null ? -1 : url.indexOf(UPLOAD_PATH);
        Records.Upload photo = at < 0 ? null : records.upload(url.substring(at + UPLOAD_PATH.length()));
        if (photo == null || imageType(photo.bytes) == null) {
            return fail(BackendServer.PARAM_ERROR, "人脸照片无效");
        }
        user.addProperty("facePhotoUrl", url);
        return ok(null);
    }

    /** image/jpeg or image/png by the file's first bytes; null for anything else. */
    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return "image/jpeg";
        }
        if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        return null;
    }
}
