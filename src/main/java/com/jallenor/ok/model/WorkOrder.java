package com.jallenor.ok.model;

/**
 * 描述:================【工单】模型=====================
 */
public class WorkOrder {
}
