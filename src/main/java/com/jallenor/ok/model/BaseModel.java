package com.jallenor.ok.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 模型基类: observable for data binding, serializable for intent extras.
 */
public class BaseModel extends BaseObservable implements Serializable {
}
