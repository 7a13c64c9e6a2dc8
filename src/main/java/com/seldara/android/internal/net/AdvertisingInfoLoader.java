/*
 * Factory that infoCache calls to load advertising info: it first enables skipping the Play
 * services version check, then queries through GmsReflection.
 */
package com.seldara.android.internal.net;

import android.content.Context;

import com.seldara.android.internal.ParamCache;
import com.seldara.android.internal.net.AdvertisingIdManager.GmsReflection;
import com.seldara.android.internal.net.AdvertisingIdManager.GmsReflection.AdvertisingIdInfo;

class AdvertisingInfoLoader implements ParamCache.ParamFactory<AdvertisingIdInfo, Context> {
    final AdvertisingIdManager owner;

    AdvertisingInfoLoader(AdvertisingIdManager owner) {
        this.owner = owner;
    }

    @Override
    public AdvertisingIdInfo create(Context context) {
        GmsReflection.setSkipGmsVersionCheck(true);
        // The context argument is ignored, and the owner's application context is used instead.
        return GmsReflection.getAdvertisingInfo(owner.appContext);
    }
}
