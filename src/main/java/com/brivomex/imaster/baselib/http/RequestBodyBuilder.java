/*
 * Builds a map of named OkHttp request bodies for a multipart request. create resets the static
 * instance and map, addPart adds entries, and getParts returns the map. Because the state is
 * static, each create discards the parts of any earlier builder.
 */
package com.brivomex.imaster.baselib.http;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builder to create request body
 */
public class RequestBodyBuilder {

    private static RequestBodyBuilder sInstance;
    private static Map<String, RequestBody> sParts;

    private RequestBodyBuilder() { }

    public static RequestBodyBuilder create() {
        sInstance = new RequestBodyBuilder();
        sParts = new HashMap<>();
        return sInstance;
    }

    public RequestBodyBuilder addPart(String name, Object part) {
        if (part instanceof String) {
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), (String) part);
            sParts.put(name, body);
        } else if (part instanceof File) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), (File) part);
            // The key embeds the file name, so that when it is written inside a quoted form-data
            // name, the header also carries a filename.
            sParts.put(name + "\"; filename=\"" + ((File)part).getName(), body);
        }
        return this;
    }

    public Map<String, RequestBody> getParts() {
        return sParts;
    }
}
