// Plain stand-in for the uni-app x runtime's io.dcloud.uts.gson.reflect.TypeToken, written from the project's callers.
package io.dcloud.uts.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures T from the subclass's generic superclass: {@code object : TypeToken<X>() {}.type}. */
public abstract class TypeToken<T> {
    private final Type type;
    private final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    protected TypeToken() {
        Class<?> c = getClass();
        Type sup = c.getGenericSuperclass();
        while (!(sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == TypeToken.class)) {
            c = c.getSuperclass();
            if (c == TypeToken.class || c == null) throw new IllegalStateException("TypeToken needs a type argument");
            sup = c.getGenericSuperclass();
        }
        type = ((ParameterizedType) sup).getActualTypeArguments()[0];
        rawType = (Class<? super T>) com.google.gson.reflect.TypeToken.get(type).getRawType();
    }

    public Type getType() {
        return type;
    }

    public Class<? super T> getRawType() {
        return rawType;
    }
}
