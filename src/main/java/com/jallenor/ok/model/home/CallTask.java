package com.jallenor.ok.model.home;

//拨打电话 实体类
public class CallTask {
}
