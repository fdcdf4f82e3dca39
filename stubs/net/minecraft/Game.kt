// Stand-in for the game, under its intermediary names.
package net.minecraft

import com.sk89q.worldedit.World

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
