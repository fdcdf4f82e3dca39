// Stand-in for Brigadier's single-word string argument.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.builder.CommandContext

object StringArgumentType {
    fun word() = this
    /**
     * Unknown names throw NoSuchElementException here; Brigadier throws IllegalArgumentException.
     */
    fun getString(context: CommandContext<*>, name: String) = context.arguments.getValue(name)
}
