/*
 * Immutable IParentMessage whose message defaults to an empty string.
 */
package com.melveren.adapter.bean

data class ParentMessage(
    override val message: String = "",
): IParentMessage
