// 流程引擎的替身：宿主程序不在此重建。
package com.ai.comframe.vm.processflow;

import java.util.Map;

public interface ProcessInstance {
    Map execute(Map $vmParameters) throws Exception;
}
