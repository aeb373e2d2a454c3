/*
 * Holds one fixed dashboard string in private MutableLiveData, exposed as read-only LiveData to
 * the fragments that observe it.
 */
package com.gallabex.kangxi.page2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DashboardViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}
