// Stand-in for the mobile operators' one-tap login SDK (the carrier SDK that fetches a pre-token for
// the SIM's number from the operator's server; not served, and the operators' servers can't be had).
// It offers its login for a SIM that has an operator, and answers each pre-token request, on its own
// thread, that the operator's server is out of reach.
package carrier;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class CarrierAuthSdk {
    public static final int CODE_SERVER_UNREACHABLE = 103000;

    /** The answer to a pre-token request: code 0 and the token, or the failure's code and message. */
    public interface PreTokenListener {
        void onResult(int code, String message, String preToken);
    }

    private final Context mContext;

    public CarrierAuthSdk(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Whether the SIM of [subId] has an operator whose login this SDK offers. */
    public boolean isAvailable(int subId) {
        TelephonyManager manager = mContext.getSystemService(TelephonyManager.class);
        TelephonyManager sim = manager == null ? null : manager.createForSubscriptionId(subId);
        String operator = sim == null ? null : sim.getSimOperator();
        return operator != null && !operator.isEmpty();
    }

    public void preGetToken(int subId, PreTokenListener listener) {
        new Thread(() -> listener.onResult(CODE_SERVER_UNREACHABLE,
                "operator server unreachable (sub " + subId + ")", null), "carrier-auth").start();
    }
}
