/*
 * Callback for copying an AI script segment, given its id and text.
 */
package com.jallenor.ok.listener;

/**
 * 复制AI话术
 */
public interface AICopyListener {
    void onCopy(String segmentId, String content);
}
