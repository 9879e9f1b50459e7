/*
 * Fetches one page of cards for a numeric page id, times the call and turns the response into a
 * CardListResult. The constructor fixes the request and a private copy of the headers. onTask
 * sends them, reads the body and the req-id response header, and posts one stats event with the
 * outcome and the duration, whether the call returns or throws. A thrown exception goes to
 * notifyFailed and yields null. Otherwise the result is always marked OK or NO_MORE and passed to
 * notifySuccess before it is returned.
 */
package com.oplus.games.explore.remote.transaction;

import android.content.Context;

import com.heytap.cdo.card.domain.dto.CardDto;
import com.heytap.cdo.card.domain.dto.ViewLayerWrapDto;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.transaction.BaseTransaction;
import com.oplus.games.explore.remote.request.BasicCardListRequest;
import com.oplus.games.explore.remote.request.CardListResult;
import com.oplus.games.explore.impl.StatsReporter;

import net.jalvovia.NetResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;

/**
 * 按页请求卡片列表，并上报请求结果和耗时
 */
public class BasicCardListTransaction extends RequestTransaction<CardListResult> {

    private static final String TAG = "BasicCardListTransaction";

    /**
     * Holds the pageIndex argument exactly as given; this value and pageSize are handed to
     * CardListResult.setData whatever data comes back.
     */
    private final int startIndex;
    private final int pageSize;
    private BasicCardListRequest request;
    private HashMap<String, String> headers;

    public BasicCardListTransaction(Context context, int pageId, int pageIndex, int pageSize, Map<String, String> headers) {
        super(context, 0, BaseTransaction.Priority.HIGH);
        this.startIndex = pageIndex;
        this.pageSize = pageSize;
        this.request = new BasicCardListRequest(pageId, pageIndex, pageSize);
        // A fresh map is filled, so later changes to the caller's map do not alter the headers
        // that are sent; a null argument leaves the map empty.
        this.headers = new HashMap();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    @Override
    protected CardListResult onTask() {
        Logger2.log(TAG, "CardListRequest onTask :" + this.request.getUrl());
        long startRequestTime = System.currentTimeMillis();
        String reqId = null;
        ViewLayerWrapDto dto;
        try {
            NetResult<ResponseDto<ViewLayerWrapDto>> resp = requestResponseWithHeaders(this.request, this.headers);
            // A null NetResult and a null body both leave dto null, which is treated further down
            // as an empty final page, not as an error.
            ResponseDto<ViewLayerWrapDto> responseData = resp == null ? null : resp.getData();
            if (responseData == null) {
                dto = null;
            } else {
                dto = responseData.getData();
            }
            if (!(resp == null || resp.getHeaders() == null)) {
                reqId = resp.getHeaders().get("req-id");
            }
            long endRequestTime = System.currentTimeMillis();
            Map<String, String> resultMap = new HashMap();
            resultMap.put("url", this.request.generateRequestBody());
            // The code is "0" when there is no body, otherwise the server's code as text, e.g. 200
            // becomes "200". The duration is end minus start in milliseconds: a call started at
            // 1000 and ended at 1350 logs "350".
            resultMap.put("code", "" + (responseData == null ? "0" : Integer.valueOf(responseData.getCode())));
            resultMap.put("error_reason", "" + (responseData == null ? "response is null" : responseData.getMsg()));
            resultMap.put("connector_dur", "" + (endRequestTime - startRequestTime));
            resultMap.put("type", "0");
            StatsReporter.INSTANCE.report("10_1009", "10_1009_001", resultMap);
        } catch (Exception e) {
            Logger2.log(TAG, "CardListRequest onTask exception = " + e.getMessage());
            e.printStackTrace();
            // Failure is signalled before the error event is built. The nested try stops a failing
            // stats report from escaping, so the method still returns null; the event carries the
            // fixed code "1001".
            notifyFailed(0, e);
            long endConnectorTime = System.currentTimeMillis();
            Map<String, String> errorMap = new HashMap();
            try {
                errorMap.put("url", "" + this.request.generateRequestBody());
                errorMap.put("code", "1001");
                errorMap.put("error_reason", "" + e.getMessage());
                errorMap.put("connector_dur", "" + (endConnectorTime - startRequestTime));
                errorMap.put("type", "0");
                StatsReporter.INSTANCE.report("10_1009", "10_1009_001", errorMap);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
        CardListResult res = new CardListResult();
        // With no body, a new wrapper with isEnd set to 1 stands in, the status is NO_MORE and no
        // req-id is attached.
        if (dto == null) {
            Logger2.log(TAG, "CardListRequest result no exception(204), but dto=null, make a new dto return with CardListResult.Status.NO_MORE, setIsEnd=1");
            dto = new ViewLayerWrapDto();
            dto.setIsEnd(1);
            res.setData(dto, this.startIndex, this.pageSize);
            res.setStatus(CardListResult.Status.NO_MORE);
            notifySuccess(res, 1);
        } else {
            res.setData(dto, this.startIndex, this.pageSize);
            res.setReqId(reqId);
            List<CardDto> cardDtoList = dto.getCards();
            // A body whose card list is null or empty also ends paging with NO_MORE; only a list
            // with at least one card gives OK.
            if (cardDtoList == null || cardDtoList.size() <= 0) {
                Logger2.log(TAG, "CardListRequest result SUCCESS_CODE CardListResult.Status.NO_MORE");
                res.setStatus(CardListResult.Status.NO_MORE);
            } else {
                Logger2.log(TAG, "CardListRequest result SUCCESS_CODE CardListResult.Status.OK");
                res.setStatus(CardListResult.Status.OK);
            }
            notifySuccess(res, 1);
        }
        return res;
    }
}
