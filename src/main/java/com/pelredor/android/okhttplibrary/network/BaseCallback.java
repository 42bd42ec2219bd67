/*
 * Each instance records, at construction, the type its concrete subclass binds to T. It walks the
 * superclass chain, substitutes type variables level by level, and canonicalizes the result with
 * Gson's type helpers. The remaining methods are hooks for the stages of a request, and only
 * onSuccess must be overridden.
 */
package com.pelredor.android.okhttplibrary.network;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求回调，T为返回数据解析成的类型（取自子类的泛型参数）
 * @param <T>
 */
public abstract class BaseCallback<T> {

    /**
     * Set once per instance, and Object.class when T can't be resolved.
     */
    public Type mType;

    public BaseCallback() {
        // getClass gives the runtime subclass, such as an anonymous class, whose declared
        // superclass carries T.
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * 沿父类链找到BaseCallback的泛型实参，如 new XCallBack<List<Model>>(){} 得到 List<Model>
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> clazz = subclass;
        while (clazz != null && clazz != BaseCallback.class) {
            Type superclass = clazz.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superclass;
                Class<?> raw = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                Map<TypeVariable<?>, Type> next = new HashMap<>();
                for (int i = 0; i < variables.length; i++) {
                    // Arguments are resolved with the subclass's bindings. For A<X> extends
                    // BaseCallback<List<X>> and B extends A<String>, B binds X to String, and A's
                    // argument then becomes List<String>.
                    next.put(variables[i], resolve(arguments[i], bindings));
                }
                bindings = next;
                clazz = raw;
            } else if (superclass instanceof Class) {
                // A raw or non-generic superclass drops all bindings, so T ends up unresolved.
                bindings = new HashMap<>();
                clazz = (Class<?>) superclass;
            } else {
                break;
            }
        }
        Type type = bindings.get(BaseCallback.class.getTypeParameters()[0]);
        // An unresolved T, as from a raw or still generic subclass, falls back to Object.
        if (type == null || type instanceof TypeVariable) {
            return Object.class;
        }
        // canonicalize turns JDK reflection types into Gson's own type implementations.
        return $Gson$Types.canonicalize(type);
    }

    private static Type resolve(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable) {
            Type bound = bindings.get(type);
            return bound == null ? type : bound;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            // Cloned so that the array from reflection is not changed in place.
            Type[] arguments = parameterized.getActualTypeArguments().clone();
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = resolve(arguments[i], bindings);
            }
            return $Gson$Types.newParameterizedTypeWithOwner(parameterized.getOwnerType(),
                    parameterized.getRawType(), arguments);
        }
        if (type instanceof GenericArrayType) {
            return $Gson$Types.arrayOf(resolve(((GenericArrayType) type).getGenericComponentType(), bindings));
        }
        // Plain classes and wildcard types are returned as they are.
        return type;
    }

    /**
     * 请求发出之前
     */
    public void onRequestBefore() {
    }

    /**
     * 请求成功，t为解析后的数据（主线程）
     */
    public abstract void onSuccess(Response response, T t);

    /**
     * 服务器返回错误码或数据解析失败（主线程）
     */
    public void onError(Response response, int code, Exception e) {
    }

    /**
     * 网络请求失败（主线程）
     */
    public void onFailure(Request request, Exception e) {
    }
}
