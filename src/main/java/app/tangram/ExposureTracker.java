/*
 * Reports exposure events for cells on a Tangram page. A shared parameter map is filled once with
 * the channel and page ids. Each exposed cell then adds its card position, item position and card
 * fields before the whole map goes to the event reporter. onExposure stores a card's position in
 * the card's extras, and defaultExposureCell later reads it through the cell's parent.
 */
package app.tangram;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import analytics.EventReporter;

import com.games.gameslobby.AppHolder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.core.adapter.GroupBasicAdapter;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.PojoGroupBasicAdapter;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.ExposureSupport;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExposureTracker extends ExposureSupport {

    private final String tag = ExposureTracker.class.getSimpleName();
    /**
     * One map is reused for every report, so values from the previous cell remain until they are
     * overwritten.
     */
    private Map<String, String> params = new HashMap<>();
    private TangramEngine engine;

    public ExposureTracker(TangramEngine engine, String pageId, String previousPageId, String fromPageId) {
        setOptimizedMode(true);
        this.engine = engine;
        params.put("channel_id", AppHolder.getChannelId());
        params.put("page_id", pageId);
        params.put("pre_page_id", previousPageId);
        params.put("from_id", fromPageId);
    }

    /**
     * 上报曝光数据
     */
    private void reportCard(JSONObject data) {
        if (data == null) return;
        // optString reads the card fields without throwing when a key is absent.
        params.put("card_type", data.optString("type"));
        params.put("url", data.optString("h5Url"));
        params.put("app_id", data.optString("appid"));
        StringBuffer params2Str = new StringBuffer();
        // Builds a debug line such as "pos = 3,card_pos = 1,"; the order follows the HashMap and
        // is not fixed.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            params2Str.append(entry.getKey())
                    .append(" = ")
                    .append(entry.getValue())
                    .append(",");
        }
        Log.d(tag, "track: " + params2Str);
        EventReporter.INSTANCE.reportEvent("11_02", "11_02_003", params);
    }

    /**
     * 上报每个卡片的内容
     *
     * @param view     Cell对应的View
     * @param baseCell 曝光的Cell
     */
    @Override
    public void defaultExposureCell(@NonNull View view, @NonNull BaseCell baseCell, int i) {
        try {
            String cardPosition = "-1";
            GroupBasicAdapter adapter = engine.getGroupBasicAdapter();
            // Prefers the position stored by onExposure. Otherwise a pojo adapter supplies the
            // cell's position, and failing both it stays "-1". For example, with no stored value
            // and another adapter type, card_pos is "-1".
            if (baseCell.parent.extras.has("card_pos")) {
                cardPosition = baseCell.parent.extras.getString("card_pos");
            } else if (adapter instanceof PojoGroupBasicAdapter) {
                int pos = adapter.getPositionByItem(baseCell);
                cardPosition = String.valueOf(pos);
            }
            baseCell.extras.put("card_pos", cardPosition);
            params.put("card_pos", cardPosition);

            String itemPosition = String.valueOf(baseCell.pos);
            baseCell.extras.put("pos", itemPosition);
            params.put("pos", itemPosition);

            // The cell's extras must hold type, h5Url and appid for the report to carry them.
            reportCard(baseCell.extras);
        } catch (JSONException e) {
            // getString and put can throw JSONException; the error is only logged, and no event is
            // sent for that cell.
            Log.d(tag, "onExposure get position error " + e.getMessage());
        }
    }

    /**
     * 把当前Card的位置写入Card的extras
     *
     * @param card         当前曝光的Card
     * @param cardPosition 当前Card的位置
     */
    @Override
    public void onExposure(@NonNull Card card, int offset, int cardPosition) {
        try {
            String position = String.valueOf(cardPosition);
            // Stores the position so that cells of this card can later read it from their parent's
            // extras.
            card.extras.put("card_pos", position);
        } catch (JSONException e) {
            Log.d(tag, "onExposure put position error " + e.getMessage());
        }
    }
}
