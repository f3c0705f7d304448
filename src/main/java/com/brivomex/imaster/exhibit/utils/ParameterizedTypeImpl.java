/*
 * A hand-built ParameterizedType that describes a generic type such as BaseResponse<List<Foo>> at
 * runtime, for reflective readers like Gson. It stores a raw class and its argument types and
 * reports no owner type.
 */
package com.brivomex.imaster.exhibit.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 用于动态构造泛型类型
 *
 * <pre>
 *     new ParameterizedTypeImpl(
 *      RequestParams.class, new Type[]{responseType.class});
 * </pre>
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class rawType;
    private final Type[] traitArguments;

    public ParameterizedTypeImpl(Class rawType, Type[] traitArguments) {
        this.rawType = rawType;
        // Null arguments become an empty array, so getActualTypeArguments never returns null.
        this.traitArguments = traitArguments == null ? new Type[0] : traitArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.traitArguments;
    }

    @Override
    public Type getOwnerType() {
        // A null owner describes a type that is not nested inside another class.
        return null;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }
}
