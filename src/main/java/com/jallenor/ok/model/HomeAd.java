package com.jallenor.ok.model;

/**
 * 首页弹窗/悬浮广告, same fields as a banner.
 */
public class HomeAd extends Banner {
}
