// Stand-in for Fabric API's command registration event.
package net.fabricmc.fabric.api.command.v2

import com.mojang.brigadier.builder.CommandDispatcher
import net.minecraft.class_2168

/**
 * A bare list of listeners with no invoker, unlike Fabric's Event.
 */
class Event<T> : ArrayList<T>() {
    fun register(listener: T) = add(listener)
}

fun interface CommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<class_2168>, registryAccess: Any?, environment: Any?)

    companion object {
        val EVENT = Event<CommandRegistrationCallback>()
    }
}
