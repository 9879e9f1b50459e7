/*
 * Describes one parameter of an exposed method: its class, generic type, position and optional
 * name. ParamParser creates these entries, and getName falls back to a positional name when none
 * was given.
 */
package com.heytap.jsbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class ParamInfo {
    /**
     * 参数的Java类型
     */
    private Class<?> type;
    /**
     * 参数类型的泛型类型
     */
    private Type genericType;
    /**
     * 参数在参数列表中的位置索引
     */
    private int index;

    /**
     * 参数名称
     */
    private String name;

    public ParamInfo() {
    }

    public ParamInfo(String name, Class<?> type, Type genericType, int index) {
        this.name = name;
        this.type = type;
        this.genericType = genericType;
        this.index = index;
    }

    public Class<?> getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        // A null or empty name falls back to the position; an unnamed parameter at index 2 is
        // reported as arg2.
        return TextUtils.isEmpty(name) ? "arg" + index : name;
    }

    /**
     * Unlike getName, this returns the stored name as is, which may be null.
     */
    String getRawName() {
        return name;
    }

    public Type getGenericType() {
        return genericType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ParamInfo paramInfo = (ParamInfo) obj;
        // All four fields take part, matching the fields that hashCode hashes.
        return index == paramInfo.index && Objects.equals(name, paramInfo.name) &&
                Objects.equals(type, paramInfo.type) &&
                Objects.equals(genericType, paramInfo.genericType);
    }

    public void setType(Class<?> type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, genericType, index);
    }

    public void setGenericType(Type genericType) {
        this.genericType = genericType;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the first type argument is shown. A List<String> named ids prints as List<String>
        // ids, and a Map<String,Integer> named m prints as Map<String> m.
        if (genericType instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) genericType).getActualTypeArguments();
            Class<?> rawClass = JsBridgeUtils.getRawClass(arguments[0]);
            return type.getSimpleName() + "<" + rawClass.getSimpleName() + "> " + getName();
        } else {
            return type.getSimpleName() + " " + getName();
        }
    }

}
