package common.track;

import java.util.Map;

/** A page (fragment or activity) in the track tree: its own fields and the card that hosts it. */
public interface TrackableFragment extends TrackableCard {

    /** The fields that this page hands on as the referrer of the pages it opens. */
    default Map<String, String> getTrackParams() {
        TrackParams params = new TrackParams();
        fillTrackParams(params);
        return params;
    }

    default TrackableCard getParentTrackCard() {
        return null;
    }

    default PageInfo getPageInfo() {
        return null;
    }

    default Map<String, String> getTrackMap() {
        return getTrackParams();
    }
}
