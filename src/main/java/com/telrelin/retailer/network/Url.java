/*
 * Holds the server endpoint addresses as string constants. Each one is built by appending a path
 * to COMMON, which in turn appends a user segment to the base IP. Callers read these fields
 * directly, and the class has no methods or instance state of its own. Every value is a
 * compile-time constant expression, so the compiler inlines the strings into the classes that use
 * them. Changing IP or COMMON therefore takes effect in a calling class only after that class is
 * recompiled.
 */
package com.telrelin.retailer.network;

import com.telrelin.base.network.BaseUrl;

/**
 * Extending BaseUrl makes static members declared there reachable through the Url name as well.
 * All fields here are public static final, so no instance is ever needed.
 */
public class Url extends BaseUrl {

    /**
     * Base address from which every other constant is derived. It ends with a slash, so any suffix
     * appended to it must not begin with one, or the joined path would contain a double slash.
     */
    public static final String IP = "http://api.shop.example/";
    /**
     * Prefix shared by all endpoints below, also ending in a slash. For example, SEND_SMS_CODE
     * resolves to IP followed by user/auth/msg. USERINFO resolves to IP followed by
     * user/user/info, because its own path begins with user/ again. Each resulting path must match
     * the server path exactly.
     */
    public static final String COMMON = IP + "user/";

