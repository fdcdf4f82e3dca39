// Stand-in for WorldEdit's core.
package com.sk89q.worldedit

import com.sk89q.worldedit.entity.BaseEntity
import com.sk89q.worldedit.extension.input.ParserContext
import com.sk89q.worldedit.util.Location
import com.sk89q.worldedit.world.block.*

object WorldEdit {
    val sessionManager = SessionManager()
    val patternFactory = PatternFactory()
    fun getInstance() = this
}

class SessionManager : HashMap<String, LocalSession>() {
    fun findByName(name: String) = get(name)
}

class PatternFactory {
    /**
     * Returns a BlockState, not WorldEdit's Pattern, and accepts any id or property unchecked,
     * where WorldEdit rejects unknown ones.
     */
    fun parseFromInput(input: String, context: ParserContext): BlockState {
        val id = input.substringBefore('[')
        return BlockState(BlockType(if (':' in id) id else "minecraft:$id"),
            Regex("(\\w+)=(\\w+)").findAll(input).associate { Property(it.groupValues[1]) to it.groupValues[2] })
    }
}

class IncompleteRegionException : Exception()

class LocalSession {
    var region: CuboidRegion? = null
    val history = mutableListOf<EditSession>()
    fun getSelection(world: World) = region?.takeIf { it.world == world } ?: throw IncompleteRegionException()
    fun createEditSession(actor: FabricPlayer) = EditSession(actor.world)
    fun remember(editSession: EditSession) = history.add(editSession)
}

class FabricPlayer(val world: World)

class World {
    val blocks = mutableMapOf<BlockVector3, BlockState>()
    val entities = mutableListOf<Pair<Location, BaseEntity>>()
}

class EditSession(private val world: World) {
    private val queued = World()
    fun getBlock(position: BlockVector3) = world.blocks[position] ?: BlockState(BlockTypes.AIR, mapOf())
    fun setBlock(position: BlockVector3, block: BlockState) = queued.blocks.put(position, block)
    fun createEntity(location: Location, entity: BaseEntity) = queued.entities.add(location to entity)

    fun close() {
        world.blocks += queued.blocks
        world.entities += queued.entities
    }
}

data class Vector3(val x: Double, val y: Double, val z: Double)

data class BlockVector3(val x: Int, val y: Int, val z: Int) {
    fun toVector3() = Vector3(x.toDouble(), y.toDouble(), z.toDouble())
}

/**
 * Corners must come min then max or iteration is empty, whereas WorldEdit's CuboidRegion accepts
 * its corners in any order.
 */
class CuboidRegion(val world: World, min: BlockVector3, max: BlockVector3) : Iterable<BlockVector3> by ((min.x..max.x).flatMap { x ->
    (min.y..max.y).flatMap { y -> (min.z..max.z).map { z -> BlockVector3(x, y, z) } }
})
