/*
 * Adapts a workflow engine's single-map call into a three-map business call: the one-argument
 * execute unpacks $sysParams, $busiParams and $bpmContext, converts each to a Map, and starts a
 * log entry. It then calls the three-argument execute, which runs the subclass's executeInner and
 * wraps any exception that is not a ServiceException. The log entry is ended on success, or
 * records the exception, which is then rethrown.
 */
package com.ai.bmg.bcof.cmpt.boot.hotload;

import com.ai.bmg.bcof.engine.api.service.ServiceException;
import com.ai.bmg.logger.api.BmgLogManager;
import com.ai.bmg.logger.api.BmgLoggerInfo;
import com.ai.bmg.logger.api.IBmgLogger;
import com.ai.comframe.vm.common.VMDataType;
import com.ai.comframe.vm.processflow.ProcessInstance;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 服务流基类：解析流程参数、记录日志，并将业务执行交给子类实现。
 */
public abstract class Ability_AIProcess implements ProcessInstance{
    /**
     * Transient keeps the logger out of serialization; its category is this base class even in
     * subclasses.
     */
    protected transient Log logger = LogFactory.getLog(Ability_AIProcess.class);

    /**
     * 由子类实现的服务流业务逻辑。
     * <br>$sysParams 系统级入参
     * <br>$bpmContext 服务流执行的上下文环境
     * <br>$busiParams 业务参数数据
     */
    protected abstract Map executeInner(
        Map $sysParams,
        Map $busiParams,
        Map $bpmContext) throws Exception;

    /**
     * 调用executeInner，非ServiceException的异常包装为ServiceException后对外抛出。
     */
    public Map execute(
        final Map $sysParams,
        final Map $busiParams,
        final Map $bpmContext) throws Exception  {

        try {
            return executeInner(
                $sysParams,
                $busiParams,
                $bpmContext);
        } catch (Exception ex) {
            // A ServiceException is rethrown unchanged so it is never wrapped twice.
            if (ex instanceof ServiceException) {
                throw ex;
            } else {
                throw new ServiceException(ex);
            }
        }
    }

    @Override
    public Map execute(Map $vmParameters) throws Exception {
        IBmgLogger bmgLogger=  BmgLogManager.getLogger();
        BmgLoggerInfo bmgLoggerInfo= bmgLogger.getLoggerInfo();
        // An absent or null key gives null, which is passed straight to executeInner, so
        // subclasses must allow null maps.
        Map $sysParams = $vmParameters.get("$sysParams") == null
            ? null
            : (Map)VMDataType.transfer($vmParameters.get("$sysParams"),Map.class);
        Map $busiParams = $vmParameters.get("$busiParams") == null
            ? null
            : (Map)VMDataType.transfer($vmParameters.get("$busiParams"),Map.class);
        Map $bpmContext = $vmParameters.get("$bpmContext") == null
            ? null
            : (Map)VMDataType.transfer($vmParameters.get("$bpmContext"),Map.class);
        // The system parameters are added before start so the log entry carries them.
        bmgLoggerInfo.addContent($sysParams);
        bmgLogger.start(bmgLoggerInfo);

        try {
            // This dispatches through the three-argument overload, so a subclass override of it
            // also takes effect here.
            Map realReturn = execute($sysParams,$busiParams,$bpmContext);


            // end runs only on success; on failure the catch records the exception instead.
            bmgLogger.end();
            return realReturn;
        } catch (Exception e) {
             logger.error("服务流运行出现异常",e);
            bmgLogger.exception(e);
             throw e;
        }
    }
}
