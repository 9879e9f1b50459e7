package com.oplus.games.mygames.ui.main.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import grade.GradeStatus

/** The installed-games list's state that outlives its view: the games' new grade statuses. */
class InstalledGamesViewModel : ViewModel(), LifecycleObserver {
    private val gradeStatus = MutableLiveData<GradeStatus>()

    fun getGradeStatus(): LiveData<GradeStatus> = gradeStatus
}
