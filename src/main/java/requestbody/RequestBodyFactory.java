package requestbody;

import com.nearme.network.internal.NetRequestBody;
import com.nearme.network.proto.ProtoBody;

/**
 * Builds the body of the app's posts from a request DTO, in the wire format the network engine
 * is set to (protostuff); a null DTO gives an empty body.
 */
public final class RequestBodyFactory {

    private RequestBodyFactory() {
    }

    public static NetRequestBody create(Object dto) {
        return new ProtoBody(dto);
    }
}
