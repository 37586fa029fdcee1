// Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: only the members the app
// calls.
package com.lzf.easyfloat.enums

/** Which side a float window keeps to. */
enum class SidePattern { DEFAULT, LEFT, RIGHT, TOP, BOTTOM }
