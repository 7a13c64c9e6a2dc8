package com.seldara.android.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the value its factory makes for each parameter. The factory runs at most once per
 * parameter, even when several threads ask at the same time.
 */
public class ParamCache<T, P> {
    private final Map<P, T> values = new ConcurrentHashMap<>();
    private final ParamFactory<T, P> factory;

    public ParamCache(ParamFactory<T, P> factory) {
        this.factory = factory;
    }

    public T get(P param) {
        return values.computeIfAbsent(param, factory::create);
    }

    public interface ParamFactory<T, P> {
        T create(P param);
    }
}
