/*
 * Runs the display command on a row of test blocks in three cases: a full conversion, a missing
 * selection, and a player at permission level 3.
 */
import com.sk89q.jnbt.*
import com.sk89q.worldedit.*
import net.minecraft.*
import kotlin.test.*

class BlockDisplayerTest {
    @Test
    fun convertsSelection() = with(class_3222("Alex", 4, World())) {
        // Stairs sit at x=0 and air at x=1, and both are selected as one region.
        runCommand(this, "//display lamps", listOf("oak_stairs[half=TOP]", "air"))
        assertTrue(world.blocks.values.all { it.blockType.id == "minecraft:air" })
        // One entity from two blocks means air gives no display.
        val (location, entity) = world.entities.single()
        assertEquals(Vector3(0.0, 0.0, 0.0), location.position)
        // The uppercase TOP in the input is expected lowercased here.
        val state = mapOf("Name" to StringTag("minecraft:oak_stairs"), "Properties" to CompoundTag(mapOf("half" to StringTag("top"))))
        assertEquals(CompoundTag(mapOf("block_state" to CompoundTag(state), "Tags" to ListTag(listOf(StringTag("lamps"))))), entity.nbtData)
        assertEquals(1, WorldEdit.sessionManager["Alex"]!!.history.size)
    }

    @Test
    fun noSelection() = with(class_3222("Sam", 4, World())) {
        assertEquals(0, runCommand(this, "//display lamps", listOf()))
        assertTrue("selwand" in messages.single().string)
    }

    @Test
    fun belowOperator() = with(class_3222("Guest", 3, World())) {
        // Level 3 fails the requirement, so dispatch throws before any block changes.
        assertFails { runCommand(this, "//display lamps", listOf("stone")) }
        assertEquals("minecraft:stone", world.blocks.values.single().blockType.id)
    }
}
