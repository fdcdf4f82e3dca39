// Stand-in for Brigadier's command tree and dispatcher.
package com.mojang.brigadier.builder

import com.mojang.brigadier.arguments.StringArgumentType

class CommandContext<S>(val source: S, val arguments: Map<String, String>)

class ArgumentBuilder<S>(val name: String, val type: StringArgumentType?) {
    var requirement: (S) -> Boolean = { true }
    var command: ((CommandContext<S>) -> Int)? = null
    val children = mutableListOf<ArgumentBuilder<S>>()
    fun requires(requirement: (S) -> Boolean) = apply { this.requirement = requirement }
    fun then(child: ArgumentBuilder<S>) = apply { children += child }
    fun executes(command: (CommandContext<S>) -> Int) = apply { this.command = command }
}

object LiteralArgumentBuilder {
    fun <S> literal(name: String) = ArgumentBuilder<S>(name, null)
}

object RequiredArgumentBuilder {
    fun <S, T> argument(name: String, type: StringArgumentType) = ArgumentBuilder<S>(name, type)
}

class CommandDispatcher<S> {
    private val root = ArgumentBuilder<S>("", null)
    fun register(command: ArgumentBuilder<S>) = root.then(command)

    fun execute(input: String, source: S): Int {
        val arguments = mutableMapOf<String, String>()
        // Unknown or forbidden input throws NoSuchElementException here, not Brigadier's
        // CommandSyntaxException, and children match in insertion order rather than literals
        // first.
        val node = input.split(' ').fold(root) { node, word ->
            node.children.first { it.requirement(source) && (it.type != null || it.name == word) }
                .also { if (it.type != null) arguments[it.name] = word }
        }
        return node.command!!(CommandContext(source, arguments))
    }
}