    //验证码
    public static final String SEND_SMS_CODE = COMMON + "auth/msg";
    //登录
    public static final String LOGIN = COMMON + "auth/passwordLogin";
    //省份列表
    public static final String PROVINCE_LIST = COMMON + "system/getCityList";
    //退出登录
    public static final String LOGOUT = COMMON + "user/logout";
    //用户信息
    public static final String USERINFO = COMMON + "user/info";
    //修改用户信息
    public static final String UPDATE_USERINFO = COMMON + "user/update";
    //修改用户绑定手机号
    public static final String UPDATE_TELEPHONE = COMMON + "user/update/phone";
    //重置密码
    public static final String UPDATE_PASSWORD = COMMON + "auth/resetPassword";
    //获取oss token
    public static final String OSS_TOKEN = COMMON + "oss/getToken";
    //反馈意见
    public static final String FEEDBACK = COMMON + "feedback/save";
    //订单统计
    public static final String ORDER_STATISTICS = COMMON + "user/orderData";
    //首页数据
    public static final String ADVERT = COMMON + "system/advert";
    //获取附近服务点
    public static final String GEO_ADDRESS = COMMON + "system/geo";
    //获取积分记录
    public static final String INTEGRAL_RECORD = COMMON + "point/list";
    //获取积分统计
    public static final String INTEGRAL_STATISTICS = COMMON + "point/data";
    //商品搜索列表
    public static final String PRODUCT_LIST = COMMON + "product/pageList";
    //获取商品详情
    public static final String PRODUCT_DETAIL = COMMON + "product/detail";
    //获取商品批次列表
    public static final String PRODUCT_BATCH = COMMON + "product/getBatch";
    //二级分类筛选条件
    public static final String SECOND_CLASSIFY = COMMON + "store/types";
    //新闻列表
    public static final String NEWS = COMMON + "system/getNews";
    //注销账号
    public static final String DESTROY_ACCOUNT = COMMON + "user/delete";
    //获取返利记录
    public static final String REBATE_RECORD = COMMON + "money/rebateList";
    //获取返利统计
    public static final String REBATE_STATISTICS = COMMON + "money/rebateSumByYear";
    //商品返利明细
    public static final String PRODUCT_REBATE_RECORD = COMMON + "money/rebateDetailByProduct";
    //获取交易记录流水
    public static final String TRANSACTION_RECORD = COMMON + "money/billList";
    //获取资金统计
    public static final String TRANSACTION_STATISTICS = COMMON + "money/data";
    //添加商品
    public static final String ADD_PRODUCT = COMMON + "store/add";
    //已加入供货商品列表
    public static final String USER_STORE_PRODUCT = COMMON + "store/getList";
    //修改门店商品价格
    public static final String USER_STORE_PRODUCT_PRICE = COMMON + "store/updatePrice";
    //修改商品上下架状态
    public static final String UPDATE_USER_STORE_PRODUCT_STATUS = COMMON + "store/updateStatus";
    //商品详情页面可售数量
    public static final String STORE_PRODUCT_SALE_NUMBER = COMMON + "store/countByFarmer";
    //搜索商品列表
    public static final String PRODUCT_LIST_BY_ATTR = COMMON + "product/pageListAttr";
    //上架商品与审核中商品统计数量
    public static final String USER_STORE_PRODUCT_COUNT = COMMON + "store/countByStatus";
    //产品属性组列表
    public static final String PRODUCT_ATTR_NAME_LIST = COMMON + "product/attrNameList";
    //消息列表
    public static final String MESSAGE_LIST = COMMON + "message/pageList";
    //消息未读数量
    public static final String MESSAGE_UNREAD_COUNT = COMMON + "message/count";
    //阅读消息
    public static final String READ_MESSAGE = COMMON + "message/read";
    //删除消息
    public static final String MESSAGE_DELETE = COMMON + "message/delete";
    //商品收藏
    public static final String COLLECT = COMMON + "star/save";
    //商品收藏列表
    public static final String COLLECT_LIST = COMMON + "star/list";
    //反馈记录
    public static final String FEEDBACK_RECORD = COMMON + "feedback/list";
    //推荐商品列表
    public static final String PRODUCT_SIMILAR_LIST = COMMON + "product/similar";
    //库存商品属性更多信息
    public static final String STOCK_PRODUCT_ATTR_MORE_INFO = COMMON + "inventory/more";
    //订单列表
    public static final String ORDER_LIST = COMMON + "order/salesList";
    //订单详情
    public static final String ORDER_DETAIL = COMMON + "order/salesDetail";
    //加入购物车
    public static final String ADD_SHOP_CAR = COMMON + "cart/save";
    //购物车列表
    public static final String SHOP_CAR_LIST = COMMON + "cart/list";
    //删除购物车商品
    public static final String DELETE_SHOP_CAR = COMMON + "cart/delete";
    //批量删除购物车商品
    public static final String DELETE_SHOP_CAR_BATCH = COMMON + "cart/deleteBatch";
    //取消订单
    public static final String CANCEL_ORDER = COMMON + "order/cancel";
    //提交订单
    public static final String CREATE_ORDER = COMMON + "order/create";
    //推送商品
    public static final String PUSH_PRODUCT = COMMON + "product/getPush";
    /**
     * Resolves to IP followed by user/product/getProductByEffectInc, built the same way as the
     * other product paths under COMMON.
     */
    public static final String PRODUCT_EFFECT_REDUCE = COMMON + "product/getProductByEffectInc";
    //作物列表
    public static final String CROPS_DICT = COMMON + "system/getCrops";
    //剂型列表
    public static final String USED_COMPONENT = COMMON + "system/getCompositionType";
    //新建客户
    public static final String CREATE_CUSTOMER = COMMON + "user/addFarmer";
    //关联已有客户
    public static final String LINK_CUSTOMER = COMMON + "user/addUserFarmer";
    //客户列表
    public static final String MY_CUSTOMER = COMMON + "user/farmerList";
    //搜索客户
    public static final String SEARCH_CUSTOMER = COMMON + "user/farmerSearch";
    //获取我的客户经理信息
    public static final String CUSTOMER_MANAGER = COMMON + "user/getAM";
    //销售统计年份数据
    public static final String YEAR_SALE_STATS_AND_IN_STORE_COUNT = COMMON + "sale/getIndex";
    //订单页面采购订单统计图列表数据
    public static final String PURCHASE_ORDER_STATISTICS = COMMON + "order/orderStatisticList";
    //订单页面采购订单统计图列表对比数据
    public static final String PURCHASE_ORDER_STATISTICS_DATA = COMMON + "order/orderStatisticData";
    //订单页面采购订单统计商品品种数据
    public static final String PRODUCT_PURCHASE_STATISTICS = COMMON + "order/productStatisticList";
    //订单页面采购订单细了品种对比数据
    public static final String PRODUCT_PURCHASE_STATISTICS_DATA = COMMON + "order/productStatisticData";
    //订单页面采购订单细了品种统计
    public static final String SINGLE_PRODUCT_PURCHASE_STATISTICS = COMMON + "order/productStatisticDetail";
    //库存统计年份数据
    public static final String STOCK_STATS = COMMON + "inventory/data";
    //库存记录
    public static final String STOCK_RECORD = COMMON + "inventory/getList";
    //库存商品成本价格修改历史
    public static final String COST_PRICE_CHANGE_RECORD = COMMON + "inventory/getListByAttrId";
    //库存有成本价的商品列表
    public static final String STOCK_PRODUCT = COMMON + "inventory/getProductList";
    //赠品商品
    public static final String GIFT_PRODUCT = COMMON + "product/getGiftProduct";
    //申请退货
    public static final String APPLY_RETURN_ORDER = COMMON + "order/refuseApply";
    //申请退货列表
    public static final String RETURN_ORDER_LIST = COMMON + "order/refuseList";
    //申请退货订单详情
    public static final String RETURN_ORDER_DETAIL = COMMON + "order/refuseDetail";
    //缺货登记
    public static final String STOCK_NOT_ENOUGH_REGISTER = COMMON + "product/saveLack";
    //确认收货接口
    public static final String CONFIRM_RECEIVE = COMMON + "order/receive";
    //销售下单获取商品接口
    public static final String SALE_PRODUCT = COMMON + "sale/getProductList";
    //销售下单
    public static final String PLACE_SALE_ORDER = COMMON + "sale/save";
    //销售订单详情
    public static final String SALE_ORDER_DETAIL = COMMON + "sale/detail";
    //销售订单列表
    public static final String SALE_ORDER_LIST = COMMON + "sale/getList";
    //更新销售订单状态
    public static final String SALE_ORDER_UPDATE_STATUS = COMMON + "sale/updateStatus";
    //打印销售单
    public static final String SALE_ORDER_PRINT = COMMON + "sale/printOrder";
    //销售统计
    public static final String SALE_STATS = COMMON + "sale/saleData";
    //销售记录
    public static final String SALE_STATS_LIST = COMMON + "sale/saleListByDay";
    //检查更新
    public static final String CHECK_UPDATE = COMMON + "system/getVersion";
    //申请退货
    public static final String PLACE_RETURN_ORDER = COMMON + "refuse/save";
    //退货订单详情
    public static final String SALE_RETURN_ORDER_DETAIL = COMMON + "refuse/detail";
    //退货订单列表
    public static final String SALE_RETURN_ORDER_LIST = COMMON + "refuse/getList";
    //更新退货订单状态
    public static final String SALE_RETURN_ORDER_UPDATE_STATUS = COMMON + "refuse/updateStatus";
    //绑定打印机
    public static final String BIND_PRINTER = COMMON + "sale/updatePrinter";
    //取消绑定打印机
    public static final String UNBIND_PRINTER = COMMON + "sale/delPrinter";
    //调价记录
    public static final String ADJUST_PRICE_RECORD = COMMON + "store/getAuditList";
    //未读数量
    public static final String ADJUST_PRICE_UNREAD_NUMBER = COMMON + "store/getAuditCount";
}
