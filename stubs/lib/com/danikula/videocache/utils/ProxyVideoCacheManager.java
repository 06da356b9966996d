// Stand-in for the app's video cache helper (com.danikula.videocache.utils.ProxyVideoCacheManager):
// one shared HttpProxyCacheServer.
package com.danikula.videocache.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sharedProxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            sharedProxy = new HttpProxyCacheServer();
        }
        return sharedProxy;
    }
}
