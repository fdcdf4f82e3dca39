// Stand-in for Fabric Loader's main entrypoint type.
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}
