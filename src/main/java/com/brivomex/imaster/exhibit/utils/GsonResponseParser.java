/*
 * Parses JSON into BaseResponse wrappers whose inner type is known only as a Class at runtime.
 * Each method builds the full generic type with ParameterizedTypeImpl so Gson can read the type
 * arguments, and each call creates a new Gson instance.
 */
package com.brivomex.imaster.exhibit.utils;

import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

public class GsonResponseParser<T> {


    public static <T> BaseResponse<List<T>> parseBaseResponseList(String jsonString, Class<T> cls) throws JsonParseException {
        // The type is built inside out: cls = Foo gives List<Foo>, which is then wrapped as
        // BaseResponse<List<Foo>>. Erasure means a class literal alone could not express this
        // nested type.
        Type realType = new ParameterizedTypeImpl(BaseResponse.class, new Type[]{new ParameterizedTypeImpl(List.class, new Class[]{cls})});
        return new Gson().fromJson(jsonString, realType);
    }

    public static <T> BaseResponse<T> parseBaseResponse(String jsonString, Class<T> cls) throws JsonParseException {
        // Single-level variant: cls = Foo describes BaseResponse<Foo>.
        Type realType = new ParameterizedTypeImpl(BaseResponse.class, new Class[]{cls});
               return new Gson().fromJson(jsonString,realType);
    }

}
