/*
 * Holds a fixed home-screen text in LiveData, exposed read-only so only this ViewModel can change
 * it.
 */
package com.gallabex.kangxi.page1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text
}
