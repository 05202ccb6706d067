/*
 * Creates call loggers that time one call and write its info to a shared Commons Logging log named
 * after this class. Each getLogger call builds a new logger with its own info and start time.
 * After start, end logs at info level, or exception logs at error level together with the
 * throwable.
 */
package com.ai.bmg.logger.api;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 调用日志记录器的工厂。 */
public class BmgLogManager {
    private static final Log LOG = LogFactory.getLog(BmgLogManager.class);

    public static IBmgLogger getLogger() {
        return new IBmgLogger() {
            private BmgLoggerInfo info = new BmgLoggerInfo();
            private long startTime;

            public BmgLoggerInfo getLoggerInfo() {
                return info;
            }

            public void start(BmgLoggerInfo $info) {
                info = $info;
                startTime = System.currentTimeMillis();
            }

            private String text() {
                // If start was never called, startTime stays 0, so this figure is the milliseconds
                // since the epoch.
                return info + " " + (System.currentTimeMillis() - startTime) + "ms";
            }

            public void end() {
                LOG.info(text());
            }

            public void exception(Exception e) {
                LOG.error(text(), e);
            }
        };
    }
}
