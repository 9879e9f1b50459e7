/*
 * Request that hands the unparsed argument string to the node's owner, cast to DirectHandler. Any
 * throwable becomes the pending error through captureError.
 */
package com.heytap.jsbridge;

public class DirectRequest extends BaseRequest2 {

    private final DirectHandler<?> target;

    public DirectRequest(JsClient client, MethodNode node, String originalArgs) {
        super(client, node, originalArgs);
        target = (DirectHandler<?>) node.owner;
    }

    @Override
    protected Object invoke() {
        try {
            return target.handle(originalArgs);
        } catch (Throwable e) {
            return captureError(e);
        }
    }
}
