package com.seldara.android.internal;

import android.content.Context;

/**
 * A ParamCache keyed by the application context, so there is one instance per app whichever
 * context the caller holds.
 */
public final class ContextSingleton<T, C extends Context> extends ParamCache<T, C> {
    public ContextSingleton(ParamFactory<T, C> factory) {
        super(factory);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(C context) {
        return super.get((C) context.getApplicationContext());
    }
}
