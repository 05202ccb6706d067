/*
 * A checked exception that holds only a cause; execute reports flow failures through it.
 */
package com.ai.bmg.bcof.engine.api.service;

/** 服务异常，包装服务流执行中的失败。 */
public class ServiceException extends Exception {
    public ServiceException(Throwable cause) {
        super(cause);
    }
}
