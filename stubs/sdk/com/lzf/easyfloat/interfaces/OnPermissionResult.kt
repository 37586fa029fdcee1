// Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: only the members the app
// calls.
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
