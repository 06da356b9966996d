package com.telrelin.base.enums;

/**
 * 上传文件的类型，即文件在存储中的目录，申请上传凭证时传给后台
 */
public class FileType {
    // 头像
    public static final String userAvatar = "avatar";
    // 营业执照等证件
    public static final String businessLicense = "license";
    // 意见反馈图片
    public static final String feedback = "feedback";
    // 退货凭证
    public static final String orderReturn = "orderReturn";
    // 收款码
    public static final String payQrcode = "payQrcode";
    // 付款凭证
    public static final String paymentVoucher = "paymentVoucher";
    // 门店照片
    public static final String storeImage = "storeImage";
}
