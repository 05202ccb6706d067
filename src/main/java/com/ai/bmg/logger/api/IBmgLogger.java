/*
 * Times one call: start begins timing, then end or exception reports the call.
 */
package com.ai.bmg.logger.api;

/** 调用日志记录器。 */
public interface IBmgLogger {
    BmgLoggerInfo getLoggerInfo();

    void start(BmgLoggerInfo info);

    void end();

    void exception(Exception e);
}
