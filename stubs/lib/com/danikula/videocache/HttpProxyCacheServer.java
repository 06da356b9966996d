// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer). No local caching
// proxy is run: the player is given the original URL.
package com.danikula.videocache;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        return url;
    }
}
