package com.nearme.module.util;

/**
 * 类描述：实现该接口的 Context 通过 isDensityFixed 声明是否固定 Density
 */
public interface DensityAware {
    /**
     * DensityUtil treats a context that does not implement this as not fixed.
     */
    boolean isDensityFixed();
}
