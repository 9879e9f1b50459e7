package com.oplus.games.explore.remote.request;

import com.heytap.cdo.card.domain.dto.ViewLayerWrapDto;

/**
 * One page of a card list as the list screens take it: the page, where the next page starts, the
 * server's request id and whether more pages follow.
 */
public class CardListResult {

    public enum Status {
        OK, NO_MORE, ERROR
    }

    private ViewLayerWrapDto layoutDto;
    private int position;
    private String requestId;
    private Status status = Status.OK;

    /** The next page starts right after this one: start plus the page size asked for. */
    public void setData(ViewLayerWrapDto dto, int start, int pageSize) {
        this.layoutDto = dto;
        this.position = start + pageSize;
    }

    public ViewLayerWrapDto getLayoutDto() {
        return layoutDto;
    }

    public int getPosition() {
        return position;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setReqId(String requestId) {
        this.requestId = requestId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
