// 流程引擎的替身：宿主程序不在此重建。
package com.ai.comframe.vm.common;

public class VMDataType {
    public static Object transfer(Object value, Class type) {
        return type.cast(value);
    }
}
