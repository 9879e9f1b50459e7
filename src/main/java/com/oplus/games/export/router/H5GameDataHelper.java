/*
 * Serves the "get_h5_game_rank_data" router key by requesting a score ranking and reporting it
 * through a FailureCallback. call starts the request on DomainApiProxy and returns at once. The
 * outcome arrives later in the anonymous TransactionEndListener, which turns each
 * ScoreRankDetailDto into a ScoreRankItem, wraps the items with the total in a ScoreRankResult and
 * passes it to onSuccess. A non-success status and a failed transaction both go to onFailure, each
 * with a fixed message.
 */
package com.oplus.games.export.router;

import android.util.Log;

import androidx.annotation.Keep;

import com.heytap.cdo.component.annotation.RouterService;
import com.heytap.global.community.dto.enums.ResponseStatusEnum;
import com.heytap.global.community.dto.res.ResponseDto;
import com.heytap.global.community.dto.res.ScoreRankDetailDto;
import com.heytap.global.community.dto.res.ScoreRankDto;
import com.nearme.transaction.TransactionEndListener;
import com.oplus.common.entity.ScoreRankItem;
import com.oplus.common.entity.ScoreRankResult;
import com.oplus.games.explore.remote.DomainApiProxy;

import java.util.ArrayList;
import java.util.List;

import callback.FailureCallback;
import kotlin.Triple;
import routerapi.ClientRouterCall;

/**
 * 获取H5游戏数据服务
 */
@Keep
@RouterService(interfaces = ClientRouterCall.class, key = "get_h5_game_rank_data",
        singleton = false)
public class H5GameDataHelper implements ClientRouterCall<Triple<String, Integer, Integer>, FailureCallback, Boolean> {
    private static final String TAG = "H5GameDataHelper";

    /**
     * 获取H5游戏数据
     */
    @Override
    public Boolean call(Triple<String, Integer, Integer> query, final FailureCallback callback) {
        TransactionEndListener<ResponseDto<ScoreRankDto>> transactionEndListener =
                new TransactionEndListener<ResponseDto<ScoreRankDto>>() {
                    @Override
                    public void onTransactionSuccess(int requestType, int requestSubType, int requestId, ResponseDto<ScoreRankDto> responseDtoVo) {
                        // Only a status equal to the code of ResponseStatusEnum.SUCCESS counts as
                        // success; every other value takes the onFailure("failed") branch.
                        int status = responseDtoVo.getStatus();
                        Log.i(TAG, "status=" + status);
                        if (status == ResponseStatusEnum.SUCCESS.getCode()) {
                            if (callback != null) {
                                ScoreRankResult scoreRankDto = new ScoreRankResult();
                                List<ScoreRankItem> scoreRankDataItemList = new ArrayList<>();
                                // Null data or a null detail list leaves the item list empty
                                // rather than failing.
                                List<ScoreRankDetailDto> detailDtoList = responseDtoVo.getData() != null
                                        ? responseDtoVo.getData().getScoreRankDetailDtoList() : null;
                                if (detailDtoList != null) {
                                    for (ScoreRankDetailDto item : detailDtoList) {
                                        // Each item copies num, userId, avatar, userName and
                                        // score, in that constructor order.
                                        scoreRankDataItemList.add(new ScoreRankItem(item.getNum(), item.getUserId(),
                                                item.getAvatar(), item.getUserName(), item.getScore()));
                                    }
                                }
                                // With a success status but null data, neither onSuccess nor
                                // onFailure runs; only a debug line is logged.
                                if (responseDtoVo.getData() != null) {
                                    scoreRankDto.setTotal(responseDtoVo.getData().getTotal());
                                    scoreRankDto.setItems(scoreRankDataItemList);
                                    callback.onSuccess(scoreRankDto);
                                } else {
                                    Log.d(TAG, "response.getData() is null !!!!");
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure("failed");
                            }
                        }
                    }

                    @Override
                    public void onTransactionFailed(int requestType, int requestSubType, int requestId, Object errCode) {
                        if (callback != null) {
                            // errCode is not inspected, so every transaction failure reports the
                            // same message.
                            callback.onFailure("Code=500");
                        }
                    }
                };
        // The three values read from query are forwarded in order as the request's arguments.
        DomainApiProxy.INSTANCE.requestScoreRank(query.f(), query.g(), query.h(), transactionEndListener);
        // true only says the request was started, not that it succeeded; the outcome comes through
        // the callback.
        return true;
    }
}
