/*
 * Each link holds one index into a shared interceptor list. proceed builds the next link at
 * index+1 with the request passed in, then hands that link to the current interceptor, which
 * continues the chain by calling proceed on it.
 */
package com.heytap.jsbridge;

import java.util.List;

public class InterceptorChain implements Interceptor2.Chain {
    //拦截器列表
    private final List<Interceptor2> interceptors;
    //下一个拦截器的索引
    private final int index;
    //构造方法中设置数据
    private final Request2 request;

    public InterceptorChain(List<Interceptor2> interceptors, int index,
                            Request2 request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public Object proceed(Request2 request) {
        // Past the last interceptor, proceed returns null instead of throwing.
        if (index >= interceptors.size()) return null;
        //初始化下一个拦截器链InterceptorChain
        InterceptorChain next = new InterceptorChain(interceptors, index + 1,
                request);
        //得到本次要执行的拦截器
        Interceptor2 interceptor = interceptors.get(index);
        //执行interceptor拦截器
        return interceptor.intercept(next);
    }

    @Override
    public Request2 request() {
        return request;
    }
}
