package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.ac.env.AccountUrlProvider;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.GetUrlResultBean;
import com.platform.usercenter.data.ProgressBean;

/**
 * What the token-refresh pages share with their host: the progress dialog, and the page of a
 * business (the account web host's "security/<business>") to open.
 */
public class DiffViewModel extends ViewModel {
    public final MutableLiveData<ProgressBean> mProgressLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> mBusinessType = new MutableLiveData<>();
    public final LiveData<Resource<GetUrlResultBean>> mGetUrl = Transformations.map(mBusinessType,
            type -> Resource.success(new GetUrlResultBean(new AccountUrlProvider.Builder().create().getWebUrl() + "security/" + type)));
}
