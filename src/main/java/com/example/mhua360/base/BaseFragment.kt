/*
 * Base fragment whose only addition is a console log line in each onCreate.
 */
package com.example.mhua360.base

import android.os.Bundle

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("=============> onCreate")
    }
}
