package com.jallenor.ok.model;

/**
 * 上传文件的结果: its Url.
 */
public class FileUpload extends Url {
}
