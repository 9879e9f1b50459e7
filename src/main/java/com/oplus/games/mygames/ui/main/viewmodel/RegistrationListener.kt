/*
 * Single-method callback interface that receives a Boolean registration flag.
 */
package com.oplus.games.mygames.ui.main.viewmodel

interface RegistrationListener {
    fun onRegisterChanged(register: Boolean)
}
