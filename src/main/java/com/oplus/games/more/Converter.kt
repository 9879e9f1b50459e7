package com.oplus.games.more

/**
 * 转换器接口
 */
interface Converter<in In, out Out> {
    /**
     * 数据转换
     *
     * @param inData 输入数据
     * @return 转换后数据
     */
    fun convert(inData: In?): Out?
}
