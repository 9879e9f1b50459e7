/*
 * Builds a POST request to the upgrade path: the stored request object is wrapped in a ProtoBody,
 * and the response is mapped to UpgradeResult.
 */
package app.upgrade;

import com.nearme.network.internal.NetRequestBody;
import com.nearme.network.proto.ProtoBody;
import com.nearme.network.request.PostRequest;

import upgrade.UpgradeResult;

public class UpgradeRequest extends PostRequest {
  public static final String PATH_URL = "/whoops/v1/upgrade";

  private Object mUpgradeReq;
  private String mHost;

  public UpgradeRequest(Object upgradeReq, String host) {
    mUpgradeReq = upgradeReq;
    mHost = host;
  }

  @Override
  public NetRequestBody getRequestBody() {
    ProtoBody requestBody = new ProtoBody(mUpgradeReq);
    return requestBody;
  }

  @Override
  public Class<?> getResultDtoClass() {
    return UpgradeResult.class;
  }

  @Override
  public String getUrl() {
    return new StringBuilder(mHost).append(PATH_URL).toString();
  }
}
