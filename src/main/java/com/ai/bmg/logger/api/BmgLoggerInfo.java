/*
 * Collects call details in insertion order. addContent merges maps, a later key overwrites an
 * earlier one, null is ignored, and toString gives map form such as {tenant=acme}.
 */
package com.ai.bmg.logger.api;

import java.util.LinkedHashMap;
import java.util.Map;

/** 一次调用的日志内容。 */
public class BmgLoggerInfo {
    private final Map content = new LinkedHashMap();

    public void addContent(Map $content) {
        if ($content != null) {
            content.putAll($content);
        }
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
