@file:JvmName("HomeTabFragmentKt")

package com.example.mhua360.fragment

/**
 * Bundle keys shared by newInstance and the argument reads in HomeTabFragment.
 */
internal const val TAB_FIRST_VALUE = "tabFirstValue"
internal const val TAB_SECOND_VALUE = "tabSecondValue"
internal const val TAB_VIDEO_VALUE = "tabVideoValue"
