package com.telrelin.retailer.utils;

import com.telrelin.base.utils.ParamsUtils;

/**
 * 项目基本请求参数构造类，继承自ParamsUtils
 */
public class RParamsUtils extends ParamsUtils {


}
