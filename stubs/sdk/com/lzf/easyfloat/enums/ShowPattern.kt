// Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: only the members the app
// calls.
package com.lzf.easyfloat.enums

/** Where a float window shows: over its activity only, or over every screen of the app. */
enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
