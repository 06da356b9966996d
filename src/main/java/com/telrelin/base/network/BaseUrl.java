/*
 * Constant URL pieces for network requests: a full page address that expects a type value appended
 * after it, and two relative endpoint paths.
 */
package com.telrelin.base.network;

/**
 *@ Description: 基础url
 */
public class BaseUrl {
    public final static String WEB_HTML = "https://api.farmshop.example/content.html?type=";
    /**
     * 系统字典
     */
    public final static String SYSTEM_DICT = "system/getDict";
    /**
     * 作物字典
     */
    public final static String CROPS_DICT = "system/getCrops";

}
