package com.oplus.common.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.oplus.common.entity.ViewStateConstant

/** A view model whose page state (loading, content, empty, error ...) the screen observes. */
open class StateViewModel : ViewModel() {

    /**
     * A page state; its meaning is the subclass's (for example 0 content, 1 loading); [what] is
     * the request it answers, for pages that make several.
     */
    data class UiState(val state: Int, val what: Int = 0) {
        val loadingState: Int get() = state

        fun code(): Int = state
    }

    private val state = MutableLiveData<UiState>()

    fun stateData(): MutableLiveData<UiState> = state

    /** The names the view models and their pages give the same state. */
    val uiState: MutableLiveData<UiState> get() = state

    fun statePublish(): MutableLiveData<UiState> = state

    fun getStateData(): MutableLiveData<UiState> = state

    fun getStateLiveData(): MutableLiveData<UiState> = state

    fun showLoading() = state.postValue(UiState(ViewStateConstant.Loading))

    fun showSuccess() = state.postValue(UiState(ViewStateConstant.Normal))

    fun showNotLogin() = state.postValue(UiState(ViewStateConstant.NoLogin))

    fun showAuditNotPass() = state.postValue(UiState(ViewStateConstant.DataInvalid))

    fun showServerError() = state.postValue(UiState(ViewStateConstant.ServerInvalid))

    fun showRequestFailed() = state.postValue(UiState(ViewStateConstant.NetError))

    fun showContent(what: Int = 0) = state.postValue(UiState(ViewStateConstant.Normal, what))

    fun showEmpty(what: Int = 0) = state.postValue(UiState(ViewStateConstant.NoContent, what))

    fun showNetworkError(what: Int = 0) = state.postValue(UiState(ViewStateConstant.NetError, what))

    fun showNotLogin(what: Int) = state.postValue(UiState(ViewStateConstant.NoLogin, what))

    fun showBadRequest(what: Int = 0) = state.postValue(UiState(ViewStateConstant.BadRequest, what))

    fun showError(what: Int = 0) = state.postValue(UiState(ViewStateConstant.ServerInvalid, what))

    companion object {
        @Suppress("FunctionName")
        fun StateData(state: Int) = UiState(state)

        @Suppress("FunctionName")
        fun State(state: Int) = UiState(state)

        @Suppress("FunctionName")
        fun ViewState(state: Int) = UiState(state)
    }
}
