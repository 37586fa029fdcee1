/*
 * Empty holder class for the application's component dependency tree.
 */
package com.melveren.pianoclass_student.base;

class MyApplication_ComponentTreeDeps {
}
