// Stand-in for the game, under its intermediary names.
package net.minecraft

import com.mojang.brigadier.builder.CommandDispatcher
import com.sk89q.worldedit.*
import com.sk89q.worldedit.extension.input.ParserContext
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback

class class_2561(val string: String) {
    companion object {
        fun method_43470(string: String) = class_2561(string)
    }
}

class class_3222(private val name: String, private val permissionLevel: Int, val world: World) {
    val messages = mutableListOf<class_2561>()
    fun method_5820() = name
    fun method_5687(level: Int) = permissionLevel >= level
    fun method_43496(text: class_2561) = messages.add(text)
}

class class_2168(private val player: class_3222?) {
    fun method_44023() = player
    fun method_9207() = player!!
}

val dispatcher = CommandDispatcher<class_2168>().apply {
    // Reads the main entrypoint class from fabric.mod.json and initializes it before firing
    // registration callbacks, imitating Fabric Loader's startup.
    val main = class_2168::class.java.getResource("/fabric.mod.json")!!.readText().substringAfter("\"main\"").split('"')[1]
    (Class.forName(main).getConstructor().newInstance() as ModInitializer).onInitialize()
    CommandRegistrationCallback.EVENT.forEach { it.register(this, null, null) }
}

fun runCommand(player: class_3222, line: String, blocks: List<String>): Int {
    val session = LocalSession().also { WorldEdit.sessionManager[player.method_5820()] = it }
    blocks.forEachIndexed { x, id -> player.world.blocks[BlockVector3(x, 0, 0)] = WorldEdit.patternFactory.parseFromInput(id, ParserContext()) }
    if (blocks.any()) session.region = CuboidRegion(player.world, BlockVector3(0, 0, 0), BlockVector3(blocks.lastIndex, 0, 0))
    // Drops one leading slash, so "//display lamps" dispatches as the literal "/display" and then
    // the word "lamps".
    return dispatcher.execute(line.drop(1), class_2168(player))
}

fun main(args: Array<String>) {
    val player = class_3222("Operator", 4, World())
    println(runCommand(player, args[0], args.drop(1)))
    player.messages.forEach { println(it.string) }
    player.world.blocks.forEach(::println)
    player.world.entities.forEach { println("${it.first.position} ${it.second.nbtData}") }
}
