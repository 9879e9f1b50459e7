package com.heytap.epona;

/**
 * Interceptor Contribute to spy and intercept a {@link Call2}.
 */
public interface Interceptor2 {
    /**
     * When a Interceptor be used, should call proceed to transfer call processing,
     * otherwise the call invoke will be intercept.
     *
     * @param chain {@link Interceptor2.Chain}.
     */
    void intercept(Interceptor2.Chain chain);

    /**
     * An interceptor either answers through callback(), as CallComponentInterceptor does, or calls
     * proceed() to pass the request on.
     */
    interface Chain {
        /**
         * The processed version of this chain request.
         *
         * @return {@link Request}
         */
        Request request();

        /**
         * The callback that receives the response of this chain.
         *
         * @return {@link Call2.Callback2}
         */
        Call2.Callback2 callback();

        /**
         * Is an asynchronous call.
         *
         * @return boolean
         */
        boolean isAsync();

        /**
         * The next interceptor in the chain.
         */
        void proceed();
    }
}
